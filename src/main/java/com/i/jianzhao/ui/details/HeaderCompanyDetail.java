/*
 * Shows a company's detail header: website row, images, introduction, basic info with address,
 * keyword tags, job list, slogan and products. newInstance inflates the layout, whose
 * onFinishInflate binds the child views, and only then calls setCompany. That ordering means
 * setCompany must never run before inflation has finished. The company given to setCompany is kept
 * in mCompany and read later by openWeb when the website button is clicked.
 */
package com.i.jianzhao.ui.details;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.job.Company;
import com.i.core.utils.StringUtil;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.other.WebViewActivity;

public class HeaderCompanyDetail extends RelativeLayout {

    @Bind(R.id.companyBasicContentItemView)
    ItemViewSimple basicIntroductionView;

    @Bind(R.id.companyContentItemView)
    ItemViewSimple introductionView;

    @Bind(R.id.companyJobsContentView)
    ViewJobsContent contentItemView;

    @Bind(R.id.imagesItemView)
    ImagesItemView imagesView;

    @Bind(R.id.keywordsContentView)
    ViewTags tagsView;

    @Bind(R.id.productsContent)
    ViewProducts viewProducts;

    @Bind(R.id.sloganContentView)
    ItemViewSimple slogenInfo;

    @Bind(R.id.webSiteContent)
    View webSiteContent;

    @Bind(R.id.webSiteInfoTextView)
    TextView webSiteTextView;

    /**
     * Set only by setCompany with a non-null company, and read by openWeb.
     */
    private Company mCompany;

    public HeaderCompanyDetail(Context context) {
        super(context);
    }

    public HeaderCompanyDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderCompanyDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderCompanyDetail(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The inflate root is null, so the layout's root element must itself be a HeaderCompanyDetail
     * or the cast throws ClassCastException.
     */
    public static HeaderCompanyDetail newInstance(Company company, Context context) {
        HeaderCompanyDetail v = (HeaderCompanyDetail) HeaderCompanyDetail.inflate(context, R.layout.view_company_header_detail, null);
        v.setCompany(company);
        return v;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.openWebButton)
    public void openWeb() {
        // UrlMap turns the company's website into a URL for WebViewActivity, which is then opened
        // with the push-in transition.
        UrlMap.startActivityWithUrl(UrlMap.getUrlWebViewByUrl(mCompany.getWebSite()),
                WebViewActivity.class, TransactionUtil.Transaction.PUSH_IN);
    }


    public void setCompany(Company company) {
        if (company == null) {
            // INVISIBLE rather than GONE keeps the header's space in the layout. The previous
            // mCompany and child contents are left as they were.
            this.setVisibility(INVISIBLE);
        } else {
            this.setVisibility(VISIBLE);
            this.mCompany = company;

            // decorate runs on the stored company before any getter below is read.
            mCompany.decorate(getContext());
            if (StringUtil.isEmpty(company.getWebSite())) {
                webSiteContent.setVisibility(GONE);
                // The text is cleared as well, so no earlier company's address stays in the hidden
                // row.
                webSiteTextView.setText("");
            } else {
                webSiteContent.setVisibility(VISIBLE);
                webSiteTextView.setText(mCompany.getWebSite());
            }
            imagesView.setImages(company.getImages()); //显示图片
            introductionView.setContent(getResources().getString(R.string.company_introduction), company.getIntroduction()); //显示介绍
            basicIntroductionView.setContent(
                    getResources().getString(R.string.company_basic_info),
                    mCompany.getCompanyDetailAddress()
            ); //显示基本信息
            tagsView.setTags(mCompany.getTags()); //设置关键词
            // With no job list the jobs view is not touched, so it keeps whatever an earlier
            // setCompany call put there.
            if (company.getJobs() != null) {
                contentItemView.setCompany(company);
                contentItemView.setJobWraps(company.getJobs());
            }
            slogenInfo.setContent(getResources().getString(R.string.slogen_header), company.getSlogan()); //设置slogen信息
            viewProducts.bindProducts(company.getProducts(), LayoutInflater.from(getContext())); //设置产品的展示
        }
    }
}
