/*
 * Shows the signed-in user's job-search statistics as four cards on a scrolling page, under a
 * toolbar that starts transparent. onCreate inflates the layout, binds the views, reads the
 * current user from AccountStore, computes a percentage from the invitation counts and fills each
 * card. It then links the toolbar to the scroll view.
 */
package com.i.jianzhao.ui.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.User;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.ui.view.BaseToolbar;
import com.i.jianzhao.util.FadingToolBar.FadingToolBarHelper;
import com.i.jianzhao.util.FadingToolBar.view.ObservableScrollView;

public class ActivityUserData extends BaseSwipeBackActivity {

    @Bind(R.id.item_reject)
    CardDataItem rejectCountView;

    @Bind(R.id.item_reject_per)
    CardDataItem rejectPercentCountView;

    @Bind(R.id.item_viewed)
    CardDataItem viewedCountView;

    @Bind(R.id.item_saved)
    CardDataItem savedCountView;

    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;

    @Bind(R.id.toolbar)
    BaseToolbar headerView;

    private User user;

    FadingToolBarHelper fadeHelper;

    /**
     * Passes the scroll view, a 200dp distance converted to pixels and the toolbar to the helper,
     * then starts its observer. It needs the bound views, so it must run after ButterKnife.bind.
     */
    public void initScrollListener() {
        this.fadeHelper = new FadingToolBarHelper()
                .scrollView(scrollView, DensityUtil.dip2px(this, 200), headerView);
        fadeHelper.initScrollObserver();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userdata);
        ButterKnife.bind(this);
        user = AccountStore.getCurrentUser(this);

        // The rate is refused invitations plus interviews, divided by invitations, as a truncated
        // whole percent; the float cast stops the division from being integer division. For
        // example, 2 refused and 3 interviews out of 8 invited gives 5/8 = 0.625, so 62. The guard
        // avoids dividing by zero.
        int rejectRate = 0;
        if (user.getInvitedCount() > 0) {
            rejectRate = (int) (((float) (user.getInvitedRefuseCount() + user
                    .getInterViewCount()) / user.getInvitedCount()) * 100);
        }

        // With no invitations the card shows a dash and hides its icon instead of showing a zero
        // percent.
        if (user.getInvitedCount() == 0) {
            rejectPercentCountView
                    .setContent("面邀处理率", "--", Color.parseColor("#FF8B00"), false);
        } else {
            rejectPercentCountView.setContent("面邀处理率", String.valueOf(rejectRate),
                    Color.parseColor("#FF8B00"), true);
        }

        // The other three cards show raw counts as text, each in its own color resource, with the
        // icon hidden.
        rejectCountView.setContent(
                "不合适", user.getUserRefusedCount() + "", getResources()
                        .getColor(R.color.red), false);

        viewedCountView.setContent(
                "被企业查看", user.getUserViewedCount() + "", getResources()
                        .getColor(R.color.green), false);

        savedCountView.setContent(
                "被企业保留", user.getUserHeldCount() + "", getResources()
                        .getColor(R.color.accent), false);

        initScrollListener();
        // Alpha 0 makes the toolbar background fully transparent when the page opens.
        headerView.setBackgroundColor(Color.argb(0, 61, 61, 70));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown for this screen.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action_userdata item is consumed here without any further action; other items go to
        // the base class.
        if (id == R.id.action_userdata) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
