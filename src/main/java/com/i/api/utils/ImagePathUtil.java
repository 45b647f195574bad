/*
 * Appends size suffixes to image URLs on two known hosts, first moving URLs from the original
 * storage host to the image host. Both methods share the same checks and differ only in the suffix
 * format they append.
 */
package com.i.api.utils;

public class ImagePathUtil {
    private static final String IMAGE_DOMAIN = "image.app.example";
    private static final String ORIGINAL_DOMAIN = "bucket-public.storage.example";
    private static final String MAX_SIZE_FORMAT = "@%dh_%dw_1e_1l_100Q";
    private static final String SQUARE_CENTER_FORMAT = "@%dh_%dw_1e_1c_1l_100Q";

    public static String getMaxSizePath(String originUrl, int maxSize) {
        String url = "";
        if (originUrl == null) {
            return url;
        } else {
            url = originUrl;
        }
        if (url.startsWith("http") && !url.contains("w_1e_")) {
            if (url.contains(IMAGE_DOMAIN)) {
                url = url + String.format(MAX_SIZE_FORMAT, maxSize, maxSize);
            } else if (url.contains(ORIGINAL_DOMAIN)) {
                url = url.replace(ORIGINAL_DOMAIN, IMAGE_DOMAIN);
                url = url + String.format(MAX_SIZE_FORMAT, maxSize, maxSize);
            }
        }
        return url;
    }

    public static String getSquarePath(String originUrl, int minSize) {
        String url = "";
        if (originUrl == null) {
            return url;
        } else {
            url = originUrl;
        }
        // Same rules as getMaxSizePath; minSize fills both the height and width slots of the
        // suffix.
        if (url.startsWith("http") && !url.contains("w_1e_")) {
            if (url.contains(IMAGE_DOMAIN)) {
                url = url + String.format(SQUARE_CENTER_FORMAT, minSize, minSize);
            } else if (url.contains(ORIGINAL_DOMAIN)) {
                url = url.replace(ORIGINAL_DOMAIN, IMAGE_DOMAIN);
                url = url + String.format(SQUARE_CENTER_FORMAT, minSize, minSize);
            }
        }
        return url;
    }

}
