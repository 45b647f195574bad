/*
 * Renders one job application as a compact row built from the job it contains: company logo and
 * name with the title, salary with city, update time and a job-type label.
 */
package com.i.jianzhao.ui.details;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.koushikdutta.ion.Ion;
import com.i.api.model.job.Job;
import com.i.api.model.wish.Delivery;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.ResUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.util.CircleTransformation;

public class ItemViewSimpleDelivery extends BaseItemView<Delivery> {
    @Bind(R.id.img_company_logo)
    ImageView companyLogoView;
    @Bind(R.id.tv_delivery_title)
    TextView titleView;
    @Bind(R.id.tv_salary)
    TextView salaryView;
    @Bind(R.id.tv_time)
    TextView timeView;
    @Bind(R.id.tv_job_type)
    TextView jobTypeView;

    public ItemViewSimpleDelivery(Context context) {
        super(context);
    }

    public ItemViewSimpleDelivery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSimpleDelivery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewSimpleDelivery(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(Delivery item) {
        // Both the delivery and its job are dereferenced directly, so neither may be null.
        Job job = item.getJob();
        if (job.getCompany() != null) {
            // The logo is loaded at 32 dp on each side from the URL chosen for width 100 and drawn
            // through CircleTransformation, with the default company logo shown until it arrives.
            Ion.with(companyLogoView).placeholder(R.drawable.default_company_logo)
                    .resize(DensityUtil.dip2px(getContext(), 32.0F), DensityUtil.dip2px(getContext(), 32.0F))
                    .transform(new CircleTransformation(1000))
                    .load(job.getCompany().getLogoUrlByWidth(100));
            // For example, company "Shop" and title "Cook" give "Shop - Cook"; without a company
            // only the title is shown and no logo is loaded.
            titleView.setText(job.getCompany().getName() + " - " + job.getTitle());
        } else {
            titleView.setText(job.getTitle());
        }
        if (job.getCity() != null) {
            // The city follows the salary after three spaces, e.g. "5k   City"; without a city
            // only the salary text is shown.
            salaryView.setText(job.getSalaryDescString() + "   " + job.getCity());
        } else {
            salaryView.setText(job.getSalaryDescString());
        }
        // Without an update time the time view is not touched and keeps its previous text.
        if (job.getUpdateAt() != null) {
            timeView.setText(job.getUpdateString(getContext()));
        }
        // The type label is shown only for a non-empty type other than "full". Its text is the
        // localized string looked up with prefix "type_" and the type.
        if (!TextUtils.isEmpty(job.getType())) {
            jobTypeView.setText(ResUtil.localizedStringWithPrefix("type_", job.getType(), getContext()));
            if (!job.getType().equals("full")) {
                jobTypeView.setVisibility(VISIBLE);
            } else {
                jobTypeView.setVisibility(GONE);
            }
        } else {
            jobTypeView.setVisibility(GONE);
        }
    }
}
