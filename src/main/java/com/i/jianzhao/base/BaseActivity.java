package com.i.jianzhao.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.i.core.utils.AppUtil;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.event.FinishEvent;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's screens: keeps AppUtil's top activity (UrlMap starts screens from it), tints the
 * status bar, closes on FinishEvent and calls onViewAppearedFirstTime once, after the first layout.
 */
public class BaseActivity extends AppCompatActivity {
    private boolean appeared;
    protected SystemBarTintManager tintManager;
    protected SystemBarTintManager.SystemBarConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.setTopActivity(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initTintManager();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initTintManager();
    }

    private void initTintManager() {
        tintManager = new SystemBarTintManager(this);
        config = tintManager.getConfig();
    }

    /**
     * Tints the status bar with getStatusBarColor(), for screens that draw below it.
     */
    public void initSystemBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && tintManager != null) {
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getStatusBarColor());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtil.setTopActivity(this);
        if (!appeared) {
            appeared = true;
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        onViewAppearedFirstTime();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onViewAppearedFirstTime() {
    }

    public int getStatusBarColor() {
        return getResources().getColor(R.color.primary);
    }

    public int getStatusBarHeight() {
        return AppUtil.getStatusBarHeight(this);
    }

    /**
     * Closes with the given transition. Screens override finish() to call this, so it finishes
     * through the framework's finish() rather than the (overridden) one.
     */
    public void finishWithAnim(TransactionUtil.Transaction transaction) {
        super.finish();
        TransactionUtil.doAnimationWith(this, transaction);
    }

    public void onEventMainThread(FinishEvent event) {
        if (FinishEvent.EVENT_FINISHED_ALL.equals(event.getMsg()) || FinishEvent.EVENT_FINISHED_ALL_BUT_MAIN.equals(event.getMsg())) {
            finish();
        }
    }
}
