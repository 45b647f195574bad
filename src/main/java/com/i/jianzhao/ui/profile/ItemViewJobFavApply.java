/*
 * Shows one Job in a row: a logo and a company-prefixed title, a salary line with an optional
 * city, the update time and a job-type label. Each view's content or visibility is set on every
 * path through bindItem, so binding another job replaces the earlier state.
 */
package com.i.jianzhao.ui.profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.koushikdutta.ion.Ion;
import com.i.api.model.job.Job;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.ResUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.util.CircleTransformation;

public class ItemViewJobFavApply extends BaseItemView<Job> {
    @Bind(R.id.iv_company_logo)
    ImageView companyLogoView;
    @Bind(R.id.tv_job_title)
    TextView titleView;
    @Bind(R.id.tv_salary)
    TextView salaryView;
    @Bind(R.id.tv_time)
    TextView timeView;
    @Bind(R.id.tv_job_type)
    TextView jobTypeView;

    public ItemViewJobFavApply(Context context) {
        super(context);
    }

    public ItemViewJobFavApply(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewJobFavApply(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewJobFavApply(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(Job item) {
        if (item.getCompany()!=null) {
            // round 30dp company logo with a placeholder while loading
            Ion.with(companyLogoView).placeholder(R.drawable.ic_default_company)
                    .resize(DensityUtil.dip2px(getContext(), 30),DensityUtil.dip2px(getContext(), 30))
                    .transform(new CircleTransformation(1000))
                    .load(item.getCompany().getLogoUrlByWidth(60));
            // Example: company name X and title Y show as "X - Y".
            titleView.setText(item.getCompany().getName()+" - "+item.getTitle());
        }else{
            // With no company, the logo is cleared to nothing rather than set to the placeholder,
            // and the title stands alone.
            companyLogoView.setImageDrawable(null);
            titleView.setText(item.getTitle());
        }

        // This runs after the logo is set, so a hidden avatar stays gone even when a company
        // exists.
        if (item.isHiddenAvatar()){
            companyLogoView.setVisibility(View.GONE);
        }else{
            companyLogoView.setVisibility(View.VISIBLE);
        }
        if (item.getCity()!=null) {
            // Three spaces separate the salary and the city. A null city leaves the salary alone,
            // with no trailing spaces.
            salaryView.setText(item.getSalaryDescString()+"   "+item.getCity());
        }else{
            salaryView.setText(item.getSalaryDescString());
        }
        // A null updateAt clears the time text.
        if (item.getUpdateAt()!=null) {
            timeView.setText(item.getUpdateString(getContext()));
        }else{
            timeView.setText("");
        }

        if (!TextUtils.isEmpty(item.getType())) {
            jobTypeView.setText(ResUtil.localizedStringWithPrefix("type_", item.getType(), getContext()));

            // The text is set for any non-empty type, but the label is visible only when the type
            // is not exactly "full". Example: "full" gets its localized text yet stays hidden.
            if (!item.getType().equals("full")) {
                jobTypeView.setVisibility(View.VISIBLE);
            } else {
                jobTypeView.setVisibility(View.GONE);
            }
        } else {
            jobTypeView.setVisibility(View.GONE);
        }
    }
}
