/*
 * Keeps the signed-in account for the app. It holds an in-memory cached Account backed by rows in
 * the Account database table, and stores the current user id in global preferences. Most reads go
 * through getCurrentAccount, which resolves the id and reuses the cache when the ids match.
 * Otherwise it loads the account from the database and pushes the user's token into
 * RequestSettingStore, so later requests carry it. setCurrentAccount, deleteAccountById and
 * loginOut change which account is current, and a stored id of "none" means no account is
 * selected.
 */
package com.i.jianzhao.system;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.i.api.model.AuthorUser;
import com.i.api.model.User;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.PushLogoutRequest;
import com.i.api.request.RequestSettingStore;
import com.i.api.request.base.BaseCallback;
import com.i.core.utils.LogUtil;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.base.event.FinishEvent;
import com.i.jianzhao.data.DbHelper;
import com.i.jianzhao.model.Account;
import com.i.jianzhao.system.preferences.AppPreferences;
import com.i.jianzhao.ui.author.UserLoginActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class AccountStore {

  private static final String TOKEN_ANONYMOUS = "00000000000000000000000000000000";
  private static final String KEY_PREFERENCE_CUR_USER_ID = "KEY_PREFERENCE_CUR_USER_ID";
  /**
   * Created eagerly at class load, so the constructor's database reads run the first time
   * AccountStore is touched.
   */
  private static AccountStore ourInstance = new AccountStore();
  private Account currentAccount;

  public boolean initFromAnonymous;

  private AccountStore() {
    DbHelper<Account> dbHelper =
        new DbHelper<>(WApplication.getContext(), Account.class);
    Account tempAccount = dbHelper.findById("0");
    // Primes currentAccount and the request token from the stored user id.
    getCurrentAccount(WApplication.getContext());
  }

  /**
   * Builds an unsaved account carrying the anonymous token and sets that token on outgoing
   * requests; the caller decides whether to make it current.
   */
  public static Account generateAnonymous(Context context) {
    AuthorUser user = new AuthorUser();
    user.setName("");
    user.setToken(TOKEN_ANONYMOUS);
    user.setId("xxxxxxxxxxxxxxxxx");
    RequestSettingStore.getInstance()
        .setToken(TOKEN_ANONYMOUS);
    return new Account(user);
  }

  public static String getCurUid(Context context) {
    // Calls getCurrentAccount twice, so each call may reach the database when the cache misses.
    return getInstance().getCurrentAccount(context) != null ? getInstance().getCurrentAccount(context).getUserId()
        : null;
  }

  public static User getCurrentUser(Context context) {
    return getInstance().getCurrentAccount(context) != null ? getInstance().getCurrentAccount(context).getUser() : null;
  }

  public static AccountStore getInstance() {
    return ourInstance;
  }

  public static boolean isAnonymousUser(Context context) {
    AuthorUser user = (AuthorUser) getCurrentUser(context);
    return user != null && TOKEN_ANONYMOUS.equals(user.getToken());
  }

  public static boolean isEmptyUser(Context context) {
    AuthorUser user = (AuthorUser) getCurrentUser(context);
    // True when there is no current user, or when the user's name or school is empty.
    return user == null ? true : TextUtils.isEmpty(user.getName()) || TextUtils.isEmpty(user.getSchool());
  }

  public void deleteAccountById(String accountid, Context context) {
    DbHelper<Account> dbHelper =
        new DbHelper<>(WApplication.getContext(), Account.class);
    dbHelper.deleteById(accountid);
    List<Account> list = getAccounts(context);
    // Falls back to the most recent remaining account, because getAccounts orders by loginTime
    // descending; with none left, "none" is stored so getCurrentAccount returns null without a
    // lookup.
    if (list.size() > 0) {
      currentAccount = list.get(0);
      RequestSettingStore.getInstance().setToken(currentAccount.getUser().getToken());
      AppPreferences.getInstance().mGlobal
          .setStringValue(KEY_PREFERENCE_CUR_USER_ID, currentAccount.getUserId());
    } else {
      currentAccount = null;
      AppPreferences.getInstance().mGlobal.setStringValue(KEY_PREFERENCE_CUR_USER_ID, "none");
    }
  }

  public List<Account> getAccounts(Context context) {
    DbHelper<Account> dbHelper =
        new DbHelper<>(WApplication.getContext(), Account.class);
    // Returns at most 10 accounts, newest login first, so index 0 is the most recent.
    List<Account> accountList =
        dbHelper.findByCondition(null, null, "loginTime desc", "10");
    return accountList;
  }

  public String getCurUserId(Context context) {
    return currentAccount != null ? currentAccount.getUserId()
        : AppPreferences.getInstance().mGlobal.getStringValue(KEY_PREFERENCE_CUR_USER_ID, "none");
  }

  public Account getCurrentAccount(Context context) {
    String uid = getCurUserId(context);
    Account account = null;
    // Order matters: "none" short-circuits before any cache or database check.
    if(uid.equals("none")){
      account = null;
    }else if (currentAccount != null && currentAccount.getUserId().equals(uid)) {
      account = currentAccount;
    } else {
      DbHelper<Account> dbHelper =
          new DbHelper<>(WApplication.getContext(), Account.class);
      account = dbHelper.findById(uid);
      if (account != null) {
        currentAccount = account;
        RequestSettingStore.getInstance().setToken(currentAccount.getUser().getToken());
      } else {
        // The stored id has no row, so the most recent account becomes current and its id replaces
        // the stored one. For example, if stored "u1" was deleted and rows u2 (newer) and u3
        // remain, u2 is chosen. With no rows the result is null and the stored id is left
        // unchanged.
        List<Account> accountList = getAccounts(context);
        if (accountList.size() > 0) {
          account = accountList.get(0);
          currentAccount = accountList.get(0);
          RequestSettingStore.getInstance()
              .setToken(currentAccount.getUser().getToken());
          AppPreferences.getInstance().mGlobal
              .setStringValue(KEY_PREFERENCE_CUR_USER_ID, currentAccount.getUserId());
        }
      }
    }
    return account;
  }

  public boolean hasPassword(Context context) {
    // Refreshes the cached account as a side effect before reading the password flag.
    currentAccount = getCurrentAccount(context);
    return currentAccount != null && currentAccount.getUser().isHasPass();
  }

  public void loginOut(final Activity activity) {
    final Account curcount = getCurrentAccount(activity);
    // The account row is kept, but its token and password flag are cleared and persisted before
    // the UI is reset.
    curcount.getUser().setHasPass(false);
    curcount.getUser().setToken(null);
    updateAccount(curcount, activity);

    // 发布结束事件
    FinishEvent finishEvent = new FinishEvent("EVENT_FINISHED_ALL");
    EventBus.getDefault().post(finishEvent);

    // 重新开启登录界面
    Intent intent = new Intent(activity, UserLoginActivity.class);
    activity.startActivity(intent);
    TransactionUtil.doAnimationWith(activity, TransactionUtil.Transaction.PRESENT_DOWN);

    // 抹除本地偏好设置
    AppPreferences.getInstance().mGlobal.clearKeyStringValue(KEY_PREFERENCE_CUR_USER_ID);

    // 删除服务端的小米推送uid
    String uid = MiPushClient.getRegId(WApplication.getContext());
    // The server call runs without waiting; only success is logged and errors are not acted on.
    if (uid != null) {
      PushLogoutRequest request = new PushLogoutRequest(uid);

      request.run(WApplication.getContext(), new BaseCallback<BaseStatus>() {

        @Override
        public void onCompleted(Exception e, BaseStatus baseStatus, BaseStatus baseStatus2) {
          if (e == null){
            LogUtil.d("delete push id on server");
          }
        }
      });
    }
  }

  public void save() {
    // Update only: an account that was never inserted, such as an anonymous one, is not added.
    updateAccount(currentAccount, WApplication.getContext());
  }

  public void setCurrentAccount(Account account, Context context) {
    // Anonymous accounts live only in memory; neither the table nor the stored id changes for
    // them.
    if (!TOKEN_ANONYMOUS.equals(account.getUser().getToken())) {
      // A fresh login time puts this account first in getAccounts.
      account.setLoginTime(System.currentTimeMillis());
      DbHelper<Account> dbHelper =
          new DbHelper<>(WApplication.getContext(), Account.class);
      Account temp = dbHelper.findById(account.getUserId());
      if (temp == null) {
        dbHelper.insert(account);
      } else {
        dbHelper.updateById(account);
      }

      AppPreferences.getInstance().mGlobal
          .setStringValue(KEY_PREFERENCE_CUR_USER_ID, account.getUserId());
    }

    currentAccount = account;
  }

  public void updateAccount(Account account, Context context) {
    DbHelper<Account> accountDb =
        new DbHelper<>(WApplication.getContext(), Account.class);
    accountDb.updateById(account);
  }

  public void updateUser(AuthorUser user, Context context) {
    // Precondition: a current account must be cached, since currentAccount is dereferenced
    // directly.
    currentAccount.setUser(user);
    updateAccount(currentAccount, context);
  }
}
