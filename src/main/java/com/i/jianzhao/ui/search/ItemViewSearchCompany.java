/*
 * Shows one company in the search results. bindItem loads the company's logo into logoView with a
 * circle transformation and writes its name. It writes the job count only when the company carries
 * a comment wrapper. The three view fields are assigned by ItemViewSearchCompany$$ViewBinder
 * before bindItem can use them.
 */
package com.i.jianzhao.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.koushikdutta.ion.Ion;
import com.i.api.model.job.Company;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.util.CircleTransformation;

public class ItemViewSearchCompany extends BaseItemView<Company> {

    @Bind(R.id.logoView) ImageView logoView;
    @Bind(R.id.nameView) TextView nameView;
    @Bind(R.id.jobCountView) TextView jobCountView;

    public ItemViewSearchCompany(Context context) {
        super(context);
    }

    public ItemViewSearchCompany(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSearchCompany(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewSearchCompany(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(Company item) {
        // Ion shows the default company logo until the image at the URL for width 200 loads, then
        // applies CircleTransformation to it.
        Ion.with(logoView).placeholder(R.drawable.default_company_logo).transform(new CircleTransformation(1000)).load(item.getLogoUrlByWidth(200));
        nameView.setText(item.getName());
        // Without a wrapper, jobCountView is not touched and keeps whatever text it last had.
        if (null != item.getJobCommentWrapper()) {
            // The count as text: setText(int) would take it for a string resource id.
            jobCountView.setText(String.valueOf(item.getJobCommentWrapper().getTotalCount()));
        }
    }
}
