/*
 * Shows a content view in a dialog that is flagged full screen, pinned to the bottom of the screen
 * and animated in with either a default or a caller-chosen window animation. A Builder collects
 * the view, size, animation and dismiss callback; its show() creates the window, runs
 * buildPopupDialog, then shows the dialog. Showing stores the window in UIManager's
 * presentUpWindow field, and dismissal clears that field before calling the builder's listener.
 * The activity is held only weakly, so the dialog is built only while the activity can still be
 * reached. getPopupWindow is a separate static helper that returns a configured PopupWindow.
 */
package com.i.jianzhao.ui.view.presentWindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.system.UIManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class PresentUpWindow
{

    private Dialog mDialog;

    /**
     * Weak so the window does not keep the activity alive; when get() returns null,
     * buildPopupDialog does nothing and mDialog stays null.
     */
    private WeakReference<Context> contextWeakReference;

    /**
     * Cache used by getInstance, keyed by the activity's hashCode rather than by the activity
     * itself.
     */
    private static Map<Integer, PresentUpWindow> instanceMap = new WeakHashMap<>();

    /**
     * Builds at once from an empty builder: width 0 becomes the screen width, height stays 0, and
     * no content view is set.
     */
    public PresentUpWindow(Activity activity)
    {
        contextWeakReference = new WeakReference<Context>(activity);
        this.builder = new Builder(activity);
        this.buildPopupDialog();
    }

    /**
     * Does not build the dialog; the caller must run buildPopupDialog before show(), because
     * show() dereferences mDialog directly.
     */
    @SuppressLint("InflateParams")
    protected PresentUpWindow(Builder builder, Context activity)
    {
        contextWeakReference = new WeakReference<>(activity);
        this.builder = builder;
    }

    private Builder builder;

    public static class Builder
    {
        protected Context activity;

        protected int width;
        protected int height;

        protected View contentView;

        protected int animationId;
        /**
         * Lets an id of 0 be told apart from an id that was never set.
         */
        protected boolean hasAnimationId;

        protected PopupWindow.OnDismissListener dismissListener;

        public Builder(Context activity)
        {
            this.activity = activity;
        }

        public Builder animationId(int animationId)
        {
            this.animationId = animationId;
            this.hasAnimationId = true;
            return this;
        }

        public Builder contentView(View contentView, int width)
        {

            this.height = width;
            this.contentView = contentView;
            return this;
        }

        public Builder contentView(View contentView, int width, int height)
        {
            this.width = width;
            this.height = height;
            this.contentView = contentView;
            return this;
        }

        public Builder onDismissListener(PopupWindow.OnDismissListener dismissListener)
        {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * Order matters: build the dialog first, then show it, so the UIManager registration
         * points at a dialog that is already on screen.
         */
        public PresentUpWindow show()
        {
            PresentUpWindow presentUpWindow = new PresentUpWindow(this, activity);
            presentUpWindow.buildPopupDialog();
            presentUpWindow.show();
            return presentUpWindow;
        }
    }

    final void buildPopupDialog()
    {
        if (contextWeakReference.get() != null)
        {
            mDialog = new Dialog(contextWeakReference.get(), R.style.full_screen_dialog);
            mDialog.setCanceledOnTouchOutside(true);
            Window window = mDialog.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // A transparent background leaves only the content view visible over the screen.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            window.setGravity(Gravity.BOTTOM);

            if (builder.hasAnimationId)
            {
                window.setWindowAnimations(builder.animationId);
            } else
            {
                window.setWindowAnimations(R.style.dialog_from_bottom_anim);
            }

            int screenWidth = DensityUtil.getScreenWidth(contextWeakReference.get());
            int width;
            // Only a positive width is kept: 600 stays 600, while 0 or a negative layout constant
            // such as MATCH_PARENT becomes the measured screen width.
            if (builder.width > 0)
            {
                width = builder.width;
            } else
            {
                width = screenWidth;
            }

            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    // Undoes the registration made in show(), and runs even when no dismiss
                    // listener was given.
                    UIManager.getInstance().presentUpWindow = null;
                    if (builder.dismissListener != null)
                    {
                        builder.dismissListener.onDismiss();
                    }
                }
            });
            // Unlike the width, the height is passed through unchanged, so a layout constant
            // reaches the window as it is.
            window.setLayout(width, builder.height);
            if (builder.contentView != null)
            {
                mDialog.setContentView(builder.contentView);
            }
        }
    }

    /**
     * Returns the cached window for this activity's hashCode or creates and caches one; a cached
     * window is reused as built, without rebuilding.
     */
    public static PresentUpWindow getInstance(Activity activity)
    {
        PresentUpWindow instance = instanceMap.get(activity.hashCode());
        if (instance == null)
        {
            instance = new PresentUpWindow(activity);
            instanceMap.put(activity.hashCode(), instance);
        }
        return instance;
    }

    public static PopupWindow getPopupWindow(View contentView)
    {
        if (contentView == null)
        {
            // Returns null when no view is given, so callers must check the result before using
            // it.
            return null;
        } else
        {

            PopupWindow popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

            // Together with outside touchability, a non-null background lets touches outside the
            // popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);

            return popupWindow;
        }
    }


    public void dismiss()
    {
        if (mDialog != null)
        {
            mDialog.dismiss();
        }
    }

    public void hiddenKeyBoard()
    {
        if (mDialog != null)
        {
            // Uses the application context, so this works even though the dialog's own context is
            // held only weakly.
            InputMethodManager imm = (InputMethodManager)
                    WApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Only hides the keyboard; it is never shown from here.
            imm.hideSoftInputFromWindow(mDialog.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void show()
    {
        mDialog.show();
        // Registers this window globally; the dismiss listener set in buildPopupDialog clears the
        // entry again.
        UIManager.getInstance().presentUpWindow = this;
    }

    public void showKeyBoard()
    {
        if (mDialog != null)
        {
            InputMethodManager imm = (InputMethodManager)
                    WApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles the keyboard without a window token, so the dialog's focus decides which
            // view receives input.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

}
