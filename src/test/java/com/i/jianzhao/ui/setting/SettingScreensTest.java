/*
 * Tests the settings list, account settings, about screen, feedback form and support chat under
 * Robolectric. Before each test a fresh backend gets a new user with a random mobile, and the app
 * logs in as that user, so each screen starts with a signed-in account. Assertions read rows built
 * by the adapters' getView, the next started activity, stored preferences and accounts, and the
 * chat's reply list. The last test also checks the notification that a push produces while the
 * app's process is reported as running in the background.
 */
package com.i.jianzhao.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.i.jianzhao.AppTestSupport;
import com.i.jianzhao.R;
import com.i.jianzhao.push.MyPushIntentService;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.preferences.AppPreferences;
import com.i.jianzhao.ui.author.PasswordResetActivity;
import com.i.jianzhao.ui.author.UserLoginActivity;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Reply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Collections;
import java.util.Random;

/** Settings, account settings, about, feedback and the support chat. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    /**
     * Mobile of the logged-in user, expected on the account settings screen and in the password
     * reset link.
     */
    private String mobile;

    @Before
    public void logIn() throws Exception {
        // 137 plus eight digits, giving an 11-digit number.
        mobile = "137" + (10000000 + new Random().nextInt(89999999));
        AppTestSupport.freshApp().createUser(mobile, "secret1");
        AppTestSupport.logIn(mobile, "secret1");
    }

    @Test
    public void theNotificationToggleIsKeptAndRowsOpenTheirScreens() {
        ActivitySetting activity = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        ListView list = activity.settingList;
        // Eight rows: index 1 is the notification toggle and index 7 opens the about screen.
        assertEquals(8, list.getAdapter().getCount());
        View toggle = list.getAdapter().getView(1, null, list);
        // On a fresh app the toggle starts selected, matching the stored value's default of true.
        assertTrue(toggle.findViewById(R.id.setting_checkbox).isSelected());
        // The click flips the stored setting, and a row built again by getView must show the new
        // state, so the state is read from preferences rather than kept in the old view.
        toggle.performClick();
        assertFalse(AppPreferences.getInstance().mGlobal.getBoolValue(AdapterSetting.KEY_NOTIFY_SETTINGS, true));
        assertFalse(list.getAdapter().getView(1, null, list).findViewById(R.id.setting_checkbox).isSelected());

        list.getAdapter().getView(7, null, list).performClick();
        assertEquals(ActivityAbout.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingOutForgetsTheTokenAndReturnsToTheUserLoginScreen() {
        ActivitySetting activity = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // bottomView is the log-out control; the idle lets its posted work finish before the
        // checks.
        activity.bottomView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The account entry remains, but its token is cleared.
        assertEquals(null, AccountStore.getInstance().getAccounts(activity).get(0).getUser().getToken());
    }

    @Test
    public void accountSettingsShowTheMobileAndOpenThePasswordReset() {
        ActivitySettingProfile activity = Robolectric.buildActivity(ActivitySettingProfile.class).setup().get();
        ListView list = activity.settingList;
        // Row 0 shows the logged-in mobile, and this screen hides the log-out bar.
        assertEquals(mobile, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.phone_textView)).getText().toString());
        assertEquals(View.GONE, activity.bottomView.getVisibility());
        // Row 2 opens password reset and passes the mobile as a query parameter of the intent
        // data.
        list.getAdapter().getView(2, null, list).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PasswordResetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, next.getData().getQueryParameter("mobile"));
    }

    @Test
    public void aboutMailsTheAddressPickedFromContactUs() {
        ActivityAbout activity = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        activity.findViewById(R.id.contactUs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog's item-selected callback is called directly with index 1 and that item's
        // text.
        dialog.onItemSelected(dialog, new View(activity), 1, dialog.getItems().get(1), false);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // The chosen address is sent as an ACTION_SENDTO intent with a mailto: URI.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:service@jobsite.example", mail.getData().toString());
    }

    @Test
    public void sentFeedbackIsStoredAsSentAndTheScreenCloses() throws Exception {
        ActivityFeedBack activity = Robolectric.buildActivity(ActivityFeedBack.class).setup().get();
        activity.feedBackContent.setText("希望多一些实习职位");
        // Sending runs from the menu, and the screen finishes once sending ends, so the test waits
        // for isFinishing.
        shadowOf(activity).clickMenuItem(R.id.action_send);
        AppTestSupport.idleUntil(() -> activity.isFinishing());
        // The stored conversation is read back through the feedback agent: its first reply holds
        // the text and the status sent.
        Reply reply = new FeedbackAgent(activity).getDefaultConversation().getReplyList().get(0);
        assertEquals("希望多一些实习职位", reply.content);
        assertEquals("sent", reply.status);
    }

    @Test
    public void aChatLineIsSentAndSupportsPushedReplyShowsInTheChat() throws Exception {
        ActivityFeedBackConversation activity = Robolectric.buildActivity(ActivityFeedBackConversation.class).setup().get();
        activity.editTextView.setText("实习能转正吗");
        activity.findViewById(R.id.btnSend).performClick();
        // Reply 0 is the greeting, so the typed line is reply 1; the wait ends when that reply's
        // status becomes sent.
        AppTestSupport.idleUntil(() -> "sent".equals(activity.replyList.get(1).status));
        // A successful send also clears the input field.
        assertEquals("", activity.editTextView.getText().toString());
        View greeting = activity.listView.getAdapter().getView(0, null, activity.listView);
        View line = activity.listView.getAdapter().getView(1, null, activity.listView);
        assertTrue(greeting instanceof ViewConversationLeft);
        assertEquals("实习能转正吗", ((TextView) line.findViewById(R.id.contentView)).getText().toString());
        // A sent line shows no failure marker.
        assertEquals(View.GONE, line.findViewById(R.id.sendFailView).getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_add);
        // The add menu item opens a dialog containing a QR image view.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.qrImageView) != null);

        // support answers on the feedback server; the push, with the app in the background, becomes a notification
        new URL(AppTestSupport.server.getBaseUrl() + "/admin/feedback/reply?content=" + URLEncoder.encode("可以转正", "UTF-8")).openStream().close();
        // The only running process reported carries the application's own process name with
        // background importance.
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getApplicationInfo().processName;
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        // The push body's custom field is itself a JSON string, which is why it is escaped twice.
        Robolectric.buildService(MyPushIntentService.class, new Intent().putExtra("body",
                "{\"display_type\":\"custom\",\"body\":{\"custom\":\"{\\\"content\\\":\\\"可以转正\\\"}\"}}")).create().startCommand(0, 1);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        AppTestSupport.idleUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        // The notification's PendingIntent holds a stack of intents; the test starts the chat from
        // the second one, as tapping the notification would.
        Intent[] stack = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntents();
        ActivityFeedBackConversation chat = Robolectric.buildActivity(ActivityFeedBackConversation.class, stack[1]).setup().get();
        // The short idle lets the chat's delayed load run; three replies are then expected: the
        // greeting, the line sent earlier and support's answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppTestSupport.idleUntil(() -> chat.replyList.size() == 3);
        View reply = chat.listView.getAdapter().getView(2, null, chat.listView);
        // Support's answer is drawn as a left-side view, like the greeting.
        assertTrue(reply instanceof ViewConversationLeft);
        assertEquals("可以转正", ((TextView) reply.findViewById(R.id.contentView)).getText().toString());
    }
}
