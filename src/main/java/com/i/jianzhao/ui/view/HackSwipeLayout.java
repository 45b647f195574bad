/*
 * A SwipeRefreshLayout that gives up a gesture once it turns mostly horizontal. Interception sums
 * x and y travel from ACTION_DOWN and sets isLocked when x exceeds y; while locked, interception
 * and onTouchEvent return false without calling the superclass. Up or cancel clears the lock here,
 * and HackSwipeViewPager and HackWebView clear it through setIsLocked when their own touches end.
 */
package com.i.jianzhao.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class HackSwipeLayout extends SwipeRefreshLayout {
     boolean isLocked;
     float yLast;
     float xLast;
     float yDistance;
     float xDistance;

     public HackSwipeLayout(Context context, AttributeSet attrs) {
          super(context, attrs);
     }

     ViewGroup viewGroup;

     public ViewGroup getViewGroup() {
          return viewGroup;
     }

     public void setViewGroup(ViewGroup viewGroup) {
          this.viewGroup = viewGroup;
     }


     public boolean isLocked() {
          return isLocked;
     }

     // Locks the refresh gesture once the drag is more horizontal than vertical
     @Override
     public boolean onInterceptTouchEvent(MotionEvent ev) {
          switch (ev.getAction() & MotionEvent.ACTION_MASK) {
               case MotionEvent.ACTION_DOWN:
                    yDistance = xDistance = 0f;
                    xLast = ev.getX();
                    yLast = ev.getY();
                    break;
               case MotionEvent.ACTION_MOVE:
                    final float curX = ev.getX();
                    final float curY = ev.getY();
                    // xLast and yLast are set only on ACTION_DOWN, so each move adds its whole
                    // offset from the down point: moves 10 then 20 pixels right of it add 10 and
                    // 20, totalling 30.
                    xDistance += Math.abs(curX - xLast);
                    yDistance += Math.abs(curY - yLast);
                    if (xDistance > yDistance) {
                         isLocked = true;
                    }
                    break;
               case MotionEvent.ACTION_CANCEL:
               case MotionEvent.ACTION_UP:
                    isLocked = false;
                    break;
               default:
                    break;
          }
          return !isLocked && super.onInterceptTouchEvent(ev);
     }

     @Override
     public boolean onTouchEvent(MotionEvent event) {
          return !isLocked && super.onTouchEvent(event);
     }

     public void setIsLocked(boolean isLocked) {
          this.isLocked = isLocked;
     }

}
