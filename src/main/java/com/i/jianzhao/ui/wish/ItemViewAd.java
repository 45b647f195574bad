/*
 * Renders a list advertisement as a single image whose height follows the screen width.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.koushikdutta.ion.Ion;
import com.i.api.model.activity.AdItemWrap;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;

public class ItemViewAd extends BaseItemView<AdItemWrap> {

    @Bind(R.id.ad_image)
    ImageView imageView;

    public ItemViewAd(Context context) {
        super(context);
    }

    public ItemViewAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewAd(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(AdItemWrap item) {
        // Ion loads the ad's image URL asynchronously into the view, center-cropped to fill its
        // bounds.
        Ion.with(imageView).centerCrop().load(item.getAdItem().getImg_url());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The height is 380/750 of the screen width, e.g. 1080 × 380 / 750.0 = 547.2, cut to
        // 547px; it is set after inflation so the first layout uses it.
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = (int) (DensityUtil.getScreenWidth(getContext()) * 380 / 750.0);
    }
}
