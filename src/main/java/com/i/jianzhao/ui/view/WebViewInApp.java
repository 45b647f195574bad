/*
 * Hosts an in-app web page inside a pull-to-refresh layout and links it to native screens.
 * Inflation binds the views, configures the WebView and wires up the swipe layout. MyWebClient
 * tracks page state in hasError and hasFinished, which drive the spinner, the error text and how a
 * refresh behaves. Pages talk to the app through IJavascriptHandler.postMessage, whose JSON keys
 * select sharing, referral-code dialogs, API-client setup or navigation. The app answers by
 * loading javascript: URLs into the same WebView.
 */
package com.i.jianzhao.ui.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.afollestad.materialdialogs.MaterialDialog;
import com.i.core.utils.AppUtil;
import com.i.core.utils.FileUtil;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.R;
import com.i.jianzhao.share.SharePopWindow;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.other.NativeWebViewActivity;
import com.i.jianzhao.ui.search.DialogInviteCode;

public class WebViewInApp extends RelativeLayout {

    /**
     * Values of options.type in a WANTOpenURL message; each one selects how the URL is opened.
     */
    private final static String WEB_APP_URL = "WebAppURL";
    private final static String WEB_PAGE_URL = "WebPageURL";
    private final static String NATIVE_APP_URL = "NativeAppURL";
    @Bind(R.id.ptr_layout)
    HackSwipeLayout ptrLayout;
    @Bind(R.id.webView)
    HackWebView webView;
    @Bind(R.id.errorTextView)
    TextView errorTextView;
    /**
     * Receives share requests from the page; while it is null, share messages have no effect.
     */
    ShouldShareUrlListener shouldShareUrlListener;
    /**
     * Set by onReceivedError and cleared by onPageStarted, so it reflects only the current load.
     */
    boolean hasError;
    /**
     * Set after the first load that finishes without error and never cleared here, so every later
     * pull-to-refresh goes to the page's own reload instead of a full reload.
     */
    boolean hasFinished;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because initWebView and the lines below use the bound webView
        // and ptrLayout.
        ButterKnife.bind(this);
        initWebView();
        webView.setSwipeLayout(ptrLayout);
        ptrLayout.setViewGroup(webView);
        ptrLayout.setColorSchemeResources(R.color.progress_1, R.color.progress_2, R.color.progress_3, R.color.progress_4);
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Once a page has loaded, refresh asks the page's root component to reload its
                // data through JavaScript instead of reloading the document; if reloadData is
                // absent, a null result is posted at once. A message carrying only reloadResult
                // matches no branch in postMessage, so it falls to the last else and stops the
                // spinner.
                if (hasFinished) {
                    webView.loadUrl("javascript:if (WANTRootComponent.reloadData) {WANTRootComponent.reloadData(function(data, error) {WANTApp.postMessage({'reloadResult': {'data': data,'error': error}});});} else {WANTApp.postMessage({'reloadResult': {'data': null,'error': null}});}");
                } else {
                    webView.reload();
                }
            }
        });
        // The spinner appears only if, 300 ms after inflation, the page has neither finished nor
        // failed, so fast loads never show it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!hasError) {
                    if (!hasFinished) {
                        ptrLayout.setRefreshing(true);
                    }
                }
            }
        }, 300L);
    }

    /**
     * Tapping the error text restarts the load; onPageStarted then clears hasError and
     * onPageFinished stops the spinner.
     */
    @OnClick(R.id.errorTextView)
    public void reload() {
        ptrLayout.setRefreshing(true);
        webView.reload();
        errorTextView.setVisibility(GONE);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        final WebSettings ws = webView.getSettings();
        // JavaScript must be on for the page bridge and for the javascript: URLs this class loads.
        ws.setJavaScriptEnabled(true);
        ws.setAllowContentAccess(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setBuiltInZoomControls(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setAllowFileAccess(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        ws.setLoadWithOverviewMode(true);
        ws.setDisplayZoomControls(false);
        ws.setUseWideViewPort(true);
        ws.setDatabaseEnabled(true);
        ws.setDomStorageEnabled(true);
        // Application cache files go under the app's temporary file path.
        ws.setAppCachePath(FileUtil.FILE_TEMP_PATH);
        ws.setAppCacheEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("\u63d0\u793a").setMessage(message).setPositiveButton("\u786e\u5b9a", null);
                builder.create().show();
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new MyWebClient());
        // Exposes IJavascriptHandler to page scripts under this name; its postMessage is the
        // channel from page to app.
        webView.addJavascriptInterface(new IJavascriptHandler(), "WANTAndroidApp");
    }

    public WebViewInApp(Context context) {
        super(context);
    }

    public WebViewInApp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewInApp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebViewInApp(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setShouldShareUrlListener(ShouldShareUrlListener shouldShareUrlListener) {
        this.shouldShareUrlListener = shouldShareUrlListener;
    }

    public interface ShouldShareUrlListener {
        void shouldShare(String url, String title, String subtitle);
    }

    /**
     * Does nothing if called before inflation has bound webView.
     */
    public void setUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    private static boolean isApiHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(java.util.Locale.US);
        // The app's own web pages: the discovery tab, the referral pages and the API server's.
        return host.equals("api.wantni.cn") || host.equals("test.api.wantni.cn")
                || host.equals("api.app.example") || host.equals("api.example") || host.equals("api.service.example");
    }

    public class MyWebClient extends WebViewClient {
        protected MyWebClient() {
            super();
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // Every finished load stops the spinner, including one that reported an error.
            ptrLayout.setRefreshing(false);
            // After an error the page stays at alpha 0 with the error text shown; alpha returns to
            // 1 only 300 ms after a load finishes cleanly.
            if (!hasError) {
                errorTextView.setVisibility(GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setAlpha(1.0F);
                    }
                }, 300L);
                hasFinished = true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clearing the flag here lets a retry after an error count as clean if it finishes
            // without a new error.
            hasError = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hasError = true;
            ptrLayout.setRefreshing(false);
            errorTextView.setVisibility(VISIBLE);
            // Hides the failed page's content behind the error text until a later load finishes
            // cleanly.
            view.setAlpha(0.0F);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A certificate error of any kind cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every navigation itself; native screens open
            // only through postMessage.
            return false;
        }
    }

    final class IJavascriptHandler {

        @JavascriptInterface
        public final void postMessage(String json) {
            final JsonObject object = JsonUtil.getInstance().fromJson(json, JsonObject.class);
            AppUtil.getTopActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (object.get("WANTShare") != null) {
                        JsonObject shareInfo = (JsonObject) object.get("WANTShare");
                        // A missing subtitle or title falls back to an empty string.
                        String subtitle = "";
                        if (shareInfo.get("subtitle") != null) {
                            subtitle = shareInfo.get("subtitle").getAsString();
                        }
                        String title = "";
                        if (shareInfo.get("title") != null) {
                            title = shareInfo.get("title").getAsString();
                        }
                        if (shouldShareUrlListener != null) {
                            shouldShareUrlListener.shouldShare(webView.getUrl(), title, subtitle);
                        }
                    } else if (object.get("WANTReferralCodeTapped") != null) {

                        // content.code is required here; it fills the dialog's default code.
                        JsonObject share = (JsonObject) object.get("content");
                        String code = share.get("code").getAsString();

                        new DialogInviteCode.Builder(getContext())
                                .isCreate(true)
                                .defaultCode(code)
                                .listener(new DialogInviteCode.InviteCodeCreateListener() {
                                    @Override
                                    public void onCodeCreate(String code) {
                                        // The created code is escaped so that a quote or backslash
                                        // cannot end the JS string: it's becomes it\'s inside
                                        // referralCodeUpdated('...').
                                        String param = String.format("WANTRootComponent.referralCodeUpdated('%s');", escapeJsString(code));
                                        webView.loadUrl("javascript:" + param);
                                    }
                                })
                                .show();

                    } else if (object.get("WANTReferralCodePageInviteFriends") != null) {
                        String url = object.get("WANTReferralCodePageInviteFriends").getAsJsonObject().get("url").getAsString();
                        // When a user record exists, the invite URL is shared directly. Otherwise
                        // a dialog offers the profile editing screen, which opens with an upward
                        // presentation.
                        if (!AccountStore.isEmptyUser(getContext())) {
                            SharePopWindow.getInstance(AppUtil.getTopActivity()).show(url, "\u8d62\u79ef\u5206\u9886\u73b0\u91d1\u627e\u5de5\u4f5c\u5c3d\u5728\u89c1\u62db\uff01", "\u586b\u5199\u624b\u673a\u53f7\u7acb\u4eab10\u4e2a\u79ef\u5206\uff0c\u4e0b\u8f7d\u89c1\u62db\u540e\u5373\u53ef\u5151\u5956\u3002\u5f53\u7136\uff0c\u4f60\u4e5f\u53ef\u4ee5\u7ee7\u7eed\u9080\u8bf7\u597d\u53cb\u8d62\u73b0\u91d1\u7ea2\u5305\u3002\u89c1\u62db\uff0c\u5e2e\u5927\u5b66\u751f\u9047\u89c1\u7b2c\u4e00\u4efd\u597d\u5de5\u4f5c\u3002");
                        } else {
                            new MaterialDialog.Builder(getContext())
                                    .callback(new MaterialDialog.ButtonCallback() {
                                        @Override
                                        public void onPositive(MaterialDialog dialog) {
                                            UrlMap.startActivityWithUrl("com.want.you://profile_info_edit", Transaction.PRESENT_UP);
                                        }
                                    }).title(R.string.full_fill_your_resume)
                                    .content(R.string.full_fill_and_share)
                                    .positiveText(R.string.go_to_full_fill)
                                    .negativeText(R.string.cancel)
                                    .show();

                        }
                    } else if (object.get("WANTAPIClientRequiresInitialization") != null
                            && isApiHost(webView.getUrl())) {
                        // Reached only for pages on a host accepted by isApiHost; otherwise the
                        // message falls through to the later checks. With a current account, the
                        // user id and access token are passed to WANTAPIClient.initialize; without
                        // one nothing is sent.
                        if (AccountStore.getInstance().getCurrentAccount(getContext()) != null) {
                            String param = String.format("WANTAPIClient.initialize('%s','%s');", AccountStore.getCurrentUser(getContext()).getId(), AccountStore.getInstance().getCurrentAccount(getContext()).getAccessToken());
                            webView.loadUrl("javascript:" + param);
                        }
                    } else if (object.get("WANTOpenURL") != null) {
                        // url, options and options.type must all be present; a type that matches
                        // none of the three constants opens nothing.
                        JsonObject openUrl = object.get("WANTOpenURL").getAsJsonObject();
                        String url = openUrl.get("url").getAsString();
                        final JsonObject options = openUrl.get("options").getAsJsonObject();
                        String type = options.get("type").getAsString();
                        if (type.equals(WEB_APP_URL)) {
                            String title = "";
                            if (options.get("title") != null) {
                                title = options.get("title").getAsString();
                            }
                            // A WebAppURL is wrapped, together with the optional title, into an
                            // internal address that opens in NativeWebViewActivity.
                            String internal = UrlMap.getUrlNativeWebViewByUrl(url, title);
                            UrlMap.startActivityWithUrl(internal, NativeWebViewActivity.class, Transaction.PUSH_IN);
                        } else if (type.equals(WEB_PAGE_URL)) {
                            // App-scheme URLs open directly, with feedback conversations presented
                            // upward and all others pushed. Any other web URL is first wrapped to
                            // open in the web view screen.
                            if (url.startsWith("com.want.you://")) {
                                if (url.contains("com.want.you://feedback_conversation")) {
                                    UrlMap.startActivityWithUrl(url, Transaction.PRESENT_UP);
                                } else {
                                    UrlMap.startActivityWithUrl(url, Transaction.PUSH_IN);
                                }
                            } else {
                                UrlMap.startActivityWithUrl(UrlMap.getUrlWebViewByUrl(url), Transaction.PUSH_IN);
                            }
                        } else if (type.equals(NATIVE_APP_URL)) {
                            if (url.startsWith("com.want.you://")) {
                                if (url.contains("com.want.you://feedback_conversation")) {
                                    UrlMap.startActivityWithUrl(url, Transaction.PRESENT_UP);
                                } else {
                                    UrlMap.startActivityWithUrl(url, Transaction.PUSH_IN);
                                }
                            } else {
                                // Unlike WebPageURL, a NativeAppURL without the app scheme is
                                // passed to UrlMap unchanged.
                                UrlMap.startActivityWithUrl(url, Transaction.PUSH_IN);
                            }
                        }
                    } else {
                        // Messages with none of the keys above, such as reloadResult, only end the
                        // refresh spinner.
                        ptrLayout.setRefreshing(false);
                    }
                }
            });
        }
    }
}
