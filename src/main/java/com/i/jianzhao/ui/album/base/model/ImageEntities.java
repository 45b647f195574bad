/*
 * Holds one image folder's data, with every field read and written through accessors. The image
 * list is created empty along with the object and handed out by reference, so callers fill it
 * directly.
 */
package com.i.jianzhao.ui.album.base.model;

import com.i.core.model.BaseType;

import java.util.ArrayList;
import java.util.List;

/**
 * One image folder (media store bucket): its title, cover image path, image count and, when built
 * from paths, the images in it.
 */
public class ImageEntities extends BaseType {
    private int id;
    private int bucketId;
    private String title;
    private String imagePathDirectory;
    /**
     * count is stored as given and is not derived from listImageEntity's size, so the two can
     * differ.
     */
    private int count;
    private List<ImageEntity> listImageEntity = new ArrayList<ImageEntity>();

    public void setId(int id) {
        this.id = id;
    }

    public int getBucketId() {
        return bucketId;
    }

    public void setBucketId(int bucketId) {
        this.bucketId = bucketId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagePathDirectory() {
        return imagePathDirectory;
    }

    public void setImagePathDirectory(String imagePathDirectory) {
        this.imagePathDirectory = imagePathDirectory;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this folder's contents.
     */
    public List<ImageEntity> getListImageEntity() {
        return listImageEntity;
    }
}
