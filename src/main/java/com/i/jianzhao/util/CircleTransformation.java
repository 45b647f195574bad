/*
 * Turns a bitmap into a round image with a thin coloured outline, for Ion's Transform hook.
 * transform hands the work to shadowRound with the colour set at construction, light grey
 * 235,235,235 by default. It returns the original bitmap if drawing throws.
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

public class CircleTransformation implements Transform {

    int cornerRadius = 0;

    boolean isOval = false;

    int colorCircle;

    public CircleTransformation(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        colorCircle = Color.rgb(235, 235, 235);
    }

    public CircleTransformation(int cornerRadius, int color) {
        this.cornerRadius = cornerRadius;
        colorCircle = color;
    }

    /**
     * The output is a square whose side is the smaller source dimension, and the mask radius is
     * half that, so the rounded rect is a circle. The source rect starts at 0,0, so a 300x200
     * source uses its left 200x200 square, not the centre.
     */
    public static final Bitmap shadowRound(Bitmap source, int color) {

        float minWidth = Math.min(source.getWidth() / 2, source.getHeight() / 2);

        int _width = Math.min(source.getWidth(), source.getHeight());

        Bitmap output = Bitmap.createBitmap(_width, _width, Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(color);
        final Rect rect = new Rect(0, 0, _width, _width);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawRoundRect(rectF, minWidth, minWidth, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        // The outline uses Paint's default stroke width and is drawn after the clipped image, so
        // it sits on top.
        canvas.drawCircle(_width / 2, _width / 2, _width / 2, paint2);

        return output;
    }

    /**
     * The key includes the colour, so instances differing only in outline colour are cached apart.
     */
    @Override
    public String key() {

        return "rounded_radius_" + cornerRadius + "_" + "oval_" + isOval + colorCircle;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        try {
            source = shadowRound(source, colorCircle);
        } catch (Exception e) {
        }

        return source;
    }
}
