/*
 * Lays out a QR code panel whose default content comes from the remote configuration when one is
 * loaded. onFinishInflate binds the views, loads the configured QR image and builds an HTML intro
 * that names the configured account. setQrImageAndText later replaces the image and text with the
 * caller's bitmap and string, and hides the save button and the logo.
 */
package com.i.jianzhao.ui.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.koushikdutta.ion.Ion;
import com.i.jianzhao.R;
import com.i.jianzhao.system.ConfigFileStore;

/**
 * @className ViewSaveQR
 */
public class ViewSaveQR extends RelativeLayout {

    @Bind(R.id.qrImageView)ImageView qrImageView;
    @Bind(R.id.logoImageView)ImageView logoImageView;
    @Bind(R.id.introTextView) TextView introTextView;
    @Bind(R.id.saveButtonView) TextView saveButtonView;

    public ViewSaveQR(Context context) {
        super(context);
    }

    public ViewSaveQR(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewSaveQR(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewSaveQR(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Fallback name used when no remote config is loaded; in that case the QR view keeps
        // whatever image the layout gives it.
        String wechartName = "示例助手";
        if (ConfigFileStore.getInstance().getRemoteConfig() != null) {
            wechartName = ConfigFileStore.getInstance().getRemoteConfig().getWeChatName();
            Ion.with(qrImageView).placeholder(R.drawable.qr_code).load(ConfigFileStore.getInstance().getRemoteConfig().getWeChartQRUrl());
        }
        // Html.fromHtml turns the br tags into line breaks, giving three lines, the last ending
        // with the account name.
        introTextView.setText(Html.fromHtml("关注\"示例\"公众号<br>微信扫描二维码<br>或者搜索\"" + wechartName + "\""));
    }

    /**
     * Hiding the save button and the logo is one-way; nothing in this class shows them again.
     */
    public void setQrImageAndText(String text, Bitmap bitmap) {
        qrImageView.setImageBitmap(bitmap);
        introTextView.setText(text);
        saveButtonView.setVisibility(GONE);
        logoImageView.setVisibility(GONE);
    }
}
