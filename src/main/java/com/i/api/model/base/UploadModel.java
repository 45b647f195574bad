package com.i.api.model.base;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

/**
 * The reply to a file upload: where the stored file can be fetched.
 */
public class UploadModel extends BaseType {
    @SerializedName("file_url")
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
