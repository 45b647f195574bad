/*
 * Crops an image about its centre and clips it to a rounded rectangle of a fixed size, for Ion's
 * Transform hook. transform draws an opaque rounded mask on a new ARGB bitmap. It then draws the
 * centre crop from calculateCroppedSrcRect through SRC_IN, so only pixels inside the mask survive.
 */
package com.i.jianzhao.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.koushikdutta.ion.bitmap.Transform;

public class CenterRoundCornerTransformation implements Transform {

    int cornerRadius = 0;

    int width;

    int height;

    public CenterRoundCornerTransformation(int cornerRadius, int width, int height) {
        this.cornerRadius = cornerRadius;
        this.width = width;
        this.height = height;
    }

    /**
     * Picks the centred source region with the target's aspect ratio, with the scale capped at
     * maxScale and non-positive maxScale counted as 1. Example: for a 400x200 source and 100x100
     * target, scale is min(1, min(4, 2)) = 1, so the crop is 100x100 at left 150, top 50. A 50x50
     * source gives scale 0.5, so the whole image is taken and later stretched.
     */
    public void calculateCroppedSrcRect(int srcWidth, int srcHeight, int targetWidth, int targetHeight,
            int maxScale, Rect r) {

        if (maxScale <= 0) {
            maxScale = 1;
        }

        float scale = Math.min(maxScale, Math.min(((float) srcWidth) / targetWidth,
                ((float) srcHeight) / targetHeight));

        int cropWidth = Math.round(targetWidth * scale);
        int cropHeight = Math.round(targetHeight * scale);
        r.left = (srcWidth - cropWidth) / 2;
        r.right = r.left + cropWidth;
        r.top = (srcHeight - cropHeight) / 2;
        r.bottom = r.top + cropHeight;
    }

    @Override
    public String key() {

        return null;
    }

    @Override
    public Bitmap transform(Bitmap source) {

        // If any step throws, the caller gets the original source bitmap back.
        try {
            int srcWidth = source.getWidth();
            int srcHeight = source.getHeight();

            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, width, height);
            final RectF rectF = new RectF(new Rect(0, 0, width, height));
            // Integer division: without a positive cornerRadius the radius is half the width, so a
            // square target becomes a circle.
            float roundPx = width / 2;
            if (cornerRadius > 0) {
                roundPx = cornerRadius;
            }

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.BLACK);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            // SRC_IN keeps bitmap pixels only where the black mask was drawn, leaving the corners
            // transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            Rect r = new Rect(0, 0, width, height);
            calculateCroppedSrcRect(srcWidth, srcHeight, width, height, 1, r);
            canvas.drawBitmap(source, r, rect, paint);
            source = output;
        } catch (Exception e) {
        }

        return source;
    }
}
