/*
 * Shows a given content view as a full-width popup at a fixed vertical offset, dimming a parent
 * view while it is open. The Builder collects the content view, the parent to dim, the Y offset
 * and a dismiss listener, and its show() creates the window object and opens it at once. When the
 * popup closes, the parent fades back to full opacity and the caller's dismiss listener runs.
 */
package com.i.jianzhao.ui.view.dropWindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.nineoldandroids.view.ViewPropertyAnimator;
import com.i.jianzhao.R;

/**
 *  显示下拉框
 */
public class DropDownWindow {
    /**
     * Created only in showPopWindow, so dismissWindow does nothing if the popup was never shown.
     */
    private PopupWindow popupWindow;

    Builder builder;

    @SuppressLint("InflateParams")
    protected DropDownWindow(Builder builder) {
        this.builder = builder;
    }

    public void dismissWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 显示下拉列表
     */
    public void showPopWindow() {
        popupWindow = new PopupWindow(builder.contentView,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        // If the content view is still attached to a parent from an earlier popup, that parent is
        // emptied and a fresh window is created around the freed view.
        if (popupWindow != null && popupWindow.getContentView() != null && popupWindow.getContentView().getParent() != null) {
            ViewGroup parent = (ViewGroup) (popupWindow.getContentView().getParent());
            parent.removeAllViews();
            popupWindow = new PopupWindow(builder.contentView,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // A transparent background drawable, with outside touch and focus enabled below, lets a
        // tap outside or the back key close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0,0,0)));
        //父视图透明度渐变到0.7
        ViewPropertyAnimator.animate(builder.dropParentView).setDuration(300).alpha(0.7f);
        builder.contentView.setPadding(0,0,0,0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setAnimationStyle(R.style.DropDownListStyle);

        // With TOP gravity the Y value is an offset from the top, so the popup's top edge sits at
        // dropPositionY pixels.
        popupWindow.showAtLocation(builder.dropParentView, Gravity.TOP,0,builder.dropPositionY );
        // The caller's listener is wrapped rather than set directly, so the parent's opacity is
        // restored on every dismissal before the listener runs.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                //透明度变化
                ViewPropertyAnimator.animate(builder.dropParentView)
                        .setDuration(300)
                        .alpha(1.0f);
                if (builder.dismissListener!= null){
                    builder.dismissListener.onDismiss();
                }

            }
        });
    }

    public static class Builder{
        protected int backGroundColor = Color.WHITE;
        protected Context context;
        protected ViewGroup dropParentView;
        protected View contentView;
        protected int dropPositionY;
        protected int height;
        protected PopupWindow.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Places the drop just under the anchor. An anchor at window Y 200 with height 48 gives
         * dropPositionY 248.
         */
        public Builder belowView(View anchorView) {
            int[] windowPos = new int[2];
            anchorView.getLocationInWindow(windowPos);
            this.dropPositionY = windowPos[1] + anchorView.getHeight();
            return this;
        }

        public Builder contentView(View mDropDownView) {
            this.contentView = mDropDownView;
            return this;
        }

        public Builder dropFromView(ViewGroup mRootLayout) {
            this.dropParentView = mRootLayout;
            return this;
        }
        public Builder onDismissListener(PopupWindow.OnDismissListener onDismissListener){
            this.dismissListener = onDismissListener;
            return this;
        }
        /**
         * Overwrites any offset set by belowView, and the reverse is also true; the last call
         * wins.
         */
        public Builder positionY(int positionY,int height) {
            this.dropPositionY = positionY;
            this.height = height;
            return this;
        }
        public DropDownWindow show() {
            DropDownWindow popWindow = new DropDownWindow(this);
            popWindow.showPopWindow();
            return popWindow;
        }

    }

}
