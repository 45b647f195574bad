/*
 * Fills a compact company row with a round logo, a title and an info line taken from a Company. It
 * draws the same data as the simple company row but at a smaller logo size. The bound views have
 * to exist before bindItem runs.
 */
package com.i.jianzhao.ui.details;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.koushikdutta.ion.Ion;
import com.i.api.model.job.Company;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.util.CircleTransformation;

public class ItemViewCompanySimpleList extends BaseItemView<Company> {
    @Bind(R.id.company_logo_view)
    ImageView companyLogoView;

    public ItemViewCompanySimpleList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ItemViewCompanySimpleList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewCompanySimpleList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewCompanySimpleList(Context context) {
        super(context);
    }

    @Bind(R.id.title_view)
    TextView titleView;

    @Bind(R.id.info_view)
    TextView infoView;

    /**
     * There is no null check, so a null company throws at the first getLogoUrlByWidth call.
     * Callers must pass a real Company.
     */
    @Override
    public void bindItem(Company company) {

        // The logo is drawn as a 30dp square and clipped to a circle, with the source image
        // requested at width 60. The default logo shows until loading finishes.
        Ion.with(companyLogoView)
                .placeholder(R.drawable.default_logo)
                .resize(DensityUtil.dip2px(getContext(), 30), DensityUtil.dip2px(getContext(), 30))
                .transform(new CircleTransformation(1000))
                .load(company.getLogoUrlByWidth(60));

        // The name goes into the title view, and the precomputed companyInfoString goes into the
        // info line.
        titleView.setText(company.getName());
        infoView.setText(company.companyInfoString);
    }
}
