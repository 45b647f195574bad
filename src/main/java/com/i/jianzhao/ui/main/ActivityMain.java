/*
 * Hosts three tab fragments in one container and switches between them by hiding all but one.
 * onCreate reuses fragments the FragmentManager restored by tag, or otherwise creates all three
 * and adds them hidden. It then shows the home tab and binds the push service. A push callback
 * arrives on a binder thread, hops to the UI thread and posts a CommandEvent, which
 * onEventMainThread turns into the visibility of the message dot views kept in UIManager.
 * onDestroy unbinds the service and clears UIManager's references only if they still point at this
 * activity.
 */
package com.i.jianzhao.ui.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.i.core.utils.LogUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseActivity;
import com.i.jianzhao.base.event.CommandEvent;
import com.i.jianzhao.base.event.FinishEvent;
import com.i.jianzhao.push.IPushBinder;
import com.i.jianzhao.push.IPushBinderCallBack;
import com.i.jianzhao.push.MyPushIntentService;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.ui.profile.FragmentProfile;
import com.i.jianzhao.ui.search.FragmentDiscovery;
import com.i.jianzhao.ui.wish.FragmentWishHome;

import de.greenrobot.event.EventBus;

/**
 * The main screen: the home, discovery and profile tabs, switched by showing one fragment and
 * hiding the others. It binds the push service to light the feedback dot when a message comes.
 */
public class ActivityMain extends BaseActivity implements View.OnClickListener {
    /**
     * Tag order fixes the tab indexes (0 home, 1 discovery, 2 profile), matching the order of
     * tabViews and fragments.
     */
    private static final String[] TAGS = {"home", "discovery", "profile"};

    FragmentWishHome homeFragment;
    private Fragment[] fragments;
    private View[] tabViews;
    /**
     * Starts at -1 so the first selectTab(0) is never skipped as a repeat.
     */
    private int currentTab = -1;
    /**
     * Set from bindService's result; unbindService is called only when it is true.
     */
    private boolean pushBound;

    private final IPushBinderCallBack.Stub pushCallBack = new IPushBinderCallBack.Stub() {
        @Override
        public void pushMessage() throws RemoteException {
            // pushMessage is called through the binder, off the UI thread, so the event is posted
            // from runOnUiThread to keep view updates on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new CommandEvent(CommandEvent.CMD_SHOW_MESSAGE_VIEW));
                }
            });
        }
    };

    private final ServiceConnection pushConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // Registers the callback with the service as soon as the connection is up; a
                // RemoteException here is only logged.
                IPushBinder.Stub.asInterface(service).setMessagePullCallback(pushCallBack);
            } catch (RemoteException e) {
                LogUtil.e(e.toString());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        UIManager.getInstance().activityMain = this;
        // Stored in UIManager; onEventMainThread reads the dot from there and onDestroy clears
        // both references.
        UIManager.getInstance().messageFeedBackDotView = (ImageView) findViewById(R.id.message_dot_view);

        tabViews = new View[]{findViewById(R.id.tab_home), findViewById(R.id.tab_discovery), findViewById(R.id.tab_profile)};
        for (View tab : tabViews) {
            tab.setOnClickListener(this);
        }
        fragments = new Fragment[TAGS.length];
        for (int i = 0; i < TAGS.length; i++) {
            // After a re-creation the FragmentManager may already hold the fragments, and finding
            // them by tag avoids adding duplicates.
            fragments[i] = getSupportFragmentManager().findFragmentByTag(TAGS[i]);
        }
        // Only the home fragment is checked; if it is missing, all three are created, which
        // assumes the three are restored together.
        if (fragments[0] == null) {
            fragments[0] = new FragmentWishHome();
            fragments[1] = new FragmentDiscovery();
            fragments[2] = new FragmentProfile();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < TAGS.length; i++) {
                // Each fragment is added hidden, and selectTab then shows the chosen one.
                transaction.add(R.id.main_content, fragments[i], TAGS[i]).hide(fragments[i]);
            }
            // commitNow applies the adds at once, so selectTab's transaction finds the fragments
            // already added.
            transaction.commitNow();
        }
        homeFragment = (FragmentWishHome) fragments[0];
        selectTab(0);
        enableUMPush();
    }

    public void selectTab(int index) {
        // Reselecting the current tab returns early, so tapping the active tab runs no
        // transaction.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // After the loop, exactly one tab view is selected: the one at index.
            tabViews[i].setSelected(i == index);
        }
        transaction.commit();
        currentTab = index;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabViews.length; i++) {
            // Maps the clicked view to its index; a view not in tabViews selects nothing.
            if (tabViews[i] == v) {
                selectTab(i);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the home fragment's flag is set, the screen returns to tab 0 and clears the flag
        // first so it acts only once.
        if (homeFragment.shouldChangeBackToHome) {
            homeFragment.shouldChangeBackToHome = false;
            selectTab(0);
        }
    }

    /**
     * Binds the push service, so a message that comes while the app is in front lights the dot.
     */
    public void enableUMPush() {
        // Guards against binding twice; if bindService returns false, the flag stays false and a
        // later call tries again.
        if (!pushBound) {
            pushBound = bindService(new Intent(this, MyPushIntentService.class), pushConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void onEventMainThread(CommandEvent event) {
        // Any command other than CMD_SHOW_MESSAGE_VIEW hides the dots by setting them to GONE.
        int visibility = CommandEvent.CMD_SHOW_MESSAGE_VIEW.equals(event.getCmdType()) ? View.VISIBLE : View.GONE;
        UIManager.getInstance().messageFeedBackDotView.setVisibility(visibility);
        // The second dot may be null, so it is checked; the first one was set in onCreate.
        if (UIManager.getInstance().messageFeedBackDotView2 != null) {
            UIManager.getInstance().messageFeedBackDotView2.setVisibility(visibility);
        }
    }

    @Override
    public void onEventMainThread(FinishEvent event) {
        if (FinishEvent.EVENT_FINISHED_ALL.equals(event.getMsg())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (pushBound) {
            unbindService(pushConnection);
        }
        // Another ActivityMain may already have replaced these references, so they are cleared
        // only while they still point here.
        if (UIManager.getInstance().activityMain == this) {
            UIManager.getInstance().activityMain = null;
            UIManager.getInstance().messageFeedBackDotView = null;
        }
        super.onDestroy();
    }
}
