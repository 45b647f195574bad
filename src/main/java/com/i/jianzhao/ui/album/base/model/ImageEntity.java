package com.i.jianzhao.ui.album.base.model;

import com.i.core.model.BaseType;

/**
 * One image of the device's media store: its row id, file path and date taken. isSelect marks it
 * as picked in the album grid; headerId groups it under a header (a date in milliseconds).
 */
public class ImageEntity extends BaseType {
    public int id;
    public String path;
    public boolean isSelect;
    public long headerId;
    private long dateTake;

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The grid loads the image file itself and lets the loader scale it down.
     */
    public String getThumbnailPath() {
        return path;
    }

    public void setDateTake(long dateTake) {
        this.dateTake = dateTake;
    }
}
