/*
 * A sharing panel inflated from layout: once inflation finishes it binds its buttons, loads the
 * default share targets into a horizontal list and starts the share SDK. Callers set the URL,
 * title and content before the user picks a target. The user can send through the system chooser
 * or a third-party platform, copy the URL, or show it as a QR code. Platform results come back
 * through the PlatformActionListener callbacks, and the cancel listener lets the host close the
 * panel.
 */
package com.i.jianzhao.share;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qr.code.encode.bitmap.QrCodeEncoder;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.i.api.model.job.Job;
import com.i.core.ui.HorizontalListView;
import com.i.core.utils.AppUtil;
import com.i.core.utils.ImageUtils;
import com.i.jianzhao.R;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.ui.search.DialogQRAdd;

import java.util.HashMap;

public class ViewSharePanel extends LinearLayout implements PlatformActionListener {

    /**
     * Called when the cancel button is pressed and also after a platform reports a completed
     * share, so the host can dismiss the panel in both cases.
     */
    public interface CancelPanelListener {
        void onCancel();
    }

    @Bind(R.id.list)
    HorizontalListView listView;
    @Bind(R.id.btn_copy)
    TextView btnCopy;
    @Bind(R.id.btn_show_qr)
    TextView btnShowQr;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;


    AdapterShareList adapter;

    private String webUrl;
    private String title;
    private String content;

    private Job job;

    private CancelPanelListener cancelPanelListener;

    public ViewSharePanel(Context context) {
        super(context);
    }

    public ViewSharePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewSharePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewSharePanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Binding must run before the list is used, because listView is null until ButterKnife fills
     * the bound fields.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        ShareSDK.initSDK(getContext());

        adapter = new AdapterShareList(getContext());
        adapter.setItems(ShareItem.getDefaultItems(getContext()));
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The clicked position is mapped back to its ShareItem through the adapter, so the list
        // order is the order of ShareItem.getDefaultItems.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shareWithShareItem((ShareItem) adapter.getItem(position));
            }
        });
    }

    final void shareWithShareItem(ShareItem item) {
        // Reads the field once so every parameter below uses the same URL.
        final String local_webUrl = webUrl;
        if (item.getType().equals("more")) {
            //更多
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            if (TextUtils.isEmpty(title)) {
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "职讯网");
            } else {
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            }
            // The default prefix is joined straight to the title and URL with no separator, and a
            // null URL is appended as the text "null".
            shareIntent.putExtra(Intent.EXTRA_TEXT, "职讯网" + (TextUtils.isEmpty(title) ? "" : title) + local_webUrl);

            // Needed because the chooser is started from whatever activity AppUtil reports as top,
            // not from this view's context.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The chooser dialog title is the URL itself.
            AppUtil.getTopActivity().startActivity(
                    Intent.createChooser(
                            shareIntent,
                            local_webUrl
                    )
            );
        } else {
            //分享到第三方
            Platform plat = ShareSDK.getPlatform(item.getType());
            // Results for this platform come back to onComplete, onError or onCancel below.
            plat.setPlatformActionListener(this);

            Platform.ShareParams sp = new Platform.ShareParams();

            if (item.getType().equals("QZone")) {
                sp.setSite("职讯");
                sp.setSiteUrl("http://www.jobapp.example");
            }

            // The title link is only set for a non-empty URL; platforms that need a URL get it
            // separately further down.
            if (!TextUtils.isEmpty(local_webUrl)) {
                sp.setTitleUrl(local_webUrl);  // 标题的超链接
            }

            // The default is written back into the field, so later shares and getContent return it
            // too.
            if (TextUtils.isEmpty(content)) {
                content = "来自职讯网的内容分享";
            }
            if (TextUtils.isEmpty(title)) {
                sp.setTitle("职讯网");
                sp.setText(content);
            } else {
                // Sina Weibo gets no separate title; the title, content, a mention and the URL are
                // packed into the text.
                if (item.getType().equals("SinaWeibo")) {
                    sp.setText(title + "\n  " + content + "  @职讯网  " + local_webUrl);
                } else {
                    sp.setTitle(title);
                    sp.setText(content);
                }
            }

            // WeChat targets get the URL and a logo bitmap decoded from a local drawable; Sina
            // Weibo gets no image; every other platform gets the remote logo URL.
            if (item.getType().equals("Wechat")
                    || item.getType().equals("WechatMoments")
                    ) {
                sp.setUrl(local_webUrl);

                // The cast assumes the logo_for_share resource decodes to a BitmapDrawable.
                Bitmap logo = ((BitmapDrawable) getResources().getDrawable(R.drawable.logo_for_share)).getBitmap();
                sp.setImageData(logo);
            } else if (!item.getType().equals("SinaWeibo")) {
                sp.setImageUrl("http://config.jobapp.example/logo_for_share.png");
            }

            sp.setShareType(4);
            plat.share(sp);
        }
    }

    @OnClick(R.id.btn_cancel)
    public void cancel() {
        if (cancelPanelListener != null) {
            cancelPanelListener.onCancel();
        }
    }

    /**
     * Copies only a non-empty URL; with an empty or null URL nothing is copied and no toast
     * appears.
     */
    @OnClick(R.id.btn_copy)
    public void copyLink() {
        // Only API levels above 11 use android.content.ClipboardManager, so level 11 itself still
        // takes the android.text branch.
        if (Build.VERSION.SDK_INT > 11) {
            android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getContext().getSystemService
                    (Context.CLIPBOARD_SERVICE);
            if (!TextUtils.isEmpty(webUrl)) {
                clipboardManager.setText(webUrl);
                UIManager.getInstance().showNoticeToastStr("链接已经复制到剪切版");
            }
        } else {
            android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getContext().getSystemService
                    (Context.CLIPBOARD_SERVICE);
            if (!TextUtils.isEmpty(webUrl)) {
                clipboardManager.setText(webUrl);
                UIManager.getInstance().showNoticeToastStr("链接已经复制到剪切版");
            }
        }
    }

    /**
     * Only a successful share asks the host to close the panel; errors and cancels below just show
     * a toast and leave it open.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        if (cancelPanelListener != null) {
            cancelPanelListener.onCancel();
        }
        UIManager.getInstance().showNoticeToastStr("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        UIManager.getInstance().showNoticeToastStr("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        UIManager.getInstance().showNoticeToastStr("取消分享");
    }


    /**
     * Starts the SDK again on each attach, pairing with the stop on detach, because
     * onFinishInflate runs only once.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ShareSDK.initSDK(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the SDK that onAttachedToWindow started, so the two calls follow this view's
        // attachment to the window.
        ShareSDK.stopSDK();
    }

    public String getContent() {
        return content;
    }

    public Job getJob() {
        return job;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJob(Job job) {
        this.job = job;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The argument must be non-null because contains is called on it, and it must be set after
     * inflation because it toggles btnShowQr. The QR button shows only when the URL contains the
     * download path.
     */
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;

        //是下载链接时才显示二维码按钮
        if (this.webUrl.contains("http://jobapp.example/download/")) {
            btnShowQr.setVisibility(View.VISIBLE);
        } else {
            btnShowQr.setVisibility(View.GONE);
        }
    }

    /**
     * Encodes the URL as a QR bitmap, draws it onto the qr_frame background, places the launcher
     * icon in the centre, then shows the result in a dialog with a caption.
     */
    @OnClick(R.id.btn_show_qr)
    public void showWebQR() {
        if (!TextUtils.isEmpty(webUrl)) {
            final String local_webUrl = webUrl;
            String img_url = local_webUrl;
            QrCodeEncoder e = new QrCodeEncoder(img_url);
            Bitmap b = e.encode();
            b = ImageUtils.addIconToBackground(getContext(), R.drawable.qr_frame, b);
            b = ImageUtils.addIconToBackgroundCenter(getContext(), R.mipmap.ic_launcher, b);
            new DialogQRAdd.Builder(getContext()).bitmapAndText(b, "扫描二维码，下载职讯").show();
        }
    }


    /**
     * May stay null, in which case the cancel button and a successful share do not close the
     * panel.
     */
    public void setCancelPanelListener(CancelPanelListener cancelPanelListener) {
        this.cancelPanelListener = cancelPanelListener;
    }
}
