package com.i.jianzhao.ui.setting;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.i.core.utils.JsonUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.model.SettingGroup;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UrlMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen. Its rows come from the raw JSON list of setting groups that getJsonContentId
 * names, drawn by AdapterSetting, which keeps the toggles in the global preferences; a tapped
 * "func" row lands in onSettingFunc. The bottom view logs out.
 */
public class ActivitySetting extends BaseSwipeBackActivity {

    /**
     * The func values of the raw settings files.
     */
    public static final String FUNC_ACCOUNT = "account";
    public static final String FUNC_PASSWORD = "password";
    public static final String FUNC_FEEDBACK = "feedback";
    public static final String FUNC_SCORE = "score";
    public static final String FUNC_ABOUT = "about";

    @Bind(R.id.settingList) ListView settingList;
    @Bind(R.id.bottomView) RelativeLayout bottomView;

    AdapterSetting adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTitle(R.string.action_settings);
        // Headers go in before the adapter is set.
        initHeader();

        List<SettingGroup> groups = JsonUtil.getInstance().jsonObjectFromRawFile(this, getJsonContentId(),
                new TypeToken<List<SettingGroup>>() {
                }.getType());
        if (groups == null) {
            groups = new ArrayList<SettingGroup>();
        }
        adapter = new AdapterSetting(this, groups, new AdapterSetting.SettingItemClickListener() {
            @Override
            public void onClick(String func) {
                onSettingFunc(func);
            }
        });
        settingList.setAdapter(adapter);
    }

    /**
     * Adds what the screen shows above the rows. This screen has none.
     */
    protected void initHeader() {
    }

    /**
     * The raw JSON resource holding this screen's setting groups.
     */
    protected int getJsonContentId() {
        return R.raw.settings;
    }

    /**
     * Runs a tapped "func" row. An unknown func does nothing.
     */
    protected void onSettingFunc(String func) {
        if (FUNC_ACCOUNT.equals(func)) {
            UrlMap.startActivityWithUrl(UrlMap.URL_PROFILE_SETTING_PASSWORD);
        } else if (FUNC_PASSWORD.equals(func)) {
            // The reset screen starts from the account's mobile number.
            String mobile = AccountStore.getCurrentUser(this).getMobile();
            UrlMap.startActivityWithUrl(UrlMap.getUrlResetPassword(mobile, null, null));
        } else if (FUNC_FEEDBACK.equals(func)) {
            UrlMap.startActivityWithUrl(UrlMap.URL_FEED_BACK);
        } else if (FUNC_SCORE.equals(func)) {
            UIManager.getInstance().gotoScore();
        } else if (FUNC_ABOUT.equals(func)) {
            UrlMap.startActivityWithUrl(UrlMap.URL_ABOUT);
        }
    }

    @OnClick(R.id.bottomView)
    public void loginOut() {
        AccountStore.getInstance().loginOut(this);
    }
}
