/*
 * Lets one listener follow the scroll position: onScrollChanged runs ScrollView's own handling
 * first, then passes the new left and top offsets to the callback set through
 * setOnScrollChangedCallback, if one is set.
 */
package com.i.jianzhao.util.FadingToolBar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll change (left and top offsets) to one callback.
 */
public class ObservableScrollView extends ScrollView implements ObservableScrollable {

	private OnScrollChangedCallback mOnScrollChangedCallback;

	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Without a callback, scrolling works as in a plain ScrollView; setting a new callback
		// replaces the old one.
		if (mOnScrollChangedCallback != null) {
			mOnScrollChangedCallback.onScroll(l, t);
		}
	}

	@Override
	public void setOnScrollChangedCallback(final OnScrollChangedCallback callback) {
		mOnScrollChangedCallback = callback;
	}
}
