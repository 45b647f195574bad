/*
 * Shows the About screen: version text, logo and three actions. Contact opens a call, email or map
 * list, the website link opens in the in-app web view, and the WeChat action copies an account
 * name and launches WeChat. Views are bound after the layout is set. The WeChat name starts as a
 * literal and is replaced from the remote config when one is loaded. Six logo taps open a debug
 * command prompt, and a long press on the logo starts an update check.
 */
package com.i.jianzhao.ui.setting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.i.api.request.RequestSettingStore;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.BaseConfig;
import com.i.jianzhao.system.ConfigFileStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.view.BaseToolbar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class ActivityAbout extends BaseSwipeBackActivity {

    @Bind(R.id.logo)
    ImageView logoView;

    @Bind(R.id.versionName)
    TextView versionView;

    @Bind(R.id.text_content)
    LinearLayout textContent;

    @Bind(R.id.base_toolbar)
    BaseToolbar baseToolBar;

    /**
     * Default account name, used only when onCreate finds no remote config; addWeixin copies
     * whatever value this holds at tap time.
     */
    String weChatName = "示例公众号";

    /**
     * Logo taps since the debug prompt last opened; it runs from 0 to 5 and is reset when the
     * prompt opens.
     */
    int tapNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_about);
        // Binding must come after setContentView, because the views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);

        versionView.setText("Ver:1.5.1");
        // Color.alpha(0) returns 0, which as a colour is fully transparent, so the toolbar shows
        // no background.
        baseToolBar.setBackgroundColor(Color.alpha(0));

        // Applies only to wide, short screens: 540x900 gives 0.6 and a height under 960, so the
        // extra margins are set, while 600x960 fails the height test. The casts require both views
        // to sit in a RelativeLayout.
        if (((float) DensityUtil.getScreenWidth(this) / (float) DensityUtil.getScreenHeight(this)) >= 0.6f  && DensityUtil.getScreenHeight(this) < 960) {
            ((RelativeLayout.LayoutParams) logoView.getLayoutParams()).setMargins(0, DensityUtil.dip2px(this, 40), 0, 0);
            ((RelativeLayout.LayoutParams) textContent.getLayoutParams()).setMargins(0, 0, 0, DensityUtil.dip2px(this, 20));
        }
        if (ConfigFileStore.getInstance().getRemoteConfig() != null) {
            weChatName = ConfigFileStore.getInstance().getRemoteConfig().getWeChatName();
        }
    }

    @OnLongClick(R.id.logo)
    public boolean checkUpdate() {
        UmengUpdateAgent.update(this);
        // Returning true consumes the long press, so releasing it does not also count as a logo
        // tap.
        return true;
    }

    @OnClick(R.id.contactUs)
    public void contactUS() {
        MobclickAgent.onEvent(this, "set_contactus");
        new MaterialDialog.Builder(this).title(R.string.contact_us).items(R.array.aboutList).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                // which is the position in R.array.aboutList: 0 dials a number, 1 emails, 2 opens
                // a map point, and any other index does nothing.
                if (which == 0) {
                    // ACTION_CALL starts the call directly rather than opening the dialer, which
                    // requires the CALL_PHONE permission.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "010-00000000"));
                    startActivity(intent);
                } else if (which == 1) {
                    // The address comes from the selected item's own text, so item 1 of the array
                    // must be an email address.
                    Uri uri = Uri.parse("mailto:" + text);
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    startActivity(intent);
                } else if (which == 2) {
                    Uri uri = Uri.parse("geo:" + 12.345678 + "," + 98.765432);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        }).show();
    }

    @OnClick(R.id.openWebPage)
    public void openWebSite() {
        MobclickAgent.onEvent(this, "set_website");
        // The plain site address is first mapped to the web-view route, then that route is
        // started.
        UrlMap.startActivityWithUrl(UrlMap.getUrlWebViewByUrl("http://www.jobsite.example"));
    }

    @OnClick(R.id.addWeChat)
    public void addWeixin() {
        MobclickAgent.onEvent(this, "set_followechat");
        String scuName = weChatName;
        // Devices above Honeycomb use the content clipboard class, and older ones use the text
        // one; both store the name as plain text.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getSystemService(
                    Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(scuName);
        } else {
            android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getSystemService(
                    Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(scuName);
        }
        UIManager.getInstance().showNoticeToastStr(weChatName + "已经粘贴到系统剪切板,请在微信中搜索添加");

        // The toast above is shown first, so the name is already copied even if WeChat cannot be
        // started. A missing WeChat app makes startActivity throw, which shows the install hint.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(cmp);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            UIManager.getInstance().showToast(getApplicationContext(), "关注前请先安装微信客户端");
        }

    }

    /**
     * 点击logo六下,显示调试菜单
     */
    @OnClick(R.id.logo)
    public void tabLogo() {
        // Trace: taps one to five raise the counter from 0 to 5; the sixth tap finds 5, resets it
        // to 0 and opens the prompt.
        if (tapNumber != 5) {
            tapNumber++;
        } else {
            tapNumber = 0;
            new MaterialDialog.Builder(this)
                    .title("调试")
                    .input("输入调试命令", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // Commands must match exactly, except switchDebug, which is matched as
                            // a prefix, so any text beginning with it switches servers.
                            if (input.toString().equals("channel")) {
                                UIManager.getInstance().showNoticeToastStr(BaseConfig.channel + "");
                            } else if (input.toString().equals("splash")) {
                                UrlMap.startActivityWithUrl("com.want.you://register_login");
                            } else if (input.toString().equals("userId")) {
                                String curUid = AccountStore.getCurUid(ActivityAbout.this);
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                                    android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getSystemService(
                                            Context.CLIPBOARD_SERVICE);
                                    clipboardManager.setText(curUid);
                                } else {
                                    android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getSystemService(
                                            Context.CLIPBOARD_SERVICE);
                                    clipboardManager.setText(curUid);
                                }
                                UIManager.getInstance().showNoticeToastStr(curUid + "已经复制到剪切板");
                            } else if (input.toString().startsWith("switchDebug")) {
                                // The test server is stored in the request settings, and the toast
                                // tells the user to log in again.
                                RequestSettingStore.getInstance().setDebugServer("http://test.api.jobsite.example:4000");
                                UIManager.getInstance().showNoticeToastStr("已经切换测试服务器，请重新登陆");
                            } else {
                                UIManager.getInstance().showNoticeToastStr("请输入正确的调试语句");
                            }
                        }
                    }).show();
        }
    }
}
