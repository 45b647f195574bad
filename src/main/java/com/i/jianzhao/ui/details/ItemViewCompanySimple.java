/*
 * Fills a company row with a round logo, the company name and its info line, and hides the whole
 * row when no company is given. bindItem reads only getLogoUrlByWidth, getName and
 * companyInfoString from the Company. The bound views have to exist before bindItem runs.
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

public class ItemViewCompanySimple extends BaseItemView<Company> {
    @Bind(R.id.logo_image)
    ImageView logoImage;
    @Bind(R.id.company_name_text_view)
    TextView companyNameTextView;
    @Bind(R.id.info_view)
    TextView companyInfoTextView;

    public ItemViewCompanySimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewCompanySimple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewCompanySimple(Context context) {
        super(context);
    }

    @Override
    public void bindItem(Company company) {

        // A null company hides the row instead of throwing, which the list variant of this row
        // does not do.
        if (company == null) {
            setVisibility(GONE);
            return;
        }
        // Visibility is set back on every bind, so a row hidden by an earlier null shows again.
        setVisibility(VISIBLE);

        // The logo is drawn as a 40dp square and clipped to a circle, with the source image
        // requested at width 150. The default logo shows until loading finishes.
        Ion.with(logoImage)
                .placeholder(R.drawable.default_logo)
                .resize(DensityUtil.dip2px(getContext(), 40), DensityUtil.dip2px(getContext(), 40))
                .transform(new CircleTransformation(1000))

                .load(company.getLogoUrlByWidth(150));

        companyNameTextView.setText(company.getName());
        companyInfoTextView.setText(company.companyInfoString);
    }
}
