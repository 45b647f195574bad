/*
 * A row view that shows one Job in the search results: its title, update time, salary, city, tags,
 * and the company's name and round logo. bindItem sets every view on each call and clears or hides
 * those without data. This keeps a recycled row from showing text from the job it displayed
 * before.
 */
package com.i.jianzhao.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.koushikdutta.ion.Ion;
import com.i.api.model.job.Job;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.util.CircleTransformation;

public class ItemViewJobSearch extends BaseItemView<Job> {

    @Bind(R.id.logo_view)
    ImageView logoView;

    @Bind(R.id.name_view)
    TextView nameView;

    @Bind(R.id.title_view)
    TextView titleView;

    @Bind(R.id.salary_info_view)
    TextView salaryInfoView;

    @Bind(R.id.location_view)
    TextView locationView;

    @Bind(R.id.tags_view)
    TextView tagsView;

    @Bind(R.id.time_view)
    TextView timeView;

    public ItemViewJobSearch(Context context) {
        super(context);
    }

    public ItemViewJobSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewJobSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewJobSearch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(Job item) {

        this.titleView.setText(item.getTitle());

        // The time text comes from getUpdateString only when an update time exists; otherwise the
        // text is cleared.
        if (item.getUpdateAt() != null || item.getUpdateAt() != null)
            this.timeView.setText(item.getUpdateString(this.getContext()));
        else
            this.timeView.setText("");

        this.salaryInfoView.setText(item.getSalaryDescString());
        this.locationView.setText(item.getCity());

        // TextUtils.isEmpty treats null as empty, so a job with no tag text hides the tags view.
        if (TextUtils.isEmpty(item.getJobTagString()))
            this.tagsView.setVisibility(GONE);
        else {
            this.tagsView.setVisibility(VISIBLE);
            this.tagsView.setText(item.getJobTagString());
        }

        // Without a company, the name and logo are cleared so a reused row shows no earlier company.
        if (item.getCompany() != null) {
            this.nameView.setText(item.getCompany().getName());
            // Ion shows the default logo until the image arrives, then draws it resized to 16dp
            // square and rounded by CircleTransformation.
            Ion.with(this.logoView).placeholder(R.drawable.default_logo)
                    .resize(DensityUtil.dip2px(this.getContext(), 16), DensityUtil.dip2px(this.getContext(), 16))
                    .transform(new CircleTransformation(1000))
                    .load(item.getCompany().getLogoUrlByWidth(30));
        } else {
            this.nameView.setText("");
            this.logoView.setImageResource(R.drawable.default_logo);
        }
    }
}
