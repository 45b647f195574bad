/*
 * Draws a spinner whose only state is the clock: each onDraw derives the arc's start angle from
 * uptime and then schedules the next frame while the view is visible. It asks for a 40dp square by
 * default and draws the largest centred circle that fits inside the padding.
 */
package com.i.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * An indeterminate spinner: a quarter arc turning once a second over a faint full circle, drawn
 * while the view is shown.
 */
public class ProgressWheel extends View {
    /**
     * One full turn takes this long; SWEEP is how many degrees of it the bright arc covers.
     */
    private static final long TURN_MILLIS = 1000;
    private static final float SWEEP = 90f;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressWheel(Context context) {
        super(context);
        init();
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Both strokes are 3dp, scaled by the display density.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(stroke);
        rimPaint.setColor(0x33FF5050);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(stroke);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(0xFFFF5050);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact or smaller size from the parent override the 40dp default.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the bounds by half the stroke keeps the whole stroke inside the square.
        float inset = barPaint.getStrokeWidth() / 2;
        // The side of the largest square that fits the padded area; left and top then centre it on
        // the other axis.
        float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2;
        bounds.set(left + inset, top + inset, left + side - inset, top + side - inset);
        // E.g. uptime ending in 250 ms gives 360 * 250 / 1000 = 90 degrees.
        float start = 360f * (SystemClock.uptimeMillis() % TURN_MILLIS) / TURN_MILLIS;
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        canvas.drawArc(bounds, start, SWEEP, false, barPaint);
        if (getVisibility() == VISIBLE) {
            // next frame; stops by itself once the view is hidden or detached
            postInvalidateDelayed(16);
        }
    }
}
