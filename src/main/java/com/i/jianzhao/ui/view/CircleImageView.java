package com.i.jianzhao.ui.view;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.view.ViewCompat;
import android.widget.ImageView;

import com.i.core.utils.DensityUtil;

/**
 * An ImageView on a filled disc of the given colour, as the loading spinner's round card: the
 * radius is in dp, the view is at least one diameter wide and high, and it is raised a little so
 * the disc casts a shadow where the platform draws elevation.
 */
public class CircleImageView extends ImageView {

    private static final float ELEVATION_DP = 4;

    public CircleImageView(Context context, int color, float radius) {
        super(context);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(color);
        setBackgroundDrawable(circle);
        int diameter = DensityUtil.dip2px(context, radius * 2);
        setMinimumWidth(diameter);
        setMinimumHeight(diameter);
        setScaleType(ScaleType.CENTER);
        ViewCompat.setElevation(this, DensityUtil.dip2px(context, ELEVATION_DP));
    }
}
