/*
 * onCreate reads the URL from the intent and finishes with a toast if there is none. Otherwise it
 * sets up the WebView: JavaScript on, every link kept inside the view, load progress shown in the
 * bar and the page title copied to the toolbar. Back steps through the page history before
 * leaving, and onDestroy destroys the WebView.
 */
package com.i.jianzhao.ui.other;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.i.core.utils.StringUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.system.UIManager;

/**
 * Plain web page screen (URL web_view, e.g. a company's site or the register agreement): loads the
 * web_url query parameter in a WebView, follows links inside it, and shows the page title in the
 * toolbar. Back goes back in the page history first.
 */
public class WebViewActivity extends BaseSwipeBackActivity {
    private String url;
    Toolbar toolbar;
    WebView webView;
    ProgressBar progressBar;

    private void initData() {
        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String urlStr = uri.getQueryParameter("web_url");
            if (!StringUtil.isEmpty(urlStr)) {
                this.url = urlStr;
                if (!this.url.startsWith("http")) {
                    this.url = "http://" + this.url;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        initData();
        // url stays null when there is no URI, no web_url parameter or an empty one.
        if (url == null) {
            // return follows finish so that no WebView setup runs for a closing screen.
            finish();
            UIManager.getInstance().showNoticeToastId(R.string.invalid_param);
            return;
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title stays empty until onReceivedTitle supplies the page title.
        getSupportActionBar().setTitle("");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes the WebView load each link itself instead of handing it to
                // another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again whenever a new load reports less than that.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The action bar is null-checked before the title is set.
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(title);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Each back press goes back one page in the WebView's history, and the activity closes
        // only when none is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
