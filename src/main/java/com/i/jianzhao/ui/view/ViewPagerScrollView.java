package com.i.jianzhao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.i.jianzhao.util.FadingToolBar.view.ObservableScrollView;

/**
 * The outer scroll view of a screen whose header sits above a ViewPager of pages that scroll on
 * their own. The owner reports the current page's first visible item with setFirstItem: while the
 * page is scrolled past its top (first item above 0) the page keeps every vertical drag; otherwise
 * this view takes it and moves the header in or out, until the header is gone and the page takes
 * upward drags again. Sideways drags always go to the pager.
 */
public class ViewPagerScrollView extends ObservableScrollView {
    private int firstItem;
    private float downX;
    private float downY;
    private final int touchSlop;

    public ViewPagerScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ViewPagerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ViewPagerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFirstItem(int firstItem) {
        this.firstItem = firstItem;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            if (Math.abs(dy) < touchSlop || Math.abs(dx) > Math.abs(dy)) {
                return false;
            }
            if (firstItem > 0) {
                return false;
            }
            if (dy < 0 && !canScrollVertically(1)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
