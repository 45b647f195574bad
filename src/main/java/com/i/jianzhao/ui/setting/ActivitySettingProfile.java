/*
 * Profile settings screen that keeps ActivitySetting's behavior but reads its entries from the
 * settings_profiles raw resource. It also puts a password header built from the current account's
 * user above the list and hides the bottom view.
 */
package com.i.jianzhao.ui.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.i.jianzhao.R;
import com.i.jianzhao.system.AccountStore;

public class ActivitySettingProfile extends ActivitySetting {

    @Bind(R.id.bottomView) RelativeLayout bottomView;
    @Bind(R.id.settingList) ListView settingList;

    @Override
    protected void initHeader() {
        HeaderSettingPassword headerSettingPassword = HeaderSettingPassword.newInstance(this, AccountStore.getInstance().getCurrentAccount(this).getUser());
        settingList.addHeaderView(headerSettingPassword);
        bottomView.setVisibility(View.GONE);
    }

    @Override
    protected int getJsonContentId() {
        return R.raw.settings_profiles;
    }

}
