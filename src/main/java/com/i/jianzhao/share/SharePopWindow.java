/*
 * Shows a full-width, bottom-docked transparent dialog holding a ViewSharePanel, filled before
 * each show with either a Job or a web link's url, title and optional content. The dialog and
 * panel are built once, in the constructor, and only while the activity is still reachable through
 * its weak reference; later calls reuse them. getInstance caches one window per activity hash
 * code, and the panel's cancel callback closes the dialog.
 */
package com.i.jianzhao.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.i.api.model.job.Job;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class SharePopWindow {

    static private Map<Integer, SharePopWindow> instanceMap = new WeakHashMap<>();
    /**
     * Held weakly so this window does not by itself keep the activity alive; each use re-reads
     * get(), and buildPopupDialog does nothing when it returns null.
     */
    private final WeakReference<Activity> mActivity;
    private Dialog mDialog;

    private ViewSharePanel panelView;

    private Job job;
    private String webUrl, title, content;
    private int height;

    public SharePopWindow(Activity activity) {
        mActivity = new WeakReference<>(activity);
        buildPopupDialog();
    }

    public SharePopWindow(Activity activity, int height) {
        mActivity = new WeakReference<>(activity);
        this.height = height;
        buildPopupDialog();
    }

    private void buildPopupDialog() {
        if (mActivity.get() != null) {
            mDialog = new Dialog(mActivity.get(), R.style.Theme_Transparent);
            //点击外部区域可以关闭
            mDialog.setCanceledOnTouchOutside(true);

            Window window = mDialog.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                    .LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //请求 获取 输入法 输入窗口模式
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            //停靠在屏幕底部
            window.setGravity(Gravity.BOTTOM);
            //加载动画
            window.setWindowAnimations(R.style.dialog_bottom_animation);
            //宽度充满屏幕，高度至少 240dp
            int screenWidth = DensityUtil.getScreenWidth(mActivity.get());
            // Height in dp is 240 unless a larger height was passed. For example, height 300 gives
            // 300dp, while 0 (from the one-argument constructor) or 200 give 240dp. The value is
            // then converted with DensityUtil.dip2px.
            int defaultHeight = 240;
            if (height > defaultHeight) {
                defaultHeight = height;
            }
            window.setLayout(screenWidth, DensityUtil.dip2px(mActivity.get(), defaultHeight));

            LayoutInflater inflater = mActivity.get().getLayoutInflater();

            // Inflated with no parent because setContentView attaches it; the cast requires
            // view_share_panel's root to be a ViewSharePanel.
            panelView = (ViewSharePanel) inflater.inflate(R.layout.view_share_panel, null);
            mDialog.setContentView(panelView);
            panelView.setCancelPanelListener(new ViewSharePanel.CancelPanelListener() {
                @Override
                public void onCancel() {
                    dismiss();
                }
            });
        }
    }


    /**
     * Returns the cached window for this activity, or builds one with the default height; a window
     * made through the two-argument constructor is not cached.
     */
    public static SharePopWindow getInstance(Activity activity) {

        SharePopWindow instance = instanceMap.get(activity.hashCode());
        if (instance == null) {
            instance = new SharePopWindow(activity);
            instanceMap.put(activity.hashCode(), instance);
        }

        return instance;
    }

    /**
     * Wraps any view in a focusable PopupWindow that matches the parent's width, wraps its
     * content's height and is dismissed by an outside touch, with a background drawable set.
     * Returns null for a null view.
     */
    public static PopupWindow getPopupWindow(final View content) {

        if (content == null) {
            return null;
        }

        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setFocusable(true);
        return window;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Pushes the job into the panel before the dialog appears, and also keeps it in this.job.
     */
    public void show(Job job) {
        if (panelView != null) {
            panelView.setJob(job);
        }
        this.job = job;
        mDialog.show();
    }

    public void show(String webUrl, String title) {
        if (panelView != null) {
            panelView.setWebUrl(webUrl);
            panelView.setTitle(title);
        }
        this.webUrl = webUrl;
        this.title = title;
        mDialog.show();
    }

    public void show(String webUrl, String title, String content) {
        if (panelView != null) {
            panelView.setWebUrl(webUrl);
            panelView.setTitle(title);
            panelView.setContent(content);
        }
        this.webUrl = webUrl;
        this.title = title;
        mDialog.show();
    }
}
