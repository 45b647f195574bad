/*
 * Singleton that hands out one temporary JPEG path in the cache directory, named from the current
 * millisecond time. Repeated currentTempFile calls return the same File until resetTempFile
 * deletes it and clears the slot.
 */
package com.i.jianzhao.util;

import com.i.core.utils.FileUtil;

import java.io.File;

public class ImageChooserUtil {

    private static ImageChooserUtil ourInstance = new ImageChooserUtil();

    private File tempFile;

    private ImageChooserUtil() {
    }

    public static ImageChooserUtil getInstance() {

        return ourInstance;
    }

    private String getPhotoFileName() {
        String fileName = FileUtil.FILE_CACHE_PATH + "/" + System.currentTimeMillis() + "image.jpg";
        return fileName;
    }

    public File currentTempFile() {
        if (tempFile == null) {
            tempFile = new File(getPhotoFileName());
        }
        return tempFile;
    }

    /**
     * Expects currentTempFile to have run since the last reset.
     */
    public void resetTempFile() {
        if (tempFile.exists()) {
            FileUtil.deleteFile(tempFile);
        }
        tempFile = null;
    }
}
