/*
 * Fades a toolbar's background from transparent to an opaque dark grey as a list header or a
 * scroll view moves off screen. The helper is set up through chained setters (listView or
 * scrollView, then optionally headHeight and with), each returning the helper cast to the caller's
 * subtype. After that, initListObserver or initScrollObserver installs the matching listener. Both
 * listeners read mHeadHeight and mToolBar on every scroll event, and clear drops the view
 * references.
 */
package com.i.jianzhao.util.FadingToolBar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.i.jianzhao.ui.view.BaseToolbar;
import com.i.jianzhao.util.FadingToolBar.view.ObservableScrollView;
import com.i.jianzhao.util.FadingToolBar.view.OnScrollChangedCallback;

public class FadingToolBarHelper
{
	private ObservableScrollView		mScrollView;

	BaseToolbar					mToolBar;

	int									mHeadHeight;

	ListView							mListView;

	View								mHeader;

	private SystemBarTintManager							tintManager;

	int									lastPosition	= 0;
	int									tempTop			= 0;

	int									lastPosition2	= 0;
	int									tempTop2		= 0;

	public void clear()
	{
		mToolBar = null;
		mScrollView = null;
		mListView = null;
	}

	/**
	 * Calling this after listView replaces the height that listView read from the header.
	 */
	public final <T extends FadingToolBarHelper> T headHeight(int height)
	{
		mHeadHeight = height;
		return (T)this;
	}

	/**
	 * Needs listView to have been called first, since the listener is set on mListView and writes
	 * to mToolBar.
	 */
	public void initListObserver()
	{
		mListView.setOnScrollListener(new AbsListView.OnScrollListener()
		{

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
				// When scrolling stops, the first visible position and its child's top offset are
				// recorded; the first pair changes only while position 0 is first.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
				{
					// getFirstVisiblePostion比较稳定的获得头部可视Item下标的方法 但是当距离到顶部值不为0的时候还是取前一个
					int position = mListView.getFirstVisiblePosition();
					View childitem = mListView.getChildAt(0);
					int itemTop = childitem != null ? childitem.getTop() : 0;
					if (position == 0)
					{
						lastPosition = position;
						tempTop = itemTop;
					}
					lastPosition2 = position;
					tempTop2 = itemTop;
				}

			}

			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{
				View c = view.getChildAt(0);
				if (c != null)
				{
					float headerHeight = mHeadHeight;
					// The offset sets the opacity only while the header is child 0; once another
					// view is first, the bar stays fully opaque.
					if (c == mHeader)
					{
						// Example: header height 200 and top -50 give alpha 0.25, so the alpha
						// byte is (int)(0.25 * 255) = 63.
						float alpha = Math.min(-c.getTop() / headerHeight, 1f);
						if (-c.getTop() > mHeadHeight)
						{
							mToolBar.setBackgroundColor(Color.argb(0xFF, 0x3d, 0x3d, 0x46));
						}
						else
						{
							mToolBar.setBackgroundColor(Color.argb((int)(alpha * 0xFF), 0x3d, 0x3d, 0x46));
						}

					}
					else
					{
						mToolBar.setBackgroundColor(Color.argb(0xFF, 0x3d, 0x3d, 0x46));
					}
				}
			}

		});

	}

	/**
	 * Needs scrollView to have been called first.
	 */
	public void initScrollObserver()
	{
		mScrollView.setOnScrollChangedCallback(new OnScrollChangedCallback()
		{
			public void onScroll(int l, int t)
			{
				// Example: headHeight 200 and t = 100 give alpha 0.5, which casts to an alpha byte
				// of 127; past the height the bar is solid.
				float alpha = (float)t / mHeadHeight;
				if (t > mHeadHeight)
				{
					mToolBar.setBackgroundColor(Color.argb(0xFF, 0x3d, 0x3d, 0x46));
				}
				else
				{
					mToolBar.setBackgroundColor(Color.argb((int)(alpha * 0xFF), 0x3d, 0x3d, 0x46));
				}
			}
		});

	}

	public final <T extends FadingToolBarHelper> T listView(ListView listView, View header, BaseToolbar toolbar)
	{
		mListView = listView;
		mHeader = header;
		// The height is taken once, at the moment this is called.
		mHeadHeight = mHeader.getHeight();
		mToolBar = toolbar;

		return (T)this;
	}

	public final <T extends FadingToolBarHelper> T scrollView(ObservableScrollView scrollView, int headHeight,
			BaseToolbar toolbar)
	{
		mScrollView = scrollView;
		mHeadHeight = headHeight;
		mToolBar = toolbar;

		return (T)this;
	}

	public final <T extends FadingToolBarHelper> T with(Activity activity)
	{
		// The status bar tint is set up only on API 19 and above; on older versions tintManager
		// stays null.
		if (Build.VERSION.SDK_INT >= 19)
		{
			tintManager = new SystemBarTintManager(activity);
			tintManager.setStatusBarTintEnabled(true);
		}
		return (T)this;
	}

}
