package com.i.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.provider.MediaStore;
import android.view.View;

public class ImageUtils {

    /**
     * Decodes an image file with its longer side at most maxSize pixels. Without exact the image is
     * only subsampled by a power of two (cheap, the longer side ends between maxSize / 2 and
     * maxSize); with exact it is then scaled so the longer side is maxSize. Null when the file
     * can't be decoded.
     */
    public static Bitmap decodeBitmap(String path, int maxSize, boolean exact) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0) {
            return null;
        }
        int sample = 1;
        while (longer / sample > maxSize) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || !exact) {
            return bitmap;
        }
        float scale = (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale == 1f) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Draws the view into a bitmap of the given size; null when either side is 0.
     */
    public static Bitmap getBitmapFromView(View view, int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the bitmap to the system gallery; returns the new image's uri, or null when it could
     * not be stored.
     */
    public static String storeImageToSystemLib(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return null;
        }
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "qrcode_" + System.currentTimeMillis(), null);
    }

    /**
     * A copy of the background with the drawable stretched over all of it (a frame).
     */
    public static Bitmap addIconToBackground(Context context, int iconResId, Bitmap background) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), iconResId);
        if (icon != null) {
            new Canvas(result).drawBitmap(icon, null,
                    new Rect(0, 0, result.getWidth(), result.getHeight()), null);
            icon.recycle();
        }
        return result;
    }

    /**
     * A copy of the background with the drawable in its middle, a fifth of the background's
     * shorter side wide, keeping the drawable's proportions (a logo on a QR code).
     */
    public static Bitmap addIconToBackgroundCenter(Context context, int iconResId, Bitmap background) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), iconResId);
        if (icon != null && icon.getWidth() > 0 && icon.getHeight() > 0) {
            float width = Math.min(result.getWidth(), result.getHeight()) / 5f;
            float height = width * icon.getHeight() / icon.getWidth();
            float left = (result.getWidth() - width) / 2;
            float top = (result.getHeight() - height) / 2;
            new Canvas(result).drawBitmap(icon, null, new RectF(left, top, left + width, top + height), null);
            icon.recycle();
        }
        return result;
    }
}
