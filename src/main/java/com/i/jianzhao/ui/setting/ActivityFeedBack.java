/*
 * Collects written feedback and sends it through the Umeng feedback agent, which is created in
 * onCreate. The send menu item calls sendFeedBack; it attaches the user's mobile as contact, adds
 * the text to the default conversation and shows a progress dialog. The sync callback
 * onSendUserReply hides that dialog, shows a success notice and closes the screen.
 */
package com.i.jianzhao.ui.setting;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.utils.KeyBoardUtil;
import com.i.core.utils.StringUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UIManager;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityFeedBack extends BaseSwipeBackActivity implements SyncListener {

    private FeedbackAgent agent;
    private Conversation defaultConversation;
    @Bind(R.id.feedBackContent)
    TextView feedBackContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback);
        ButterKnife.bind(this);
        agent = new FeedbackAgent(this);
        // Opens the soft keyboard on the text view so the user can type at once.
        KeyBoardUtil.showSoftKeyboard(this, feedBackContent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu's send item sends the feedback.
        if (item.getItemId() == R.id.action_send) {
            sendFeedBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Developer replies are not shown on this screen.
     */
    @Override
    public void onReceiveDevReply(List<Reply> list) {

    }

    /**
     * Called after the conversation sync started in sendFeedBack; it hides the progress dialog
     * shown there and finishes the activity.
     */
    @Override
    public void onSendUserReply(List<Reply> list) {
        UIManager.getInstance().hiddenProgressDialog();
        UIManager.getInstance().showNoticeToastId(R.string.feedback_send_success);
        finish();
    }

    public void sendFeedBack() {
        if (StringUtil.isEmpty(feedBackContent.getText().toString())) {
            UIManager.getInstance().showNoticeToastId(R.string.label_please_input);
        } else {
            // The text sent is trimmed of leading and trailing whitespace.
            String s = feedBackContent.getText().toString().trim();
            // Requires a logged-in current user; the mobile is sent as the contact.
            String mobile = AccountStore.getCurrentUser(this).getMobile();

            UserInfo info = new UserInfo();
            Map<String, String> contact = info.getContact();

            // getContact can return null for a new UserInfo, so an empty map is made to hold the
            // mobile under the key plain.
            if (contact == null) {
                contact = new HashMap<>();
            }
            contact.put("plain", mobile);
            info.setContact(contact);
            agent.setUserInfo(info);
            defaultConversation = agent.getDefaultConversation();

            defaultConversation.addUserReply(s);
            // Passing this as listener is what makes onSendUserReply run once the reply is sent.
            defaultConversation.sync(this);
            UIManager.getInstance().showProgressDialog(this);
            agent.sync();
        }
    }
}
