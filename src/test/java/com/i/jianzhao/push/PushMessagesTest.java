/*
 * Tests how MyPushIntentService and MiPushMessageReceiver turn incoming push intents into
 * notifications or dialogs, depending on whether the app's process is reported as foreground. Each
 * test sets that state by replacing the shadow ActivityManager's process list, feeds in a push
 * intent, and inspects the notification's PendingIntent, the activity that was started, or the
 * dialog that was shown.
 */
package com.i.jianzhao.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.i.jianzhao.ui.main.ActivityMain;
import com.i.jianzhao.ui.setting.ActivityAbout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Push messages: notifications that open their target above ActivityMain, in-app dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    /**
     * The Robolectric application, which every receiver call and system-service lookup in these
     * tests uses.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aSupportReplyInTheBackgroundBecomesANotificationOpeningTheChatAboveMain() {
        // With the process in the background, a custom message must post a notification.
        setForeground(false);
        MyPushIntentService service = Robolectric.buildService(MyPushIntentService.class).create().get();
        // The custom field is itself a JSON string inside the body, so its quotes are escaped
        // twice; its content becomes the notification text.
        service.onMessage(service, new Intent().putExtra("body",
                "{\"display_type\":\"custom\",\"body\":{\"custom\":\"{\\\"content\\\":\\\"可以转正\\\"}\"}}"));
        Notification notification = shadowOf(manager()).getAllNotifications().get(0);
        assertEquals("可以转正", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A PendingIntent built from several intents keeps all of them, with ActivityMain at index
        // 0 so that it sits under the target.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(2, stack.length);
        assertEquals(ActivityMain.class.getName(), stack[0].getComponent().getClassName());
        assertEquals("com.want.you://feedback_conversation", stack[1].getDataString());
    }

    @Test
    public void tappingAPushedNotificationOpensItsTargetAboveMain() {
        setForeground(true);
        // In the foreground, a message without show_in_app still posts a notification.
        new MiPushMessageReceiver().onReceive(app, message(false, "com.want.you://message"));
        Notification notification = shadowOf(manager()).getAllNotifications().get(0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The tap intent is passed back to the same receiver, which then starts the activities.
        new MiPushMessageReceiver().onReceive(app, tap);
        // The last started comes first: the target, then ActivityMain below it.
        assertEquals("com.want.you://message", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(ActivityMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMessageMarkedShowInAppOpensADialogInTheForeground() {
        setForeground(true);
        // A dialog needs a visible activity to attach to, and that activity then starts the
        // target.
        ActivityAbout top = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        new MiPushMessageReceiver().onReceive(app, message(true, "com.want.you://about"));
        // Lets main-thread work run so that the dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The target is started from the top activity, not from the application.
        assertEquals("com.want.you://about", shadowOf(top).getNextStartedActivity().getDataString());
    }

    /**
     * Builds a push intent whose extras Bundle holds the target URL, with show_in_app set only
     * when it is true.
     */
    private Intent message(boolean showInApp, String url) {
        Bundle extra = new Bundle();
        extra.putString("target_url", url);
        if (showInApp) {
            extra.putString("show_in_app", "true");
        }
        return new Intent().putExtra("title", "新消息").putExtra("description", "你有一条面试邀请")
                .putExtra("extra", extra);
    }

    private NotificationManager manager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Lists only this app's process, with foreground or background importance, so the code that
     * checks this reads the wanted state.
     */
    private void setForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = app.getApplicationInfo().processName;
        info.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
    }
}
