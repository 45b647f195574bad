/*
 * Shows the profile tab: four count cards derived from a User, a profile header, a toolbar that
 * fades as the page scrolls, and a one-time bottom tip. For anonymous users the scroll content is
 * hidden and NoLoginFragment fills its wrapper instead. The cached user field is read from
 * AccountStore, refreshed over the network on resume and on User events from EventBus, and redrawn
 * when the tab becomes visible. The fragment registers on EventBus in onViewCreated and
 * unregisters in onDestroy.
 */
package com.i.jianzhao.ui.profile;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.readystatesoftware.systembartint.SystemBarTintManager.SystemBarConfig;
import com.i.api.model.AuthorUser;
import com.i.api.model.User;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.UserDetailRequest;
import com.i.api.request.base.BaseCallback;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseActivity;
import com.i.jianzhao.base.BaseFragment;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UMengKey;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.system.preferences.AppPreferences;
import com.i.jianzhao.ui.base.NoLoginFragment;
import com.i.jianzhao.ui.other.AmbassadorWebViewActivity;
import com.i.jianzhao.ui.view.BaseToolbar;
import com.i.jianzhao.ui.view.CardProfileItemView;
import com.i.jianzhao.util.FadingToolBar.FadingToolBarHelper;
import com.i.jianzhao.util.FadingToolBar.view.ObservableScrollView;
import com.umeng.analytics.MobclickAgent;

public class FragmentProfile extends BaseFragment {

    /**
     * Anchor view for the bottom tip popup.
     */
    @Bind(R.id.content_view) View contentView;
    @Bind(R.id.scrollWrapView) FrameLayout scrollWrapView;

    /**
     * Built only for signed-in users, in initScrollListener.
     */
    FadingToolBarHelper fadeHelper;
    @Bind(R.id.headerView) BaseToolbar headerView;
    @Bind(R.id.headerProfile) HeaderProfileSimple headerProfileView;

    /**
     * Cached current user; it stays null for a view created while anonymous until onHiddenChanged
     * or reloadUser fills it.
     */
    User user;
    @Bind(R.id.pagerScrollView) ObservableScrollView pagerScrollView;

    @Bind(R.id.fragment_tab_1_reject) CardProfileItemView rejectCountView;
    @Bind(R.id.fragment_tab_1_wish) CardProfileItemView wishCountView;
    @Bind(R.id.fragment_tab_1_apply) CardProfileItemView applyCountView;
    @Bind(R.id.fragment_tab_1_invite) CardProfileItemView interViewCountView;
    @Bind(R.id.header_reward) ImageView imageView;

    /**
     * Needs user to be non-null and the views to be bound; it rewrites all four cards and the
     * header from the cached user.
     */
    private void updateData() {
        // Share of interview invitations that were answered, in percent
        int rate = 100;
        if (user.getInvitedCount() > 0) {
            // Casting to float avoids integer division; with 8 invitations, 2 refused and 4
            // interviews: (2+4)/8 = 0.75, times 100 gives 75, shown as "75%". The cast to int
            // truncates, so 2/3 shows 66.
            rate = (int) (((float) (user.getInvitedRefuseCount() + user.getInterViewCount()) / user.getInvitedCount()) * 100);
        }
        // With no invitations "--" is shown instead of a percentage, and the check above has
        // already skipped the division by zero.
        if (user.getInvitedCount() == 0) {
            rejectCountView.setCardInfo(R.drawable.img_profile_rate, "--", "面邀处理率");
        } else {
            rejectCountView.setCardInfo(R.drawable.img_profile_rate, rate + "%", "面邀处理率");
        }
        wishCountView.setCardInfo(R.drawable.img_profile_keep, user.getWishCount() + "", "我想要");
        applyCountView.setCardInfo(R.drawable.img_profile_apply, user.getDeliveryCount() + "", "已投递职位");
        interViewCountView.setCardInfo(R.drawable.img_profile_interview, user.getInterViewCount() + "", "我的面试");

        headerProfileView.setUser(user);
    }

    /**
     * The four card handlers open their activities by class, passing an empty URL.
     */
    @OnClick(R.id.fragment_tab_1_apply) public void clickApplyView() {
        UrlMap.startActivityWithUrl("", ActivityUserApply.class);
    }

    @OnClick(R.id.fragment_tab_1_invite) public void clickInterView() {
        UrlMap.startActivityWithUrl("", ActivityUserInterView.class);
    }

    @OnClick(R.id.fragment_tab_1_reject) public void clickRejectView() {
        UrlMap.startActivityWithUrl("", ActivityUserData.class);
    }

    @OnClick(R.id.fragment_tab_1_wish) public void clickWishView() {
        UrlMap.startActivityWithUrl("", ActivityUserWish.class);
    }

    @OnClick(R.id.header_edit) public void editUser() {
        // Editing and settings both route anonymous users to goLogin instead of opening a screen.
        if (AccountStore.isAnonymousUser(getActivity())) {
            goLogin();
        } else {
            UrlMap.startActivityWithUrl("com.want.you://profile_info_edit", Transaction.PRESENT_UP);
        }
    }

    public void goLogin() {

    }

    @OnClick(R.id.header_reward) public void goRewardWeb() {
        // The analytics event is logged before the web view is opened.
        MobclickAgent.onEvent(getActivity(), "tab_school_amb");
        UrlMap.startActivityWithUrl(
                UrlMap.getUrlNativeWebViewByUrl("http://api.example/mobile-web-app/referral-code.html", "校园大使"),
                AmbassadorWebViewActivity.class, Transaction.PUSH_IN);
    }

    public void initScrollListener() {
        // The toolbar fades across the first 200dp of scrolling; the helper is configured with the
        // scroll view, distance and toolbar before initScrollObserver is called.
        fadeHelper = (new FadingToolBarHelper())
                .scrollView(pagerScrollView, DensityUtil.dip2px(getActivity(), 200), headerView);
        fadeHelper.initScrollObserver();
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Pairs with the isRegistered guard in onViewCreated, which keeps a recreated view from
        // registering this fragment twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The header is null-checked because an event can arrive before or after views are bound. The
     * user field is not taken from the event; it changes only when the reloadUser request
     * completes.
     */
    public void onEventMainThread(User user) {
        reloadUser();
        if (headerProfileView != null) {
            headerProfileView.setUser(user);
        }
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The refresh is skipped for anonymous users, because updateData reads user, which is
        // only taken from the store for signed-in users.
        if (!hidden && !AccountStore.isAnonymousUser(getActivity())) {
            if (user == null) {
                user = AccountStore.getCurrentUser(getActivity());
            }
            // Records a tab-click analytics event each time the tab becomes visible.
            UMengKey.addEvent(getActivity(), "home_tabclick", "name", this.getClass().getName());
            headerProfileView.reloadUser();
            updateData();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Each resume fetches fresh user details; the callback only updates AccountStore and the
        // user field, and the cards are redrawn on later updateData calls.
        reloadUser();
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();

        if (!AccountStore.isAnonymousUser(getActivity())) {
            // Keeps the reward banner at a 720:130 ratio of the screen width minus 10dp. With a
            // 1080px screen at density 3: (1080 - 30) * 130 / 720 = 189px. Multiplying before
            // dividing keeps integer precision.
            imageView.getLayoutParams().height =
                    (DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(),
                            10)) * 130 / 720;
            // The tip is offered only for signed-in users, on the first appearance of the view.
            popTip();
        }
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Push the toolbar below the translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
            SystemBarConfig config = tintManager.getConfig();
            // The cast requires the toolbar's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) headerView.getLayoutParams();
            params.setMargins(0, config.getStatusBarHeight(), 0, 0);
        }

        if (AccountStore.isAnonymousUser(getActivity())) {
            // Anonymous path: the scroll view is hidden and the activity's fragment manager puts
            // NoLoginFragment into scrollWrapView.
            pagerScrollView.setVisibility(View.GONE);
            NoLoginFragment noLoginFragment = new NoLoginFragment();
            getFragmentManager().beginTransaction()
                    .replace(R.id.scrollWrapView, noLoginFragment)
                    .commit();
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) scrollWrapView.getLayoutParams();
            int height = DensityUtil.dip2px(getActivity(), 46);
            // The wrapper starts below a 46dp bar plus the status bar; at density 2 with a 50px
            // status bar that is 92 + 50 = 142px. The cast requires the host to be a BaseActivity.
            params.setMargins(0, height + ((BaseActivity) getActivity()).getStatusBarHeight(), 0,
                    0);
        } else {
            // Signed-in path: red toolbar, user loaded from the store, cards filled, then the fade
            // listener set up.
            headerView.setBackgroundColor(getResources().getColor(R.color.color_red));
            user = AccountStore.getCurrentUser(getActivity());
            updateData();
            initScrollListener();
        }
    }

    @OnClick(R.id.settings) public void openSetting() {
        if (AccountStore.isAnonymousUser(getActivity())) {
            goLogin();
        } else {
            // Settings is opened through the app's own URL scheme.
            UrlMap.startActivityWithUrl("com.want.you://setting");
        }
    }

    // Shows the bottom tip only once
    public void popTip() {
        // The flag defaults to true and is cleared before the popup is built, so the tip is
        // attempted at most once even if showing it fails.
        if (AppPreferences.getInstance().mGlobal
                .getBoolValue("HAS_POS_PROFILE_BOTTOM_TIPS", true)) {
            AppPreferences.getInstance().mGlobal
                    .setBoolValue("HAS_POS_PROFILE_BOTTOM_TIPS", false);
            View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_profile, null);

            // This local imageView shadows the banner field and refers to the popup's icon.
            ImageView imageView = (ImageView) popView.findViewById(R.id.icon);
            imageView.setImageResource(R.drawable.img_newapp);
            PopupWindow popWindow = new PopupWindow();
            popWindow.setContentView(popView);
            popWindow.setAnimationStyle(R.style.style_pop_animation);
            popWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popWindow.setFocusable(true);
            // An empty BitmapDrawable gives the popup a background, which older platform versions
            // need before a focusable popup can be dismissed with back.
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setOutsideTouchable(false);
            popWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            // Shown at the bottom of the window, lifted 50dp, using contentView only to reach the
            // window.
            popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0,
                    DensityUtil.dip2px(getActivity(), 50));
        }
    }

    public void reloadUser() {
        if (!AccountStore.isAnonymousUser(getActivity())) {
            // user.getId() needs user to be set, so it is taken from the store if the view was
            // created while anonymous.
            if (user == null) {
                user = AccountStore.getCurrentUser(getActivity());
            }
            UserDetailRequest userRequest = new UserDetailRequest(user.getId());
            // The request is asynchronous; only on success is the result merged into AccountStore
            // and user re-read from there. On failure user keeps its old value and nothing is
            // reported.
            userRequest.run(getActivity(), new BaseCallback<AuthorUser>() {
                @Override public void onCompleted(Exception exception, AuthorUser home,
                                                  BaseStatus status) {
                    if (exception == null) {
                        AccountStore.getInstance().updateUser(home, getActivity());
                        user = AccountStore.getCurrentUser(getActivity());
                    }
                }
            });
        }
    }
}
