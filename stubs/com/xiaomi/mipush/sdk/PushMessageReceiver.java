// Stand-in for the Xiaomi push SDK's receiver base (com.xiaomi.mipush.sdk.PushMessageReceiver), which
// no registry serves. A broadcast with a "command" extra is a command result; any other is a
// notification message (extras title, description, content and the Bundle "extra"), reported as
// clicked when its action is ACTION_CLICKED and as arrived otherwise. As the SDK does, an arrived
// notification message is shown as a system notification; tapping it sends the same message back to
// this receiver as clicked.
package com.xiaomi.mipush.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_CLICKED = "com.xiaomi.mipush.NOTIFICATION_CLICKED";
    private static final String CHANNEL = "mipush";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("command")) {
            onCommandResult(context, new MiPushCommandMessage(intent.getStringExtra("command"),
                    intent.getLongExtra("resultCode", 0L)));
            return;
        }
        Map<String, String> extra = new HashMap<String, String>();
        Bundle bundle = intent.getBundleExtra("extra");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extra.put(key, bundle.getString(key));
            }
        }
        MiPushMessage message = new MiPushMessage(intent.getStringExtra("title"),
                intent.getStringExtra("description"), intent.getStringExtra("content"), extra);
        if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, message);
        } else {
            showNotification(context, intent, message);
            onNotificationMessageArrived(context, message);
        }
    }

    private void showNotification(Context context, Intent intent, MiPushMessage message) {
        int id = (int) System.currentTimeMillis();
        Intent click = new Intent(intent).setAction(ACTION_CLICKED).setComponent(new ComponentName(context, getClass()));
        PendingIntent tap = PendingIntent.getBroadcast(context, id, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon).setContentTitle(message.getTitle())
                .setContentText(message.getDescription()).setAutoCancel(true).setContentIntent(tap);
        manager.notify(id, builder.build());
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}
