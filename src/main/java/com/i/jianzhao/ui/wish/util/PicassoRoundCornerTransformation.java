/*
 * Produces a copy of a bitmap with rounded corners for ion's image pipeline: transform draws the
 * source through a clamped BitmapShader into a new ARGB_8888 bitmap of the same size, and key
 * identifies the transform by its radius.
 */
package com.i.jianzhao.ui.wish.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.koushikdutta.ion.bitmap.Transform;

/**
 * Rounds the corners of the whole image with the given radius in pixels.
 */
public class PicassoRoundCornerTransformation implements Transform {

    int cornerRadius;

    public PicassoRoundCornerTransformation(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source's own pixels, so only the rounded rectangle is filled and
        // the corners stay transparent.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), cornerRadius, cornerRadius, paint);
        return output;
    }

    @Override
    public String key() {
        // Radius 8 gives key round_corner_8, so two different radii never share a key.
        return "round_corner_" + cornerRadius;
    }
}
