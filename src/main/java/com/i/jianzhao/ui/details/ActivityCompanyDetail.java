/*
 * Shows one company's detail screen. The company comes from the launching URI, is fetched in full
 * when the view first appears, and then drives a header, a follow toggle, a share menu and a
 * two-page pager under a toolbar that fades as the content scrolls. The inner adapter creates the
 * two page fragments lazily and keeps them in activity fields, so the page listener and network
 * callbacks can reach them. Each fragment reports its scroll position, which is saved on the
 * fragment and pushed to the outer scroll view. Most handlers read the company field, which
 * initData sets first in onCreate.
 */
package com.i.jianzhao.ui.details;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.CompanyBenefit;
import com.i.api.model.base.BaseStatus;
import com.i.api.model.job.Company;
import com.i.api.request.CompanyBenefitRequest;
import com.i.api.request.CompanyDetailRequest;
import com.i.api.request.CompanyFollowRequest;
import com.i.api.request.CompanyUnFollowRequest;
import com.i.api.request.base.BaseCallback;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.StringUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseFragment;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.share.SharePopWindow;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UMengKey;
import com.i.jianzhao.ui.view.BaseToolbar;
import com.i.jianzhao.ui.view.DialogAsyncTask;
import com.i.jianzhao.ui.view.ViewPagerScrollView;
import com.i.jianzhao.util.FadingToolBar.FadingToolBarHelper;
import com.i.jianzhao.util.FadingToolBar.view.OnScrollChangedCallback;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;

public class ActivityCompanyDetail extends BaseSwipeBackActivity {
    @Bind(R.id.toolbar)
    Toolbar toolBar;
    @Bind(R.id.toolbar_fade)
    BaseToolbar baseToolBar;
    @Bind(R.id.btn_follow)
    TextView btnFollow;

    /**
     * Starts as either a JSON-decoded company or a bare id-only stub, and reloadCompany replaces
     * it with the server's copy. isFollowing on this object decides what the follow button does.
     */
    Company company;


    TestFragmentAdapter adapter;


    @Bind(R.id.tab_basic)
    TextView tabBasicView;
    @Bind(R.id.tab_kuisi)
    TextView tabKuisiView;

    @Bind(R.id.scroll)
    ViewPagerScrollView viewPagerScrollView;

    @Bind(R.id.header_company)
    HeaderCompanySimple headerCompanySimple;

    @Bind(R.id.pager)
    ViewPager viewPager;

    @Bind(R.id.indicator)
    UnderlinePageIndicator mIndicator;

    /**
     * Built only in initScrollListener, after the first layout pass.
     */
    FadingToolBarHelper fadeHelper;

    FragmentCompanyBasic fragmentCompanyBasic;
    FragmentCompanyKuisi fragmentCompanyKuisi;

    /**
     * Button text and the company's following flag change together in both success callbacks, so
     * the next followCompany call sends the opposite request.
     */
    private void follow() {
        CompanyFollowRequest request = new CompanyFollowRequest(company.getId());
        new DialogAsyncTask<BaseStatus>(this, request) {
            @Override
            protected void onException(Exception exception) {
                super.onException(exception);
                UIManager.getInstance().showNoticeWithEx(exception);
            }

            @Override
            protected void onSuccess(BaseStatus baseStatus) {
                super.onSuccess(baseStatus);
                btnFollow.setText(R.string.followed);
                company.setFollowing(true);
            }

            @Override
            protected void onSuccessStatus(BaseStatus baseStatus) {
                super.onSuccessStatus(baseStatus);
                btnFollow.setText(R.string.followed);
                company.setFollowing(true);
            }
        }.execute();
    }

    private void unFollow() {
        ArrayList<String> list = new ArrayList<>();
        list.add(company.getId());
        // The unfollow request takes a list of ids; here it always holds just this company's id.
        CompanyUnFollowRequest request = new CompanyUnFollowRequest(list);
        new DialogAsyncTask<BaseStatus>(this, request) {
            @Override
            protected void onException(Exception exception) {
                super.onException(exception);
                UIManager.getInstance().showNoticeWithEx(exception);
            }

            @Override
            protected void onSuccess(BaseStatus baseStatus) {
                super.onSuccess(baseStatus);
                btnFollow.setText(R.string.follow_company);
                company.setFollowing(false);
            }

            @Override
            protected void onSuccessStatus(BaseStatus baseStatus) {
                super.onSuccessStatus(baseStatus);
                btnFollow.setText(R.string.follow_company);
                company.setFollowing(false);
            }
        }.execute();
    }


    @OnClick(R.id.tab_basic)
    public void changeToBasic() {
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.tab_kuisi)
    public void changeTokuisi() {
        viewPager.setCurrentItem(1);
    }

    /**
     * Toggles against the locally stored flag, not a fresh server read. If a request fails the
     * flag stays put, and the next tap retries the same action.
     */
    @OnClick(R.id.btn_follow)
    public void followCompany() {
        if (company.isFollowing()) {
            unFollow();
        } else {
            follow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * A full JSON company in the "company" query parameter takes precedence over "company_id".
     * With only an id, the stub has no name, so the share menu stays hidden until reloadCompany
     * fills it in.
     */
    public void initData() {
        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String json = uri.getQueryParameter("company");
            String id = uri.getQueryParameter("company_id");
            if (!StringUtil.isEmpty(json)) {
                company = JsonUtil.getInstance().fromJson(json, Company.class);
            } else if (!TextUtils.isEmpty(id)) {
                company = new Company();
                company.setId(id);
            }
        }
        // Neither parameter usable means there is nothing to show, so the screen closes and a
        // notice explains why.
        if (company == null) {
            this.finish();
            UIManager.getInstance().showNoticeToastId(R.string.invalid_param);
        }
    }


    /**
     * The 110 dp threshold matches the height subtracted from the pager in
     * onViewAppearedFirstTime. It is called from there because the scroll view and toolbar must
     * already be laid out.
     */
    public void initScrollListener() {
        fadeHelper = new FadingToolBarHelper()
                .scrollView(viewPagerScrollView, DensityUtil.dip2px(this, 110), baseToolBar);
        fadeHelper.initScrollObserver();
    }

    /**
     * FragmentPagerAdapter calls getItem only for a page not already held by the fragment manager.
     * Caching in the activity fields also gives the rest of the activity direct access to both
     * pages.
     */
    class TestFragmentAdapter extends FragmentPagerAdapter {
        public TestFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            if (position == 0) {
                if (fragmentCompanyBasic == null) {
                    fragmentCompanyBasic = new FragmentCompanyBasic();
                    // The basic page reduces its scroll index to two states. An index of 0 or
                    // below maps to setFirstItem(0), and any positive index, say 5, maps to
                    // setFirstItem(1). The raw index is saved for restoring on page switch.
                    fragmentCompanyBasic.setOnScrollChangedCallBack(new OnScrollChangedCallback() {
                        @Override
                        public void onScroll(int offset, int index) {
                            if (index <= 0) {
                                viewPagerScrollView.setFirstItem(0);
                            } else {
                                viewPagerScrollView.setFirstItem(1);
                            }
                            fragmentCompanyBasic.scrollIndex = index;
                        }
                    });
                }
                fragment = fragmentCompanyBasic;
            } else if (position == 1) {
                if (fragmentCompanyKuisi == null) {
                    fragmentCompanyKuisi = new FragmentCompanyKuisi();
                    // The kuisi page passes the list's first visible position straight through.
                    // For example, with row 7 at the top, setFirstItem(7) runs and scrollIndex
                    // becomes 7.
                    fragmentCompanyKuisi.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {

                        }

                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            viewPagerScrollView.setFirstItem(firstVisibleItem);
                            fragmentCompanyKuisi.scrollIndex = firstVisibleItem;
                        }
                    });
                }
                fragment = fragmentCompanyKuisi;
            }
            // getCount is 2, so only positions 0 and 1 are requested and the null default is not
            // reached.
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        /**
         * The count is not stored; only values from 1 to 10 trigger a refresh, and getCount still
         * answers 2.
         */
        public void setCount(int count) {
            if (count > 0 && count <= 10) {
                notifyDataSetChanged();
            }
        }

        public int getIconResId(int index) {
            return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the ids resolve, and initData must run
        // before anything reads company.
        setContentView(R.layout.layout_company_detail);
        ButterKnife.bind(this);
        initData();
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.company_detail);
        if (this.adapter == null) {
            adapter = new TestFragmentAdapter(getSupportFragmentManager());
        }
        viewPager.setAdapter(adapter);
        mIndicator.setViewPager(viewPager);
        // The pager starts on page 0, so the basic tab is marked selected by hand; onPageSelected
        // only handles later changes.
        tabBasicView.setSelected(true);
        // The listener is registered on the indicator because, once setViewPager attaches it, the
        // indicator relays the pager's page events.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one tab is selected at a time, matching the page index.
                tabBasicView.setSelected(position == 0);
                tabKuisiView.setSelected(position == 1);
                if (position == 0) {
                    if (fragmentCompanyBasic != null) {
                        // This restores the outer scroll view's state for the page being shown,
                        // using the same 0-or-1 mapping as the basic fragment's scroll callback. A
                        // scrollIndex below zero is skipped.
                        if (fragmentCompanyBasic.scrollIndex >= 0) {
                            if (fragmentCompanyBasic.scrollIndex <= 0) {
                                viewPagerScrollView.setFirstItem(0);
                            } else {
                                viewPagerScrollView.setFirstItem(1);
                            }
                        }
                    }
                    // setDragEnable gets true on the first page and false on the second, with the
                    // screen width passed in both cases.
                    setDragEnable(true, DensityUtil.getScreenWidth(ActivityCompanyDetail.this));
                } else {
                    MobclickAgent.onEvent(ActivityCompanyDetail.this, "tab_to_kuisi");
                    if (fragmentCompanyKuisi != null && fragmentCompanyKuisi.scrollIndex >= 0) {
                        viewPagerScrollView.setFirstItem(fragmentCompanyKuisi.scrollIndex);
                    }
                    setDragEnable(false, DensityUtil.getScreenWidth(ActivityCompanyDetail.this));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Until the company has a name there is no share menu. reloadCompany calls
        // invalidateOptionsMenu so that this check runs again once the full record arrives.
        if (!TextUtils.isEmpty(company.getName())) {
            getMenuInflater().inflate(R.menu.menu_share, menu);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            UMengKey.addEvent(ActivityCompanyDetail.this, "company_share","company", company.getName());
            // The share link ends with the company id and a slash; for id 42 the path ends in
            // /company/42/. The message and title both embed the company name.
            String url = "http://mobile.campus-hire.example/phone/index.html#/company/" + company.getId() + "/";
            String content = "同学，你快来上班啊，"+ company.getName() + "在校聘等你呐。";
            String title = company.getName() + "正在校聘寻找顶尖应届生实习生，那个人是你吧？";
            new SharePopWindow(this).show(url, content, title);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();
        reloadCompany();
        // The pager is sized to the screen height minus the 110 dp collapsible area; if that
        // converts to 330 px, a 1920 px screen gives a 1590 px pager.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(this) - DensityUtil.dip2px(this, 110)));
        initScrollListener();
    }

    /**
     * Two requests run in sequence: company details, then, only after they succeed, the benefits
     * for the kuisi page. The progress dialog shown here is hidden exactly once, in the details
     * error branch or in either branch of the benefits callback.
     */
    public void reloadCompany() {
        UIManager.getInstance().showProgressDialog(this);
        CompanyDetailRequest request = new CompanyDetailRequest(company.getId());
        request.run(this, new BaseCallback<Company>() {
            @Override
            public void onCompleted(Exception error, Company result, BaseStatus status) {
                if (error == null) {
                    // The server result replaces the local company, so later follow toggles and
                    // shares use its following flag and name.
                    company = result;
                    result.decorate(ActivityCompanyDetail.this);
                    if (fragmentCompanyBasic != null) {
                        fragmentCompanyBasic.setCompany(result);
                    }
                    // The button is only switched to the followed label; a false flag leaves the
                    // layout's initial text.
                    if (company.isFollowing()) {
                        btnFollow.setText(R.string.followed);
                    }
                    headerCompanySimple.setCompany(result);
                    invalidateOptionsMenu();

                    CompanyBenefitRequest benefitRequest = new CompanyBenefitRequest(company.getId());
                    benefitRequest.run(ActivityCompanyDetail.this, new BaseCallback<CompanyBenefit>() {
                        @Override
                        public void onCompleted(Exception error, CompanyBenefit result, BaseStatus status) {
                            UIManager.getInstance().hiddenProgressDialog();
                            if (error == null) {
                                if (fragmentCompanyKuisi != null) {
                                    fragmentCompanyKuisi.setCompanyBenefit(result);
                                }
                            } else {
                                // On failure the kuisi page still gets a call, with null, before
                                // the error notice is shown.
                                if (fragmentCompanyKuisi != null) {
                                    fragmentCompanyKuisi.setCompanyBenefit(null);
                                }
                                UIManager.getInstance().showNoticeWithEx(error);
                            }
                        }
                    });
                } else {
                    UIManager.getInstance().hiddenProgressDialog();
                    UIManager.getInstance().showNoticeWithEx(error);
                }
            }
        });
    }

}
