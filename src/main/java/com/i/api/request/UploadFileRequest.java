/*
 * Wraps one File for upload to the files endpoint, exposing it through getFile and reading the
 * reply as an UploadModel.
 */
package com.i.api.request;

import com.i.api.model.base.UploadModel;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

import java.io.File;

public class UploadFileRequest extends BaseRequest<UploadModel> {

    File file;

    public UploadFileRequest(File file) {
        this.file = file;
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public RequestParams getRequestParams() {
        // An empty parameter set rather than null, so no form fields go with the file.
        return new RequestParams();
    }

    @Override
    public String getUrl() {
        return "/api/v1/files/upload";
    }

}
