package com.i.api.model.job;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

/**
 * One image: a company environment photo or a wish photo. fileUrl may also be a local path.
 */
public class ImageWrap extends BaseType {
    @SerializedName("file_url")
    private String fileUrl;

    public ImageWrap() {
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
