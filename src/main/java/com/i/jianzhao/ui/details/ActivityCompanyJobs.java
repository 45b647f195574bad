/*
 * Opens a company's job list from a data URI whose company query parameter holds the company as
 * JSON. initDate parses it, and getContentFragment hands the parsed company to
 * FragmentJobCompanyList.
 */
package com.i.jianzhao.ui.details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.i.api.model.job.Company;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.StringUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSimpleActivity;
import com.i.jianzhao.system.UIManager;

public class ActivityCompanyJobs extends BaseSimpleActivity {

    /**
     * Parsed from the launch URI in initDate; stays null when no company parameter arrives.
     */
    Company company;

    @Override
    public Fragment getContentFragment() {
        return FragmentJobCompanyList.newInstance(company);
    }

    @Override
    public void initDate() {
        super.initDate();

        if (getIntent() != null) {
            if (getIntent().getData() != null) {
                String companyStr = getIntent().getData().getQueryParameter("company");
                if (!StringUtil.isEmpty(companyStr)) {
                    company = JsonUtil.getInstance().fromJson(companyStr, Company.class);
                }
            }
        }
        // A missing URI or parameter, or a company without an id, closes the screen with the same
        // not-exist notice.
        if (company == null) {
            finish();
            UIManager.getInstance().showNoticeToastId(R.string.company_not_exit);
        } else {
            if (TextUtils.isEmpty(company.getId())) {
                finish();
                UIManager.getInstance().showNoticeToastId(R.string.company_not_exit);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
