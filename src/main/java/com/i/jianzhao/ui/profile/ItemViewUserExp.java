/*
 * Shows one UserExp entry. bindItem sizes the header and the description to the screen width minus
 * 30dp, then copies the title, job name, description and duration text from the item into the
 * views.
 */
package com.i.jianzhao.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.i.api.model.UserExp;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;

public class ItemViewUserExp extends BaseItemView<UserExp> {
    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.sub_title_view)
    TextView subTitleView;
    @Bind(R.id.desc_view)
    TextView descView;
    @Bind(R.id.duration_view)
    TextView durationView;

    @Bind(R.id.header_view)
    LinearLayout headerView;
    public ItemViewUserExp(Context context) {
        super(context);
    }

    public ItemViewUserExp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewUserExp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewUserExp(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(UserExp item) {
        // Both widths are written into the existing layout params, so the views must already have
        // params, as inflated children do. Example: if 30dp is 90px on a 1080px-wide screen, both
        // widths become 990px.
        headerView.getLayoutParams().width= DensityUtil.getScreenWidth(getContext())- DensityUtil.dip2px(getContext(),30);
        descView.getLayoutParams().width= DensityUtil.getScreenWidth(getContext())- DensityUtil.dip2px(getContext(),30);

        titleView.setText(item.getTitle());
        subTitleView.setText(item.getJobName());
        descView.setText(item.getDescription());
        durationView.setText(item.getDurationText());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }
}
