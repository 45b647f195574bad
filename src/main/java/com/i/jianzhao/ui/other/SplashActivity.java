/*
 * Shows a splash screen, routes the user once and finishes. onCreate tints the status bar on
 * KitKat and later, records itself as the top activity and posts initActivity to run after 100 ms.
 * initActivity picks the next screen from the stored account. With no account it opens login or
 * register. With a password it opens the main screen unless the version moved past the saved
 * G_lastVersion. Without a password it opens login or register if anonymous, otherwise that
 * account's login URL.
 */
package com.i.jianzhao.ui.other;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.i.core.utils.AppUtil;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.system.preferences.AppPreferences;
import com.i.jianzhao.ui.author.LoginOrRegisterActivity;
import com.i.jianzhao.ui.main.ActivityMain;

public class SplashActivity extends AppCompatActivity {

    /**
     * Allowed gap between the installed version code and the saved one; at 0 any increase counts
     * as an update.
     */
    private int updateSub = 0;

    public void initActivity() {
        int config = AppPreferences.getInstance().mGlobal.getIntValue("G_lastVersion", 0);
        if (AccountStore.getInstance().getCurrentAccount(SplashActivity.this) == null) {
            startActivity(new Intent(SplashActivity.this, LoginOrRegisterActivity.class));
        } else {
            if(AccountStore.getInstance().hasPassword(SplashActivity.this)) {
                // Example: installed code 12 with saved 10 gives 2 > 0, so the register-or-login
                // URL opens; saved 12 gives 0, so the main screen opens. With nothing saved, the
                // default 0 sends any positive code down the first branch.
                if (AppUtil.getVersionCode(SplashActivity.this, "com.i.jianzhao") - config > updateSub) {
                    UrlMap.startActivityWithUrl(UrlMap.getUrlRegisterOrLogin(""));
                } else {
                    startActivity(new Intent(SplashActivity.this, ActivityMain.class));
                }
            }else {
                if(AccountStore.isAnonymousUser(SplashActivity.this)){
                    startActivity(new Intent(SplashActivity.this, LoginOrRegisterActivity.class));
                }else{
                    UrlMap.startActivityWithUrl(UrlMap.getUserLoginUrl(AccountStore.getInstance().getCurrentAccount(SplashActivity.this)), TransactionUtil.Transaction.GROW_FADE);
                }
            }
        }
        // The splash finishes on every path, so back does not return to it; the grow-fade
        // transition is applied after finishing.
        finish();
        TransactionUtil.doAnimationWith(SplashActivity.this, TransactionUtil.Transaction.GROW_FADE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.splash_bg);
        setContentView(R.layout.activity_splash);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintHelper = new SystemBarTintManager(this);
            tintHelper.setStatusBarTintEnabled(true);
            if (tintHelper.isStatusBarTintEnabled()) {
                tintHelper.setStatusBarTintResource(R.drawable.splash_bg);
            }
        }
        AppUtil.setTopActivity(this);
        // A Handler created here posts to this thread's looper, so initActivity runs on the UI
        // thread after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initActivity();
            }
        }, 100);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown on the splash screen.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
