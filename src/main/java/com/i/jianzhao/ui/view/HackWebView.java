/*
 * A WebView that, like HackSwipeViewPager, releases the linked HackSwipeLayout's lock on up or
 * cancel and otherwise leaves touch handling to WebView.
 */
package com.i.jianzhao.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class HackWebView extends WebView {


     public HackWebView(Context context) {
          super(context);
     }

     public HackWebView(Context context, AttributeSet attrs) {
          super(context, attrs);
     }

     public HackWebView(Context context, AttributeSet attrs, int defStyleAttr) {
          super(context, attrs, defStyleAttr);
     }

     /**
      * The four-argument WebView constructor is available only from Lollipop on, as the TargetApi
      * annotation marks.
      */
     @TargetApi(Build.VERSION_CODES.LOLLIPOP)
     public HackWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
          super(context, attrs, defStyleAttr, defStyleRes);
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
                    // Requires setSwipeLayout to have been called; the lock is released before
                    // WebView processes the event, and its result is returned unchanged.
                    swipeLayout.setIsLocked(false);
                    break;
               default:
                    break;
          }
          return super.onTouchEvent(ev);

     }
}
