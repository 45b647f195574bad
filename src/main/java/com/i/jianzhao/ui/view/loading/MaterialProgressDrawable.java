/*
 * start drives a repeating linear animator from 0 to 360 whose value becomes the arc's start
 * angle, and each update asks for a redraw. draw then reads rotation, turns, alpha and the colours
 * to paint the frame. turns only grows when the animated value wraps, so the colour changes once
 * per turn. stop cancels and drops the animator, so a later start builds a fresh one. rotation and
 * turns are kept across stop and start, so the first update after a restart usually counts a wrap.
 */
package com.i.jianzhao.ui.view.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.i.core.utils.DensityUtil;

/**
 * A spinning arc on an optional round background: the arc turns once a second and takes the next
 * colour of the scheme at each turn. It redraws through its callback (the view showing it), so
 * the parent given is not kept.
 */
public class MaterialProgressDrawable extends Drawable implements Animatable {
    /**
     * Converted to pixels in the constructor and reported as both intrinsic width and height.
     */
    private static final int SIZE_DP = 40;
    private static final float STROKE_DP = 2.5f;

    private final int size;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * Must hold at least one colour, because draw indexes it with turns % colors.length.
     */
    private int[] colors = {0xFF000000};
    private int alpha = 255;
    private float rotation;
    /**
     * Counts wraps of the animated angle and picks the colour index in draw.
     */
    private int turns;
    private ValueAnimator animator;

    public MaterialProgressDrawable(Context context, View parent) {
        size = DensityUtil.dip2px(context, SIZE_DP);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(DensityUtil.dip2px(context, STROKE_DP));
        // Colour 0 means no background: draw skips the circle while the paint colour is 0.
        backgroundPaint.setColor(0);
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setColorSchemeColors(int... colors) {
        // No invalidate here, so the new colours show at the next frame.
        this.colors = colors;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Half the shorter side, so the circle fits the bounds. For example, 120x80 bounds give a
        // radius of 40 and an arc square 40 wide (inset 20).
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        if (backgroundPaint.getColor() != 0) {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, backgroundPaint);
        }
        float inset = radius / 2f;
        arcBounds.set(bounds.exactCenterX() - inset, bounds.exactCenterY() - inset, bounds.exactCenterX() + inset, bounds.exactCenterY() + inset);
        arcPaint.setColor(colors[turns % colors.length]);
        // setColor also resets the paint's alpha, so alpha must be applied after it.
        arcPaint.setAlpha(alpha);
        // A 270-degree sweep from the current rotation leaves a 90-degree gap that turns with it.
        canvas.drawArc(arcBounds, rotation, 270, false, arcPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the arc is filtered; the background circle keeps its colour.
        arcPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The circle and arc leave parts of the bounds uncovered.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Prevents a second animator from running beside the first.
        if (isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // A drop in value means the animator wrapped. For example, 355 followed by 3 moves
                // to the next colour.
                if (value < rotation) {
                    turns++;
                }
                rotation = value;
                invalidateSelf();
            }
        });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field makes isRunning false, so start builds a new animator.
            animator = null;
        }
    }

    @Override
    public boolean isRunning() {
        // False before the first start and after stop.
        return animator != null && animator.isRunning();
    }
}
