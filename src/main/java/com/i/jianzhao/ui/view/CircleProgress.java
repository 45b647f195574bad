/*
 * Keeps two clamped values and redraws after each change. onDraw fits the largest square inside
 * the padding, centres it, and draws three arcs in order: the full background ring, then sub, then
 * main. Main is drawn last, so it covers sub where they overlap.
 */
package com.i.jianzhao.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that shows two progress values out of 100: the sub progress as a pale arc under the main
 * progress, both drawn clockwise from the top over a faint full circle.
 */
public class CircleProgress extends View {

    /**
     * Both values are out of this maximum, so an arc sweeps 360 * value / MAX degrees.
     */
    private static final int MAX = 100;

    private int mainProgress;
    private int subProgress;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint subPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgress(Context context) {
        super(context);
        init();
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Stroke is 4 dp converted to pixels, e.g. 12 px at density 3.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(Color.argb(0x33, 0xff, 0xff, 0xff));
        subPaint.setStyle(Paint.Style.STROKE);
        subPaint.setStrokeWidth(stroke);
        subPaint.setColor(Color.argb(0x88, 0xff, 0x50, 0x50));
        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setStrokeWidth(stroke);
        mainPaint.setColor(Color.rgb(0xff, 0x50, 0x50));
    }

    /**
     * Values are clamped to 0..100.
     */
    public void setMainProgress(int progress) {
        mainProgress = clamp(progress);
        invalidate();
    }

    public void setSubProgress(int progress) {
        subProgress = clamp(progress);
        invalidate();
    }

    /**
     * E.g. 150 gives 100 and -5 gives 0.
     */
    private static int clamp(int progress) {
        return Math.max(0, Math.min(MAX, progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the oval is inset by half the stroke to keep the
        // ring's outer edge inside the square.
        float half = mainPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square along the longer side. With width 200, height 100 and no padding,
        // size is 100 and left is 50.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // Start angle -90 is twelve o'clock. E.g. subProgress 25 sweeps 90 degrees, ending at
        // three o'clock.
        canvas.drawArc(oval, -90, 360f * subProgress / MAX, false, subPaint);
        canvas.drawArc(oval, -90, 360f * mainProgress / MAX, false, mainPaint);
    }
}
