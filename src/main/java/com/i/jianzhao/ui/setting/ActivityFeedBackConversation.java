/*
 * Runs a feedback chat through the Umeng feedback agent, whose default conversation is the single
 * source of replies. loadReplyList rebuilds the adapter's list from that conversation on every
 * change and always puts a fixed greeting first. A sync can start from a delayed post at creation,
 * from pull-to-refresh, from a CMD_SHOW_MESSAGE_VIEW event, or from a send. The agent answers
 * through the SyncListener methods, which move to the UI thread and reload. The newest reply's
 * time is kept in preferences under LAST_FEED_TIME, and layout and scroll listeners compare the
 * visible frame to the root height to tell whether the soft keyboard is open.
 */
package com.i.jianzhao.ui.setting;

import de.greenrobot.event.EventBus;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.User;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.KeyBoardUtil;
import com.i.core.utils.LogUtil;
import com.i.core.utils.StringUtil;
import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.base.event.CommandEvent;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.preferences.AppPreferences;
import com.i.jianzhao.ui.search.DialogQRAdd;
import com.i.jianzhao.ui.view.AutoLoadListView;
import com.i.jianzhao.util.AbsListViewScrollDetector;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class ActivityFeedBackConversation extends BaseSwipeBackActivity implements SyncListener {

    @Bind(R.id.listView) AutoLoadListView listView;
    @Bind(R.id.editTextView) EditText editTextView;
    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    FeedbackAgent agent;
    /**
     * Fetched from the agent in onCreate and fetched again before each send; every reload reads
     * its reply list.
     */
    Conversation defaultConversation;
    private AdapterFeedBack adapter;
    List<Reply> replyList;
    /**
     * Greeting row shown at index 0. It is only added to the local list, never to the
     * conversation, so a sync does not send it.
     */
    public  Reply  defaultReply;
    public static final String LAST_FEED_TIME = "LAST_FEED_TIME";

    /**
     * created_at of the last row seen after a developer-reply sync. A value of 0 means nothing was
     * saved, and creation then skips the startup sync.
     */
    long lastFeedTime = 0;

    /**
     * Stops the refresh spinner, then hands the adapter a fresh list made of the greeting followed
     * by the conversation's replies in stored order. For example, two stored replies give three
     * rows. CMD_HIDDEN_MESSAGE_VIEW is posted on EventBus after each reload.
     */
    public void loadReplyList() {
        swipeRefreshLayout.setRefreshing(false);
        if(replyList != null) {
           replyList.clear();;
        }
        replyList = new  ArrayList<>();
        replyList.addAll(defaultConversation.getReplyList());
        replyList.add(0,defaultReply);
        adapter.setItems(replyList);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new CommandEvent("CMD_HIDDEN_MESSAGE_VIEW"));

    }

    @Override
    public void onBackPressed() {
        // Back closes with the downward present animation, the same one the toolbar navigation
        // uses.
        finishWithAnim(Transaction.PRESENT_DOWN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);
        agent = new FeedbackAgent(this);
        // The conversation must be set before loadReplyList or any sync below runs, because both
        // read it.
        defaultConversation = agent.getDefaultConversation();
        adapter = new AdapterFeedBack(this);
        listView.setAdapter(adapter);
        KeyBoardUtil.showSoftKeyboard(this, editTextView);


        // The global preferences keep the timestamp across launches, and 0 is read back when it
        // was never saved.
        lastFeedTime = AppPreferences.getInstance().mGlobal.getLongValue(LAST_FEED_TIME,0L);

        // The type "dev_reply" makes the adapter draw the greeting on the left. Its created_at of
        // 0 means the next row's time gap is that row's full created_at.
        defaultReply = new Reply("Hi，我是表哥，从事HR行业十一年了。问薪资福利、谈面试技巧、聊职业规划……都可以随时来骚扰我。或搜索关注微信公众号“职场问答”，随叫随到。","","dev_reply",0L);
        defaultReply.status = "sent";

        // With a saved timestamp, the sync and the spinner start 200 ms later, and
        // onReceiveDevReply fills the list. Otherwise the list is filled at once from the
        // conversation as it is held locally, without a sync.
        if(lastFeedTime > 0L) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    defaultConversation.sync(ActivityFeedBackConversation.this);
                    swipeRefreshLayout.setRefreshing(true);
                }
            }, 200L);
        } else {
            loadReplyList();
        }

        // Pull-to-refresh only starts a sync; the SyncListener callbacks reload the list and stop
        // the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                defaultConversation.sync(ActivityFeedBackConversation.this);
            }
        });


        // The user's name and mobile are set as contact details under the keys "name" and "tel". A
        // null mobile swaps in a new empty map in place of the UserInfo's own.
        String mobile = AccountStore.getCurrentUser(this).getMobile();
        UserInfo userInfo = new UserInfo();
        Map<String, String> contact = userInfo.getContact();
        if (mobile == null) {
            contact = new HashMap<String, String>();
        }

        User user = AccountStore.getCurrentUser(this);
        contact.put("name", user.getName());
        contact.put("tel", user.getMobile());
        userInfo.setContact(contact);
        agent.setUserInfo(userInfo);
        // updateUserInfo runs on its own thread so it stays off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                agent.updateUserInfo();
            }
        }).start();




        editTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Before each edit the list jumps to its last row, so typing keeps the newest
                // reply in view.
                listView.setSelection(listView.getCount() - 1);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        KeyBoardUtil.showSoftKeyboard(this, editTextView);
        contentView = findViewById(R.id.container);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The height hidden below the visible frame is taken as the soft keyboard's height
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                int screenHeight = contentView.getRootView()
                        .getHeight();
                // Worked example: a root height of 1920 px with a visible frame 1100 px tall gives
                // 820.
                int heightDifference = screenHeight - (r.bottom - r.top);
                LogUtil.d("currentHeight heightDifference" + heightDifference);
                LogUtil.d("currentHeight" + currentHeight);
                // The list scrolls only when the gap is over 200 dp in pixels and differs from the
                // last layout. At a density where 200 dp is 600 px, a gap of 820 scrolls once, and
                // later layouts with the same 820 do not scroll again.
                if(heightDifference > DensityUtil.dip2px(ActivityFeedBackConversation.this, 200) && currentHeight != heightDifference) {
                    listView.setSelection(listView.getCount() - 1);
                }

                // Stored on every layout, including when the keyboard is closed, so that reopening
                // the keyboard counts as a change.
                currentHeight = heightDifference;
            }
        });
        // Scrolling down while the same 200 dp test says the keyboard is open hides the keyboard.
        listView.setOnScrollListener(new AbsListViewScrollDetector() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                int screenHeight = contentView.getRootView()
                        .getHeight();
                int heightDifference = screenHeight - (r.bottom - r.top);
                LogUtil.d("heightDifference - keyboard - hidden" + heightDifference);
                if (heightDifference > DensityUtil.dip2px(ActivityFeedBackConversation.this, 200)) {
                    KeyBoardUtil.hideSoftKeyboardNotAlways(ActivityFeedBackConversation.this);
                }
            }
        });

        // Push is enabled only when UIManager holds a main activity.
        if (UIManager.getInstance().activityMain != null) {
            UIManager.getInstance().activityMain.enableUMPush();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    Timer timer;
    /**
     * An EventBus handler on the main thread. Only CMD_SHOW_MESSAGE_VIEW starts a sync, and other
     * commands are ignored.
     */
    public void onEventMainThread(CommandEvent commandEvent) {

        if (commandEvent.getCmdType().equals("CMD_SHOW_MESSAGE_VIEW")) {
            defaultConversation.sync(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The add action logs an analytics event and opens the QR dialog, then still falls through
        // to super.
        if (id == R.id.action_add) {
            MobclickAgent.onEvent(this,"search_linktobiaoge");
            new DialogQRAdd.Builder(this).show();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The toolbar is optional in the layout. When present, it becomes the action bar with a
        // back arrow and no title.
        Toolbar toolbar = (Toolbar) findViewById(R.id.view_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.mipmap.ic_ab_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finishWithAnim(Transaction.PRESENT_DOWN);
                }
            });
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        initSystemBar();
        swipeRefreshLayout.setColorSchemeResources(R.color.blue,
                R.color.green,
                R.color.orange,
                R.color.red);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * The list argument is not read; the reload takes replies from the conversation instead.
     * replyList always holds at least the greeting, so the last row exists. If no stored replies
     * exist, that last row is the greeting and 0 is saved.
     */
    @Override
    public void onReceiveDevReply(List<Reply> list) {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadReplyList();
                if(replyList.size() > 0) {
                    long a = replyList.get(replyList.size() - 1).created_at;
                    // Only a newer last row scrolls to the bottom. For example, a saved 1000 and a
                    // new 1500 scroll the list and save 1500; an unchanged 1500 only saves it
                    // again.
                    if( a != lastFeedTime )
                    {
                        listView.smoothScrollToPosition(listView.getCount() - 1);
                    }
                    lastFeedTime = a;
                    AppPreferences.getInstance().mGlobal.setLongValue(LAST_FEED_TIME,lastFeedTime);
                }
            }
        });
    }

    @Override
    public void onSendUserReply(List<Reply> list) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadReplyList();
            }
        });
    }

    @OnClick(R.id.btnSend)
    public void sendFeedBack() {
        // The empty check runs on the untrimmed text, and a toast asks for input when the text is
        // empty.
        if(StringUtil.isEmpty(editTextView.getText().toString())) {
            UIManager.getInstance().showNoticeToastId(R.string.addFirstFeedLine);
        } else {
            String contact = editTextView.getText().toString().trim();
            // The reply is added to the conversation and shown before the sync, so it appears
            // without waiting for the network.
            defaultConversation = agent.getDefaultConversation();
            defaultConversation.addUserReply(contact);
            loadReplyList();
            editTextView.setText("");
            defaultConversation.sync(this);
        }
    }

    View contentView;

    /**
     * Last keyboard-height gap seen by the layout listener; it starts at 0.
     */
    int currentHeight;


    @Override
    public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                setDragEnable(false, 0);
            }
        });
    }


}
