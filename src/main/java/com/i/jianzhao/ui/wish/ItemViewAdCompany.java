/*
 * Renders a company advertisement with a cropped image, its brief text and a countdown to the ad's
 * end time.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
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

public class ItemViewAdCompany extends BaseItemView<AdItemWrap> {
    @Bind(R.id.ad_image)
    ImageView imageView;

    @Bind(R.id.text_view)
    TextView textView;

    @Bind(R.id.textViewEndTime)
    CountDownTextView textViewTime;

    public ItemViewAdCompany(Context context) {
        super(context);
    }

    public ItemViewAdCompany(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewAdCompany(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewAdCompany(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(AdItemWrap item) {
        // The image loads asynchronously and center-cropped; the text and countdown are set
        // straight after.
        Ion.with(imageView).centerCrop().load(item.getAdItem().getImg_url());
        textView.setText(item.getAdItem().getBrief());
        // The end time is passed on exactly as the ad model returns it.
        textViewTime.bindTime(item.getAdItem().getEndTime());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // The height is 380/750 of the screen width, e.g. 720px wide gives 720 × 380 / 750.0 =
        // 364.8, cut to 364px.
        lp.height = (int) (DensityUtil.getScreenWidth(getContext()) * 380 / 750.0);
    }
}
