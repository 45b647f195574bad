/*
 * Process-wide singleton for user-facing feedback. It turns exceptions into toasts or a prompt
 * dialog, shows centred toasts on the top activity's UI thread, keeps one shared progress dialog
 * and opens the store page. handleException and the showNoticeToast overloads all funnel into
 * showNoticeToastStr(String, int). That method localizes the text, drops empty text and the
 * literal null, and replaces one specific message with the wish-compose dialog. Its public fields
 * for views and screens are assigned and read by other code; nothing here sets them.
 */
package com.i.jianzhao.system;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonParseException;
import com.i.api.NoWishCreateException;
import com.i.api.TokenException;
import com.i.core.utils.AppUtil;
import com.i.core.utils.ResUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.ui.main.ActivityMain;
import com.i.jianzhao.ui.view.presentWindow.PresentUpWindow;
import com.i.jianzhao.ui.wish.ActivityWishCompose;
import com.i.jianzhao.ui.wish.FragmentWishHome;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

public class UIManager {
    /**
     * Type values accepted by showNoticeToastStr; the shown code passes them along but never
     * branches on them.
     */
    public static final int TYPE_TOAST_EMPTY = 0;
    public static final int TYPE_TOAST_API = 1;
    private static UIManager ourInstance = new UIManager();
    /**
     * At most one dialog at a time: created by showProgressDialog and cleared by
     * hiddenProgressDialog.
     */
    private Dialog progressDialog;
    public PresentUpWindow presentUpWindow;
    public ActivityMain activityMain;
    public FragmentWishHome homeFragment;
    public ImageView biaoGeAatar;
    public ImageView messageDotView;
    public ImageView messageFeedBackDotView;
    public ImageView messageFeedBackDotView2;
    public String lastOpenUrl;
    private UIManager() {

    }

    public static UIManager getInstance() {
        return ourInstance;
    }

    /**
     * An IllegalArgumentException shows the parse toast in the first check. The chain below is then
     * skipped, so no second toast is shown.
     */
    public static void handleException(Exception exception) {
        if(exception instanceof IllegalArgumentException || exception instanceof JsonParseException){
            UIManager.getInstance().showNoticeToastStr("解析错误");
        } else if (exception instanceof UnknownHostException) {
            UIManager.getInstance().showNoticeToastStr("无法链接服务器,请检查网络连接是否断开");
        } else if (exception instanceof SocketException) {
            UIManager.getInstance().showNoticeToastStr("网络链接异常,请检查网络连接是否断开");
        } else if (exception instanceof ConnectException) {

            UIManager.getInstance().showNoticeToastStr("请检查网络连接是否断开");
        } else if (exception instanceof TimeoutException) {
            UIManager.getInstance().showNoticeToastStr("网络连接超时");
        } else if (exception instanceof CancellationException) {
            // cancelled requests are not reported
        } else if (exception instanceof JsonParseException) {
            UIManager.getInstance().showNoticeToastStr("数据格式解析异常");
        } else if (exception instanceof TokenException) {
            // The token message appears only when stored accounts exist, so a user with no
            // accounts sees nothing.
            if (null != AccountStore.getInstance().getAccounts(WApplication.getContext())) {
                UIManager.getInstance().showNoticeToastStr("Token失效请重新登录");
            }


        }  else if(exception instanceof NoWishCreateException){
            // Shows a prompt to create a wish instead of a toast. The positive button opens
            // ActivityWishCompose, and the negative one just closes the dialog because autoDismiss
            // is set.
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(AppUtil.getTopActivity())
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                UrlMap.startActivityWithUrl(ActivityWishCompose.class);
                            }
                        })
                        .title(R.string.str_7)
                        .content("还不知道你想要什么呢 ?")
                        .cancelable(true)
                        .autoDismiss(true)
                        .positiveText(R.string.str_4)
                        .negativeText(R.string.str_1);

                dialog.show();
           }else{
            // Any exception type not matched above shows its raw message.
            UIManager.getInstance().showNoticeToastStr(exception.getMessage());
        }
    }

    public static void showToast(Context context, String msg) {
        // The text is localized with the application context, while the toast itself uses the
        // given context.
        Toast.makeText(context, ResUtil.localizedString(msg, WApplication.getContext()), Toast.LENGTH_LONG).show();
    }
    /**
     * Returns the text instead of showing it. Cancellation and NoWishCreateException give an empty
     * string. SocketException, IllegalArgumentException and any other type not listed fall to
     * getLocalizedMessage, which can be null.
     */
    public static String errorMsgByEx(Exception exception) {
       if (exception instanceof UnknownHostException) {
            return "无法链接服务器,请检查网络连接是否断开";
        } else if (exception instanceof ConnectException) {
            return "无法链接服务器,请检查网络连接是否断开";
        } else if (exception instanceof TimeoutException) {
            return "网络连接超时";
        } else if (exception instanceof CancellationException) {
           return "";

        } else if (exception instanceof JsonParseException) {
            return "数据格式解析异常";
        }else if (exception instanceof TokenException) {
           return "Token失效请重新登录";
        }else if (exception instanceof NoWishCreateException) {
           return "";
        }
        else {
            return exception.getLocalizedMessage();
        }
    }
    /**
     * Opens this app's market details page in a new task. When no app handles the market scheme,
     * ActivityNotFoundException is caught and a notice toast is shown.
     */
    public void gotoScore(){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.i.jianzhao"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtil.getTopActivity().startActivity(intent);
        } catch ( ActivityNotFoundException e) {
            UIManager.getInstance().showNoticeToastStr(WApplication.getContext().getString(R.string.app_nox_download), UIManager.TYPE_TOAST_EMPTY);
        }
    }

    public void hiddenProgressDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog.hide();
            // Clearing the field makes the next showProgressDialog build a new dialog.
            progressDialog = null;
        }
    }

    public void showNoticeToastId(int noticeId) {
        showNoticeToastStr(WApplication.getContext().getResources().getString(noticeId), TYPE_TOAST_EMPTY);
    }

    public void showNoticeToastId(int noticeId, int type) {
        showNoticeToastStr(WApplication.getContext().getResources().getString(noticeId), type);
    }

    public void showNoticeToastStr(String noticeStr) {
        showNoticeToastStr(noticeStr, TYPE_TOAST_EMPTY);
    }

    /**
     * Posts to the top activity's UI thread, so it can be called from background callbacks such as
     * network results; type is not read.
     */
    public void showNoticeToastStr(final String noticeStr, int type) {
        AppUtil.getTopActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Text that localizes to empty shows nothing at all.
                if (!TextUtils.isEmpty(ResUtil.localizedString(noticeStr, WApplication.getContext()))) {
                    // A message containing this text opens the wish-compose prompt instead of a
                    // toast, the same dialog handleException uses for NoWishCreateException.
                    if (noticeStr.contains("我想要信息不存在")) {
                        MaterialDialog.Builder dialog = new MaterialDialog.Builder(AppUtil.getTopActivity())
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        UrlMap.startActivityWithUrl(ActivityWishCompose.class);
                                    }
                                })
                                .title(R.string.str_7)
                                .content("还不知道你想要什么呢 ?")
                                .cancelable(true)
                                .autoDismiss(true)
                                .positiveText(R.string.str_4)
                                .negativeText(R.string.str_1);

                        dialog.show();
                    }
                    else if (!noticeStr.equals("null")) {

                        Toast toast = Toast.makeText(WApplication.getContext(), ResUtil.localizedString(noticeStr, WApplication.getContext()), Toast.LENGTH_LONG);
                        // Centred on screen rather than at the default toast position.
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            }
        });
    }

    public void showNoticeWithEx(Exception exception) {
        handleException(exception);

    }

    public void showProgressDialog(Context context) {
        showProgressDialog(context, true);
    }

    /**
     * Reuses an existing dialog. context and cancelable take effect only when a new dialog is
     * created, so a second call with different values just shows the first dialog again.
     */
    public void showProgressDialog(Context context, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new Dialog(context, R.style.CustomProgressDialog);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(cancelable);
            // The layout is inflated with the application context, while the dialog itself uses
            // the given context and the CustomProgressDialog style.
            View view = LayoutInflater.from(WApplication.getContext()).inflate(R.layout.progress_dialog, null);
            progressDialog.setContentView(view);

        }
        progressDialog.show();
    }
}
