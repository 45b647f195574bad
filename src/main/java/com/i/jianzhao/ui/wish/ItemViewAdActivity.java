/*
 * Renders an activity advertisement: an image scaled to the screen width at a fixed aspect, a
 * title, and a subtitle that hides when the brief is empty.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.koushikdutta.ion.Ion;
import com.i.api.model.activity.AdItemWrap;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;

public class ItemViewAdActivity extends BaseItemView<AdItemWrap> {
    @Bind(R.id.ad_image)
    ImageView imageView;
    @Bind(R.id.textViewTitle)
    TextView textTitleView;
    @Bind(R.id.textViewSubTitle)
    TextView textSubTitleView;


    public ItemViewAdActivity(Context context) {
        super(context);
    }

    public ItemViewAdActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewAdActivity(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewAdActivity(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(AdItemWrap item) {
        // The image loads asynchronously and center-cropped, while the texts below are set at
        // once.
        Ion.with(imageView).centerCrop().load(item.getAdItem().getImg_url());
        textTitleView.setText(item.getAdItem().getTitle());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the subtitle; visibility
        // is set in both branches because the view can be bound again with another item.
        if(TextUtils.isEmpty(item.getAdItem().getBrief())) {
            textSubTitleView.setVisibility(GONE);
        } else {
            textSubTitleView.setVisibility(VISIBLE);
        }
        // The text is set even while hidden, so the view never keeps an older brief.
        textSubTitleView.setText(item.getAdItem().getBrief());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // Same 380/750 aspect as the other ad views: 1080px wide gives a 547px image height.
        lp.height = (int) (DensityUtil.getScreenWidth(getContext()) * 380 / 750.0);
    }
}
