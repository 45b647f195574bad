package com.i.jianzhao.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with two thumbs that select a range between an absolute minimum and maximum.
 * Dragging a thumb reports both selected values to the listener; setting them in code does not.
 * The track is drawn in three colours: left of the min thumb, between the thumbs, right of the max
 * thumb.
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    private final T absoluteMinValue;
    private final double absoluteMin;
    private final double absoluteMax;

    /** Selected values as fractions 0..1 of the absolute range; min never passes max. */
    private double normalizedMin = 0d;
    private double normalizedMax = 1d;

    private final int leftColor;
    private final int rangeColor;
    private final int rightColor;
    private final Drawable thumbNormal;
    private final Drawable thumbPressed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;

    /** The thumb being dragged: 0 none, 1 min, 2 max. */
    private int pressedThumb;

    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context, int leftColor,
                        int rangeColor, int rightColor, int thumbNormalRes, int thumbPressedRes) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMin = absoluteMinValue.doubleValue();
        this.absoluteMax = absoluteMaxValue.doubleValue();
        this.leftColor = leftColor;
        this.rangeColor = rangeColor;
        this.rightColor = rightColor;
        this.thumbNormal = context.getResources().getDrawable(thumbNormalRes);
        this.thumbPressed = context.getResources().getDrawable(thumbPressedRes);
        this.lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        setFocusable(true);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    private T getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    private T getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    /**
     * Clamped to the absolute range and never above the selected max.
     */
    public void setSelectedMinValue(T value) {
        normalizedMin = Math.min(toNormalized(value), normalizedMax);
        invalidate();
    }

    /**
     * Clamped to the absolute range and never below the selected min.
     */
    public void setSelectedMaxValue(T value) {
        normalizedMax = Math.max(toNormalized(value), normalizedMin);
        invalidate();
    }

    private double toNormalized(T value) {
        if (absoluteMax == absoluteMin) {
            return 0d;
        }
        double n = (value.doubleValue() - absoluteMin) / (absoluteMax - absoluteMin);
        return Math.max(0d, Math.min(1d, n));
    }

    /**
     * Converts back to the type of the absolute values, rounding to whole numbers for integral
     * types.
     */
    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        double v = absoluteMin + normalized * (absoluteMax - absoluteMin);
        Number result;
        if (absoluteMinValue instanceof Integer) {
            result = (int) Math.round(v);
        } else if (absoluteMinValue instanceof Long) {
            result = Math.round(v);
        } else if (absoluteMinValue instanceof Float) {
            result = (float) v;
        } else {
            result = v;
        }
        return (T) result;
    }

    private float thumbHalfWidth() {
        return Math.max(thumbNormal.getIntrinsicWidth(), 1) / 2f;
    }

    private float toScreenX(double normalized) {
        float padding = thumbHalfWidth();
        return (float) (padding + normalized * (getWidth() - 2 * padding));
    }

    private double toNormalizedX(float x) {
        float padding = thumbHalfWidth();
        int width = getWidth();
        if (width <= 2 * padding) {
            return 0d;
        }
        double n = (x - padding) / (width - 2 * padding);
        return Math.max(0d, Math.min(1d, n));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 200;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = Math.max(thumbNormal.getIntrinsicHeight(), (int) lineHeight);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                height = MeasureSpec.getSize(heightMeasureSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float top = centerY - lineHeight / 2;
        float bottom = centerY + lineHeight / 2;
        float minX = toScreenX(normalizedMin);
        float maxX = toScreenX(normalizedMax);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(leftColor);
        canvas.drawRect(thumbHalfWidth(), top, minX, bottom, paint);
        paint.setColor(rangeColor);
        canvas.drawRect(minX, top, maxX, bottom, paint);
        paint.setColor(rightColor);
        canvas.drawRect(maxX, top, getWidth() - thumbHalfWidth(), bottom, paint);
        drawThumb(canvas, minX, centerY, pressedThumb == 1);
        drawThumb(canvas, maxX, centerY, pressedThumb == 2);
    }

    private void drawThumb(Canvas canvas, float x, float centerY, boolean pressed) {
        Drawable thumb = pressed ? thumbPressed : thumbNormal;
        int halfW = Math.max(thumb.getIntrinsicWidth(), 1) / 2;
        int halfH = Math.max(thumb.getIntrinsicHeight(), 1) / 2;
        thumb.setBounds((int) x - halfW, (int) centerY - halfH, (int) x + halfW, (int) centerY + halfH);
        thumb.draw(canvas);
    }

    /**
     * Down picks the nearer thumb; when both thumbs sit on one spot, a touch left of it takes the
     * min thumb and any other the max thumb, so a closed range can open either way. Moves follow
     * the finger without crossing the other thumb and report each change.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        double x = toNormalizedX(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                double toMin = Math.abs(x - normalizedMin);
                double toMax = Math.abs(x - normalizedMax);
                if (toMin < toMax || (toMin == toMax && x < normalizedMin)) {
                    pressedThumb = 1;
                } else {
                    pressedThumb = 2;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                trackTouch(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != 0) {
                    trackTouch(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != 0 && event.getAction() == MotionEvent.ACTION_UP) {
                    trackTouch(x);
                }
                pressedThumb = 0;
                setPressed(false);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTouch(double x) {
        if (pressedThumb == 1) {
            normalizedMin = Math.min(x, normalizedMax);
        } else {
            normalizedMax = Math.max(x, normalizedMin);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }
}
