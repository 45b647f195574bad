/*
 * Shows a web advertisement as a full-width banner whose height keeps a fixed 174:750 ratio to its
 * width. The image is loaded through Ion, resized to exactly that size.
 */
package com.i.jianzhao.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.Bind;

import com.koushikdutta.ion.Ion;
import com.i.api.model.WebAd;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;

/**
 * @className ItemViewWebAd
 */
public class ItemViewWebAd extends BaseItemView<WebAd> {
    /**
     * Ad last shown; it lets a repeat bind of the same image URL skip the reload.
     */
    WebAd webAd;

    @Bind(R.id.imageView) ImageView imageView;


    public ItemViewWebAd(Context context) {
        super(context);
    }

    public ItemViewWebAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewWebAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewWebAd(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(WebAd webAd) {
        // URLs are compared, not the ad objects, so a different WebAd with the same image also
        // skips the layout and load work.
        if (this.webAd != null && this.webAd.getImageUrl().equals(webAd.getImageUrl())) {
            return;
        }
        this.webAd = webAd;
        imageView.getLayoutParams().width = DensityUtil.getScreenWidth(getContext());
        // Example: a 1080-wide screen gives 1080 * 174 / 750 = 250.56, which the cast truncates to
        // 250.
        imageView.getLayoutParams().height = (int) (DensityUtil.getScreenWidth(getContext()) * 174/ 750f);
        Ion.with(imageView).resize(imageView.getLayoutParams().width, imageView.getLayoutParams().height).load(webAd.getImageUrl());
    }
}
