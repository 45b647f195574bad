/*
 * Receives scroll updates; the helper turns t into the toolbar's opacity.
 */
package com.i.jianzhao.util.FadingToolBar.view;

public interface OnScrollChangedCallback
{

	void onScroll(int l, int t);

}
