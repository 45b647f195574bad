/*
 * A list header that asks users to follow a WeChat public account and opens a QR dialog when
 * tapped. Its views are bound in onFinishInflate, so an instance should come from inflation, as
 * newInstance does. The label shows the account name only when a remote config has been loaded.
 */
package com.i.jianzhao.ui.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.jianzhao.R;
import com.i.jianzhao.system.ConfigFileStore;
import com.umeng.analytics.MobclickAgent;

public class HeaderDiscovery extends LinearLayout {

    @Bind(R.id.discovery_header_text_view)
    TextView textView;

    public HeaderDiscovery(Context context) {
        super(context);
    }

    public HeaderDiscovery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderDiscovery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderDiscovery(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static HeaderDiscovery newInstance(Context context) {
        // With a null parent, the root's layout params from the XML are not applied, so the list
        // that adds this header decides them.
        return (HeaderDiscovery) LayoutInflater.from(context).inflate(R.layout.header_companies_discovery, null);
    }

    @OnClick(R.id.header_add_qr)
    public void addQR() {
        // Logs an analytics event and then builds and shows the QR dialog.
        MobclickAgent.onEvent(this.getContext(),"search_linktobiaoge");
        new DialogQRAdd.Builder(this.getContext()).show();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Without a remote config, the label keeps the text set in the layout.
        if (ConfigFileStore.getInstance().getRemoteConfig() != null)
            this.textView.setText("关注 [" + ConfigFileStore.getInstance().getRemoteConfig().getWeChatName() + "] 微信公众号");
    }
}
