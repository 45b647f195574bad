package com.i.jianzhao.ui.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.i.jianzhao.ui.view.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the adapter's rows scroll under a fixed centre band, and the row in
 * the band is the current item. Dragging moves the rows, a release snaps to the nearest row, and
 * a tap on a row above or below the band moves it there. Every change of the current item is
 * reported to the changing listeners.
 */
public class WheelView extends View {

    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private int itemHeight = 0;

    /** How far the rows are dragged from rest, in pixels; positive moves them down. */
    private int scrollingOffset = 0;

    /** Holds the rows around the current item; it is measured, laid out and drawn by this view. */
    private final LinearLayout itemsLayout;

    private Drawable centerDrawable;
    private int[] shadowColors = new int[]{0xFF111111, 0x00AAAAAA, 0x00AAAAAA};

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private float lastTouchY;
    private float downTouchY;
    private boolean isDragging;
    private final int touchSlop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Setting an adapter, even the same one again, rebuilds every row, so rows whose text depends
     * on other state are refreshed. The current item is kept within the new item count.
     */
    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.viewAdapter = adapter;
        int old = currentItem;
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollingOffset = 0;
        itemHeight = 0;
        buildItems();
        requestLayout();
        invalidate();
        if (old != currentItem) {
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        buildItems();
        requestLayout();
        invalidate();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /**
     * The drawable laid over the centre band.
     */
    public void setWheelForeground(int resource) {
        centerDrawable = getResources().getDrawable(resource);
        invalidate();
    }

    /**
     * Colours of the shadows that fade the rows above and below the band, from the edge inwards.
     */
    public void setShadowColor(int start, int middle, int end) {
        shadowColors = new int[]{start, middle, end};
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int halfVisible() {
        return visibleItems / 2;
    }

    private void setCurrentItemInternal(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(count - 1, index));
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        buildItems();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    /**
     * Rows from one above the first visible to one below the last visible; places outside the
     * items hold an empty row of the same height.
     */
    private void buildItems() {
        itemsLayout.removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int first = currentItem - halfVisible() - 1;
        int last = currentItem + halfVisible() + 1;
        for (int i = first; i <= last; i++) {
            View view = viewAdapter.getItem(i, null, itemsLayout);
            if (view == null) {
                view = new View(getContext());
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        Math.max(itemHeight, 1)));
            }
            itemsLayout.addView(view);
        }
        layoutItems(getWidth());
    }

    private void layoutItems(int width) {
        if (width <= 0 || itemsLayout.getChildCount() == 0) {
            return;
        }
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        if (itemHeight == 0 && getItemsCount() > 0) {
            View current = itemsLayout.getChildAt(halfVisible() + 1);
            itemHeight = current.getMeasuredHeight();
            if (itemHeight > 0) {
                // empty rows were built before the row height was known
                buildItems();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getSuggestedMinimumWidth();
        }
        layoutItems(width);
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, Math.max(height, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutItems(w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || itemHeight == 0) {
            return;
        }
        int bandTop = (getHeight() - itemHeight) / 2;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.translate(0, bandTop + scrollingOffset - (halfVisible() + 1) * itemHeight);
        itemsLayout.draw(canvas);
        canvas.restore();

        GradientDrawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
        topShadow.setBounds(0, 0, getWidth(), bandTop);
        topShadow.draw(canvas);
        GradientDrawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
        bottomShadow.setBounds(0, bandTop + itemHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);

        if (centerDrawable != null) {
            centerDrawable.setBounds(0, bandTop, getWidth(), bandTop + itemHeight);
            centerDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0 || itemHeight == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                downTouchY = lastTouchY;
                isDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && Math.abs(event.getY() - downTouchY) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    doScroll((int) (event.getY() - lastTouchY));
                    lastTouchY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // snap: past half a row the next row takes the band
                    if (scrollingOffset > itemHeight / 2) {
                        setCurrentItemInternal(currentItem - 1);
                    } else if (scrollingOffset < -itemHeight / 2) {
                        setCurrentItemInternal(currentItem + 1);
                    }
                } else {
                    float fromCenter = event.getY() - getHeight() / 2f;
                    int rows = Math.round(fromCenter / itemHeight);
                    setCurrentItemInternal(currentItem + rows);
                }
                scrollingOffset = 0;
                isDragging = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollingOffset = 0;
                isDragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the rows by delta pixels; each whole row passed changes the current item. The first
     * and last items cannot be pulled past the band.
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int count = getItemsCount();
        int itemsMoved = scrollingOffset / itemHeight;
        int pos = currentItem - itemsMoved;
        if (pos < 0) {
            itemsMoved = currentItem;
            pos = 0;
        } else if (pos >= count) {
            itemsMoved = currentItem - count + 1;
            pos = count - 1;
        }
        int offset = scrollingOffset - itemsMoved * itemHeight;
        if ((pos == 0 && offset > 0) || (pos == count - 1 && offset < 0)) {
            offset = 0;
        }
        setCurrentItemInternal(pos);
        scrollingOffset = offset;
        invalidate();
    }
}
