/*
 * Hosts the home screen's three-page ViewPager: page 0 is the ad list, page 1 the user's wishes
 * and page 2 recommended jobs. For anonymous users, two NoLoginFragment placeholders take the
 * place of the last two pages. onViewCreated binds views, fills fragmentList, pads the header
 * below the status bar, registers the fragment with UIManager and links the pager, adapter and
 * underline indicator. The three tab text views move the pager when clicked, and their selected
 * state follows the current page. The add-wish button routes by account state, and popTip shows a
 * one-time hint bubble under the recommend tab.
 */
package com.i.jianzhao.ui.wish;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.readystatesoftware.systembartint.SystemBarTintManager.SystemBarConfig;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseFragment;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UMengKey;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.system.preferences.AppPreferences;
import com.i.jianzhao.ui.base.NoLoginFragment;
import com.i.jianzhao.ui.profile.FragmentRcmdJobList;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentWishHome extends BaseFragment {
    @Bind(R.id.view_pager_home) ViewPager viewPager;
    @Bind(R.id.header_view) RelativeLayout headerView;
    @Bind(R.id.wish_text_view) TextView wishTextView;
    @Bind(R.id.rcmd_text_view) TextView recommandTextView;
    @Bind(R.id.rcmd_ad_text_view) TextView recommandAdTextView;
    @Bind(R.id.add_wish_view) ImageView addWishView;

    public boolean shouldChangeBackToHome;
    public boolean isTimeMode;
    /**
     * Pages in pager order; the adapter's getItem reads this list by position, so
     * generateFragments must run before the pager asks for pages.
     */
    List<BaseFragment> fragmentList;

    public FragmentWishHome() {
    }

    /**
     * Raises shouldChangeBackToHome only when isTimeMode is already set; otherwise the call has no
     * effect.
     */
    public void changeBackToMain() {
        if (isTimeMode) {
            shouldChangeBackToHome = true;
        }
    }

    /**
     * Shows page 1, the wish list; the null check covers a click that arrives while the view is
     * not bound.
     */
    @OnClick(R.id.wish_text_view) public void clickMyWish() {
        if (viewPager != null) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Shows page 0, the ad list.
     */
    @OnClick(R.id.rcmd_ad_text_view) public void clickRcmdAd() {
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Shows page 2, recommended jobs.
     */
    @OnClick(R.id.rcmd_text_view) public void clickRcmdJob() {
        if (viewPager != null) {
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * Rebuilds the list from scratch with exactly three entries, matching the adapter's fixed
     * count. The ad list comes first, then either two login placeholders or the wish list and
     * recommended jobs, depending on whether the account is anonymous.
     */
    public void generateFragments() {
        fragmentList = new ArrayList<>();

        FragmentHomeAdList homeAdList = new FragmentHomeAdList();
        fragmentList.add(homeAdList);

        if (AccountStore.isAnonymousUser(getActivity())) {
            NoLoginFragment wishListNoLogin = new NoLoginFragment();
            NoLoginFragment wishListNoLogin2 = new NoLoginFragment();
            fragmentList.add(wishListNoLogin);
            fragmentList.add(wishListNoLogin2);
        } else {
            FragmentWishWithJobList wishWithJobList = new FragmentWishWithJobList();
            FragmentRcmdJobList rcmdJobList = new FragmentRcmdJobList();
            fragmentList.add(wishWithJobList);
            fragmentList.add(rcmdJobList);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wish_home, container, false);
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Logs a tab click each time the fragment becomes visible again; hiding it logs nothing.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            UMengKey.addEvent(getActivity(), "home_tabclick", "name", getClass().getName());
        }
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedState) {
        super.onViewCreated(view, savedState);
        // Binding comes first, since every step below uses the bound fields.
        ButterKnife.bind(this, view);
        // Must run before setAdapter, because the adapter reads fragmentList as soon as the pager
        // requests its pages.
        generateFragments();


        // From API 19 the header's top margin is set to the status bar height so the header sits
        // below the bar; the cast requires the header to sit in a LinearLayout.
        if (Build.VERSION.SDK_INT >= 19) {
            SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
            SystemBarConfig config = tintManager.getConfig();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)headerView.getLayoutParams();
            layoutParams.setMargins(0, config.getStatusBarHeight(), 0, 0);
        }

        UIManager.getInstance().homeFragment = this;
        // The adapter is reused when the view is created again, and its getItem reads the
        // fragmentList that was just rebuilt.
        if (adapter == null) {
            adapter = new TestFragmentAdapter(getFragmentManager());
        }
        viewPager.setAdapter(adapter);
        UnderlinePageIndicator indicator = (UnderlinePageIndicator)view.findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);

        // Starts with the ad tab selected, matching the pager's initial page 0.
        recommandAdTextView.setSelected(true);
        wishTextView.setSelected(false);
        recommandTextView.setSelected(false);
        // setViewPager makes the indicator the pager's listener, so the page callbacks are
        // registered on the indicator, which forwards them.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Exactly one tab ends up selected: for position 2 only recommandTextView is, and the
            // other two are cleared. The logged event records the class of that page's fragment.
            @Override public void onPageSelected(int position) {
                recommandAdTextView.setSelected(position==0);
                wishTextView.setSelected(position==1);
                recommandTextView.setSelected(position==2);

                // 统计开页面事件
                UMengKey.addEvent(getActivity(), "tab_home_select", "tab_index", adapter.getItem(position).getClass().toString());
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
        popTip();

        // Anonymous users get no add-wish button, though openWishCompose still handles that case
        // by opening login.
        if (AccountStore.isAnonymousUser(getActivity())) {
            addWishView.setVisibility(View.GONE);
        }
    }

    /**
     * Three outcomes. Anonymous users go to login. Users with an empty profile get a dialog whose
     * positive button opens the profile editor. Everyone else opens the wish composer, which is
     * the only branch that logs the click.
     */
    @OnClick(R.id.add_wish_view) public void openWishCompose() {
        if (AccountStore.isAnonymousUser(getActivity())) {
            UrlMap.startActivityWithUrl("com.want.you://register_login", Transaction.PRESENT_UP);
        } else if (AccountStore.isEmptyUser(getActivity())) {
            new MaterialDialog.Builder(getActivity())
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override public void onPositive(MaterialDialog dialog) {
                            UrlMap.startActivityWithUrl("com.want.you://profile_info_edit", Transaction.PRESENT_UP);
                        }
                    })
                    .title(R.string.full_fill_your_resume)
                    .content(R.string.full_fill_and_make_wish)
                    .positiveText(R.string.go_to_full_fill)
                    .negativeText(R.string.cancel)
                    .show();
        } else {
            MobclickAgent.onEvent(getActivity(), "homewwantbuttonclick");
            UrlMap.startActivityWithUrl("com.want.you://wish_create", ActivityWishCompose.class, Transaction.PRESENT_UP);
        }

    }

    TestFragmentAdapter adapter;
    class TestFragmentAdapter extends FragmentPagerAdapter {
        public TestFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Titles are empty; the tab labels are the separate text views above the pager.
         */
        @Override public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override public int getCount() {
            // Fixed at three, the size generateFragments always produces.
            return 3;
        }

        /**
         * Only triggers a refresh when count is from 1 to 10; the value is not stored, so getCount
         * still returns 3.
         */
        public void setCount(int count) {
            if (count > 0 && count <= 10) {
                notifyDataSetChanged();
            }
        }

        /**
         * Returns 0 for every index.
         */
        public int getIconResId(int index) {
            return 0;
        }
    }

    // ============ 👲第一次显示提示气泡 ============ //
    public void popTip() {
        // The flag defaults to true, so the tip shows on first run. It is cleared before the popup
        // is built, so later calls skip the tip even if this one never displays.
        boolean show = AppPreferences.getInstance().mGlobal.getBoolValue("SHOW_RCMD_POP_TIPS", true);
        if (show) {
            AppPreferences.getInstance().mGlobal.setBoolValue("SHOW_RCMD_POP_TIPS", false);
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.popu_rcmd_job_tip, null);
            final ImageView mTips = (ImageView) view.findViewById(R.id.popu_stabs);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTips.getLayoutParams();
            // Right margin of the tip image is half the screen width minus 110 dp; for example, on
            // a 1080 px wide screen where 110 dp converts to 330 px, the margin is 540 - 330 = 210
            // px.
            int margin =
                    DensityUtil.getScreenWidth(getActivity()) / 2 - DensityUtil.dip2px(getActivity(), 110);
            lp.setMargins(0, 0, margin, 0);
            final PopupWindow window = new PopupWindow();
            window.setContentView(view);
            window.setAnimationStyle(R.style.popu_rate);
            window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setFocusable(true);
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setOutsideTouchable(false);
            window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Shown once the anchor is in a window; onViewCreated comes before that.
            recommandTextView.post(new Runnable() {
                @Override public void run() {
                    window.showAsDropDown(recommandTextView);
                }
            });
        }
    }
}
