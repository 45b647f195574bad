/*
 * Fills a compact company header with name, background picture, round logo and summary text. The
 * child views are bound in onFinishInflate, after which setCompany can be called. setCompany sets
 * the texts at once and starts Ion image loads that finish asynchronously into the two image
 * views.
 */
package com.i.jianzhao.ui.details;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.koushikdutta.ion.Ion;
import com.i.api.model.job.Company;
import com.i.jianzhao.R;
import com.i.jianzhao.util.CircleTransformation;

public class HeaderCompanySimple extends RelativeLayout {

    @Bind(R.id.nameTextView)
    TextView nameTextView;

    @Bind(R.id.bbBackgroundImageView)
    ImageView bgImageView;

    @Bind(R.id.logoImageView)
    ImageView logoImageView;

    @Bind(R.id.typeContitionView)
    TextView infoTextView;

    public HeaderCompanySimple(Context context) {
        super(context);
    }

    public HeaderCompanySimple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderCompanySimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderCompanySimple(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * company must not be null, since every step reads from it. The logo URL is requested at width
     * 200, matching the 200 by 200 resize. The circle transform is given Color.alpha(0), which
     * evaluates to 0, a fully transparent colour.
     */
    public void setCompany(Company company) {
        nameTextView.setText(company.getName());
        // background image
        Ion.with(bgImageView).centerCrop()
                .load(company.getBg_url());
        // circular logo, 200x200, with default logo as placeholder
        Ion.with(logoImageView)
                .placeholder(R.drawable.bg_default_logo)
                .resize(200, 200)
                .transform(new CircleTransformation(1000, Color.alpha(0)))
                .load(company.getLogoUrlByWidth(200));
        // companyInfoString is read directly as a field, not through a getter; TextView shows a
        // null value as empty text.
        infoTextView.setText(company.companyInfoString);
    }
}
