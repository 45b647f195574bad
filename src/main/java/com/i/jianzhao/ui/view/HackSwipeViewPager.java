/*
 * A ViewPager that clears the linked HackSwipeLayout's horizontal-drag lock when its own touch
 * ends, so a later vertical pull can refresh again.
 */
package com.i.jianzhao.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Releases the swipe layout's lock when a touch ends.
 */
public class HackSwipeViewPager extends ViewPager {

     public HackSwipeViewPager(Context context) {
          super(context);
     }

     public HackSwipeViewPager(Context context, AttributeSet attrs) {
          super(context, attrs);
     }

     public HackSwipeLayout swipeLayout;

     public HackSwipeLayout getSwipeLayout() {
          return swipeLayout;
     }

     public void setSwipeLayout(HackSwipeLayout swipeLayout) {
          this.swipeLayout = swipeLayout;
     }

     @Override
     public boolean onTouchEvent(MotionEvent ev) {
          switch (ev.getAction() & MotionEvent.ACTION_MASK) {
               case MotionEvent.ACTION_CANCEL:
               case MotionEvent.ACTION_UP:
                    // swipeLayout must be set through setSwipeLayout before touches reach the
                    // pager; the event is still handed to ViewPager afterwards.
                    swipeLayout.setIsLocked(false);
                    break;
               default:
                    break;
          }
          return super.onTouchEvent(ev);

     }
}
