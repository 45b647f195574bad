/*
 * Shows the intro screen: two intro pages in a pager with a dot indicator, plus either a
 * login/register bar or a continue button chosen from the stored account. onCreate binds the views
 * and records any last_open_url from the launching link. It then fills the page list that both the
 * adapter and the page listener read, sets which controls are visible, and stores the current
 * version code. The click handlers open the login, registration or main screens through URL
 * routes. A FinishEvent carrying the author-finished message closes the screen.
 */
package com.i.jianzhao.ui.author;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.core.utils.AppUtil;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseActivity;
import com.i.jianzhao.base.event.FinishEvent;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.system.preferences.AppPreferences;
import com.i.jianzhao.ui.author.intro.ViewAnimationView;
import com.i.jianzhao.ui.author.intro.ViewIntroFirst;
import com.i.jianzhao.ui.author.intro.ViewIntroSecond;
import com.i.jianzhao.ui.author.intro.ViewIntroThird;
import com.i.jianzhao.ui.main.ActivityMain;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class LoginOrRegisterActivity extends BaseActivity {

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The intro page whose selection animation is playing. It stays null until the first page
     * change and is used to stop that page's animation when another page is selected.
     */
    ViewAnimationView selectView;

    @Bind(R.id.without_login)
    TextView viewWithOutLoginView;

    @Bind(R.id.bottom_menu)
    LinearLayout bottomView;

    @Bind(R.id.tv_goto)
    TextView goNextView;

    @Bind(R.id.viewPageIndicator)
    CirclePageIndicator pageIndicator;
    ViewIntroFirst viewFirst;
    ViewIntroSecond viewSecond;
    ViewIntroThird viewThird;

    /**
     * Pages in pager order. The adapter's count and positions come straight from this list, so it
     * must be filled before setAdapter.
     */
    ArrayList<View> viewContainer = new ArrayList<>();


    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition with the slide-down animation.
        TransactionUtil.doAnimationWith(this, TransactionUtil.Transaction.PRESENT_DOWN);
    }

    @OnClick(R.id.tv_goto)
    public void goNext() {
        UrlMap.startActivityWithUrl("com.want.you://main");
    }


    public void initData() {

        // Only launches with a data URI carry the query. getQueryParameter gives null when the
        // parameter is absent, and that null still overwrites any earlier lastOpenUrl.
        if (getIntent() != null && getIntent().getData() != null) {
            String value = getIntent().getData().getQueryParameter("last_open_url");
            UIManager.getInstance().lastOpenUrl = value;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_or_register_activity);
        // Binding must come before any use of viewPager, pageIndicator or the other bound fields
        // below.
        ButterKnife.bind(LoginOrRegisterActivity.this);

        initData();

        // Inflated with no parent because the adapter adds each page to the pager itself; only
        // these two pages go into the list.
        viewFirst = (ViewIntroFirst) getLayoutInflater().inflate(R.layout.view_intro_first, null);
        viewSecond = (ViewIntroSecond) getLayoutInflater().inflate(R.layout.view_intro_second, null);
        viewContainer.add(viewFirst);
        viewContainer.add(viewSecond);

        viewPager.setAdapter(new MyPagerAdapter());
        pageIndicator.setViewPager(viewPager);
        // The listener is set on the indicator, not the pager, because the indicator takes the
        // pager's listener slot and forwards page events on.
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (selectView != null) {
                    selectView.hiddenSelectAnimation();
                }
                // Every page in viewContainer must be a ViewAnimationView or this cast fails. On
                // the first swipe to page 1, selectView is null, so page 1 only starts its
                // animation. Swiping back to 0 then hides page 1's animation before page 0 plays.
                ViewAnimationView view = (ViewAnimationView) viewContainer.get(position);
                view.pageSelectAnimation();
                selectView = view;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // An anonymous user sees the login/register bar, a signed-in user sees only the continue
        // button, and with no user the bar shows.
        if (AccountStore.getCurrentUser(this) != null) {
            if (AccountStore.isAnonymousUser(this)) {
                viewWithOutLoginView.setVisibility(View.GONE);
                bottomView.setVisibility(View.VISIBLE);
                goNextView.setVisibility(View.GONE);
            } else {
                goNextView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.GONE);
            }
        } else {
            goNextView.setVisibility(View.GONE);
            bottomView.setVisibility(View.VISIBLE);
        }

        // Runs after the branches above, so the browse-without-login option is hidden in every
        // case.
        viewWithOutLoginView.setVisibility(View.GONE);
        // This version's intro has been shown: the splash screen opens it again only after an update.
        AppPreferences.getInstance().mGlobal.setIntValue("G_lastVersion", AppUtil.getVersionCode(this, "com.i.jianzhao"));
    }

    class MyPagerAdapter extends PagerAdapter {

        /**
         * The page object is the view itself, which is why isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(viewContainer.get(position));
            return viewContainer.get(position);

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewContainer.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // Gives the page's real index, so existing pages keep their place. A view not in the
            // list yields -1, which the pager reads as POSITION_UNCHANGED.
            return viewContainer.indexOf((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

        @Override
        public int getCount() {

            return viewContainer.size();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.without_login)
    public void viewAppFirst() {
        // Stores a new anonymous account as current before opening the main screen, so that screen
        // starts with a user. This screen is not finished here.
        AccountStore.getInstance().setCurrentAccount(AccountStore.generateAnonymous(this), this);
        startActivity(new Intent(this, ActivityMain.class));
        TransactionUtil.doAnimationWith(this, TransactionUtil.Transaction.PUSH_IN);
    }

    @OnClick(R.id.start_login)
    public void startLogin() {
        UrlMap.startActivityWithUrl("com.want.you://login");
    }

    @OnClick(R.id.register_wangyou)
    public void register() {
        // Records the start of the registration funnel before routing to the register screen.
        MobclickAgent.onEvent(this, "funnel_register_start");
        UrlMap.startActivityWithUrl("com.want.you://register");
    }

    @Override
    public void onEventMainThread(FinishEvent event) {
        super.onEventMainThread(event);
        // Only this message closes the screen, with no transition animation; any other message
        // gets only the base handling above.
        if (event.getMsg().equals("EVENT_FINISHED_AUTHOR"))
            finishWithAnim(TransactionUtil.Transaction.NONE);
    }
}
