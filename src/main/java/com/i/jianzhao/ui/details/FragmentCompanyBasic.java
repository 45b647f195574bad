/*
 * Shows a company's basic details in a header inside a scroll view. The company and the scroll
 * callback may both arrive before the view exists, so both are kept in fields and applied in
 * onViewCreated after binding.
 */
package com.i.jianzhao.ui.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.job.Company;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseFragment;
import com.i.jianzhao.util.FadingToolBar.view.ObservableScrollView;
import com.i.jianzhao.util.FadingToolBar.view.OnScrollChangedCallback;

/**
 * 企业详情的基本信息页面
 */
public class FragmentCompanyBasic extends BaseFragment {
    @Bind(R.id.header)
    HeaderCompanyDetail header;

    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;

    public int scrollIndex = 0;
    /**
     * Attached only in onViewCreated, so a callback set after the view is created is never handed
     * to the scroll view.
     */
    OnScrollChangedCallback callback;

    private Company company;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_company_basic, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because the header and scroll view fields are used just
        // below.
        ButterKnife.bind(this, view);

        // Passes the stored company, which is still null if setCompany has not been called yet.
        header.setCompany(company);

        if (callback != null) {
            scrollView.setOnScrollChangedCallback(callback);
        }
    }

    /**
     * Applies to header only if it is bound already. The stored value is applied again in onViewCreated.
     */
    public void setCompany(Company company) {
        this.company = company;
        if (header != null) {
            header.setCompany(company);
        }
    }

    public void setOnScrollChangedCallBack(OnScrollChangedCallback callback) {
        this.callback = callback;
    }

}
