/*
 * Captures system window insets on API 19 and later instead of passing them all to the layout.
 * fitSystemWindows copies the left, top and right insets into mInsets and zeroes them in the rect
 * before calling super, which leaves only the bottom inset for the default handling. getInsets
 * exposes the captured values.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomInsetsFrameLayout extends RelativeLayout {

  public CustomInsetsFrameLayout(Context context,
                                 AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomInsetsFrameLayout(Context context,
                                 AttributeSet attrs,
                                 int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CustomInsetsFrameLayout(Context context,
                                 AttributeSet
                                     attrs,
                                 int defStyleAttr,
                                 int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Indices 0 to 2 hold left, top and right. Index 3 is never written and stays 0, and all four
   * stay 0 below API 19.
   */
  private int[] mInsets = new int[4];

  protected final boolean fitSystemWindows(Rect insets) {
    if (Build.VERSION.SDK_INT >= 19) {
      mInsets[0] = insets.left;
      mInsets[1] = insets.top;
      mInsets[2] = insets.right;
      insets.left = 0;
      insets.top = 0;
      insets.right = 0;
    }

    return super.fitSystemWindows(insets);
  }

  /**
   * Returns the field itself, so callers see later updates, and writing through the array changes
   * this view's values.
   */
  public final int[] getInsets() {
    return this.mInsets;
  }
}
