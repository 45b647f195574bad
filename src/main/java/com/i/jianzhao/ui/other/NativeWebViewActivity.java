/*
 * Loads one web page whose address and toolbar title come from the web_url and web_title query
 * parameters of the launching intent's data URI. onCreate binds the views, reads those parameters,
 * then hands the URL to WebViewInApp. The share item stays hidden until the web view reports a
 * shareable page through its listener. That report stores the share title and content and rebuilds
 * the menu, and tapping share sends the stored url, title and content to SharePopWindow.
 */
package com.i.jianzhao.ui.other;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.utils.StringUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.share.SharePopWindow;
import com.i.jianzhao.system.UMengKey;
import com.i.jianzhao.ui.view.WebViewInApp;

/**
 * 简单的webview，可以传入URL加载
 */
public class NativeWebViewActivity extends BaseSwipeBackActivity {
    /**
     * Set only by initData; it stays null when web_url is empty or absent.
     */
    private String url;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.webView)
    WebViewInApp webView;
    String title;
    String content;

    boolean showShareBtn = false;

    private void initData() {
        if (getIntent() != null) {
            if (getIntent() != null && getIntent().getData() != null) {
                Uri uri = getIntent().getData();
                String urlStr = uri.getQueryParameter("web_url");
                String titleStr = uri.getQueryParameter("web_title");
                if (!StringUtil.isEmpty(urlStr)) {
                    this.url = urlStr;
                    if (!this.url.startsWith("http")) {
                        this.url = "http://" + this.url;
                    }
                }
                if (!StringUtil.isEmpty(titleStr)) {
                    this.title=titleStr;
                }else{
                    this.title="";
                }
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_web_view);
        ButterKnife.bind(this);
        initData();
        //设置Toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        webView.setUrl(url);
        // The listener's url argument is ignored, so sharing uses the URL from the intent. An
        // empty title keeps the intent title. A new title only changes what is shared, not the
        // toolbar.
        webView.setShouldShareUrlListener(new WebViewInApp.ShouldShareUrlListener() {
            @Override
            public void shouldShare(String url, String title, String content) {
                if (!TextUtils.isEmpty(title)) {
                    NativeWebViewActivity.this.title = title;
                }
                if (!TextUtils.isEmpty(content)) {
                    NativeWebViewActivity.this.content = content;
                } else {
                    NativeWebViewActivity.this.content = "";
                }
                showShareBtn = true;
                // Makes the framework call onCreateOptionsMenu again, which now inflates the share
                // menu.
                invalidateOptionsMenu();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the menu from being shown until shouldShare has set showShareBtn.
        if (showShareBtn) {
            getMenuInflater().inflate(R.menu.menu_share, menu);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            // Logs the shared URL as an analytics event before the share popup opens.
            UMengKey.addEvent(this, "web_share", "WEB_URL", url);
            new SharePopWindow(this).show(url, title, content);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
