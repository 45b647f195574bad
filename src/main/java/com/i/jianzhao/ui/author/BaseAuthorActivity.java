/*
 * Shared base for the sign-in screens: it sets a transparent status bar, finishes itself when an
 * EVENT_FINISHED_AUTHOR FinishEvent arrives, and provides loginSuccessWithAuthorUser for
 * subclasses. That method stores the new account, sets the push alias, broadcasts the finish
 * events so open sign-in screens close, registers the push id with the server and opens the next
 * screen.
 */
package com.i.jianzhao.ui.author;

import de.greenrobot.event.EventBus;

import android.graphics.Color;

import com.i.api.model.AuthorUser;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.PushRegisterRequest;
import com.i.api.request.base.BaseCallback;
import com.i.core.utils.LogUtil;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.base.event.FinishEvent;
import com.i.jianzhao.model.Account;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UrlMap;
import com.xiaomi.mipush.sdk.MiPushClient;

public class BaseAuthorActivity extends BaseSwipeBackActivity {
    @Override
    public int getStatusBarColor() {
        // Color.alpha(0) is 0, a fully transparent color value.
        return Color.alpha(0);
    }

    protected void loginSuccessWithAuthorUser(AuthorUser user,boolean isRegister) {
        // 匿名用户登录后先进入资料编辑界面
        boolean firstRegistered = AccountStore.isAnonymousUser(this);
        Account account = new Account(user);
        user.setHasPass(true);
        account.setVerifyCode("");
        AccountStore.getInstance().setCurrentAccount(account, this);
        MiPushClient.setAlias(this, user.getId(), null);
        // Every BaseAuthorActivity receiving EVENT_FINISHED_AUTHOR finishes without animation in
        // onEventMainThread below, including this one.
        EventBus.getDefault().post(new FinishEvent("EVENT_FINISHED_AUTHOR"));
        EventBus.getDefault().post(new FinishEvent("EVENT_FINISHED_ALL"));
        String regId = MiPushClient.getRegId(WApplication.getContext());
        // If push has no registration id yet, the server registration is skipped; the callback
        // only logs on success and ignores errors.
        if (regId != null){
            new PushRegisterRequest(regId).run(WApplication.getContext(), new BaseCallback<BaseStatus>() {
                @Override
                public void onCompleted(Exception e, BaseStatus baseStatus, BaseStatus closeDummy) {
                    if (e == null) {
                        LogUtil.d("register push id on server");
                    }
                }
            });
        }
        // Anonymous users go to profile editing first even when isRegister is true; otherwise
        // isRegister picks the register main URL over the plain main screen.
        if (firstRegistered) {
            UrlMap.startActivityWithUrl("com.want.you://profile_info_edit", TransactionUtil.Transaction.PUSH_IN);
        } else if (isRegister){
            UrlMap.startActivityWithUrl(UrlMap.getMainUrlByRegister(), TransactionUtil.Transaction.GROW_FADE);
        }else {
            UrlMap.startActivityWithUrl("com.want.you://main", TransactionUtil.Transaction.GROW_FADE);
        }
    }

    @Override
    public void onEventMainThread(FinishEvent event) {
        super.onEventMainThread(event);
        // Messages other than EVENT_FINISHED_AUTHOR are handled only by the super call.
        if (event.getMsg().equals("EVENT_FINISHED_AUTHOR")) {
            finishWithAnim(TransactionUtil.Transaction.NONE);
        }

    }
}
