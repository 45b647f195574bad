package com.i.jianzhao.util;

import android.view.View;
import android.widget.AbsListView;

/**
 * A list scroll listener that reports only the direction the content moves: onScrollUp when it
 * moves up (later rows come into view), onScrollDown when it moves down (earlier rows come into
 * view). The direction is taken from the first visible row and its top edge between two calls.
 */
public abstract class AbsListViewScrollDetector implements AbsListView.OnScrollListener {
    private int lastFirstVisibleItem;
    private int lastTop;
    private AbsListView lastListView;

    public abstract void onScrollUp();

    public abstract void onScrollDown();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View firstChild = view.getChildAt(0);
        if (firstChild == null) {
            return;
        }
        int top = firstChild.getTop();
        // The first call for a list only records where it stands.
        if (view == lastListView) {
            if (firstVisibleItem == lastFirstVisibleItem) {
                if (top < lastTop) {
                    onScrollUp();
                } else if (top > lastTop) {
                    onScrollDown();
                }
            } else if (firstVisibleItem > lastFirstVisibleItem) {
                onScrollUp();
            } else {
                onScrollDown();
            }
        }
        lastListView = view;
        lastFirstVisibleItem = firstVisibleItem;
        lastTop = top;
    }
}
