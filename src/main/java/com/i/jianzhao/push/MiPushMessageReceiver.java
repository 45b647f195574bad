/*
 * Handles Xiaomi push callbacks by turning each message's extra URL into a posted notification, a
 * launched activity stack or an in-app dialog. getExtraUrl reads "target_url" and falls back to
 * "intent_uri". makeIntentStack puts a restarted ActivityMain at the bottom and, unless the URL is
 * the main-screen URI, a VIEW intent for that URL above it. Both notify paths share a notification
 * manager field that is fetched on first use. Arrivals while the process is in the background, and
 * every click, open the stack directly; in the foreground a dialog is offered only when the extra
 * "show_in_app" is "true".
 */
package com.i.jianzhao.push;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.i.core.utils.AppUtil;
import com.i.core.utils.LogUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.ui.main.ActivityMain;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MiPushMessageReceiver extends PushMessageReceiver {
  NotificationManager notificationManager;
  /**
   * URI that already means ActivityMain, so makeIntentStack opens ActivityMain alone rather than
   * stacking a second view of it.
   */
  private static final String KEY_DEFAULT_URL = "com.want.you://main";

  @SuppressLint("SimpleDateFormat") public static String getSimpleDate() {
    // Gives month-day and hour:minute:second, e.g. "03-07 02:15:09"; hh takes hours from the
    // 12-hour clock.
    SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
    return format.format(new Date());
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB) private void notifyPushHighLevel(Context context,
      MiPushMessage message) {
    // Fetched once and kept in the field for later messages.
    if (null == notificationManager) {
      notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setAutoCancel(true)
        .setContentText(message.getContent())
        .setContentTitle(message.getTitle())
        .setSmallIcon(R.drawable.ic_launcher).setTicker(context.getString(R.string.push_default_tip));

    // getActivities starts the whole stack in one launch. FLAG_CANCEL_CURRENT cancels any matching
    // PendingIntent with request code 0 before creating this one.
    builder.setContentIntent(PendingIntent.getActivities(context, 0, makeIntentStack(context, message),
        PendingIntent.FLAG_CANCEL_CURRENT));

    Notification notification = builder.build();
    // Set after build, so it overrides the small icon given to the builder.
    notification.icon = R.mipmap.ic_launcher;

    // The OR keeps the defaults the builder set and adds sound.
    notification.defaults |= Notification.DEFAULT_SOUND;
    notification.tickerText = message.getTitle();

    // Each notification gets an id from the current time truncated to int, so it does not replace
    // the previous one; two posted in the same millisecond share an id, and the later replaces the
    // earlier.
    int notificationId = (int) System.currentTimeMillis();
    notificationManager.notify(notificationId, notification);
  }

  public String getExtraUrl(MiPushMessage message) {
    // Returns null when the extras hold no such key.
    String url = message.getExtra().get("target_url");
    if (TextUtils.isEmpty(url)) {
      url = message.getExtra().get("intent_uri");
    }
    return url;
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB) Intent[] makeIntentStack(Context context,
      MiPushMessage message) {
    Intent[] intents;
    if (getExtraUrl(message).equals(KEY_DEFAULT_URL)) {
      intents = new Intent[1];
      // makeRestartActivityTask clears the task and starts ActivityMain as its root.
      intents[0] = Intent.makeRestartActivityTask(new ComponentName(context, ActivityMain.class));
    } else {
      intents = new Intent[2];
      intents[0] = Intent.makeRestartActivityTask(new ComponentName(context, ActivityMain.class));
      intents[1] =
          new Intent(Intent.ACTION_VIEW, Uri.parse(getExtraUrl(message)));
    }
    return intents;
  }

  public void notifyPushMessage(Context context, MiPushMessage message) {
    // PendingIntent.getActivities exists only from API 11, so older devices get a single VIEW
    // intent. That path also shows the description rather than the content.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      notifyPushHighLevel(context, message);
    } else {
      if (null == notificationManager) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      }

      NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setAutoCancel(true)
          .setContentText(message.getDescription())
          .setContentTitle(message.getTitle())
          .setSmallIcon(R.drawable.ic_stat_notify_small)
          .setTicker(context.getString(R.string.push_default_tip));

      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getExtraUrl(message)));
      // An activity started from a non-activity context needs NEW_TASK.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      // FLAG_ONE_SHOT lets this PendingIntent fire only once.
      builder.setContentIntent(
          PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT));

      Notification notification = builder.build();
      notification.icon = R.mipmap.ic_launcher;
      notification.defaults |= Notification.DEFAULT_SOUND;
      notification.tickerText = message.getTitle();

      int notificationId = (int) System.currentTimeMillis();
      notificationManager.notify(notificationId, notification);
    }
  }

  @Override public void onCommandResult(Context context, MiPushCommandMessage message) {
    LogUtil.d("MiPushMessageReceiverTest" + message.toString());
  }

  @Override public void onNotificationMessageArrived(final Context context,
      final MiPushMessage message) {
    final String extraUrl = getExtraUrl(message);

    // Checked against the application context, not the receiver's context.
    if (!AppUtil.isProcessForeground(WApplication.getContext())) {
      if (extraUrl != null && extraUrl.startsWith("com.want.you")) {
        context.startActivities(makeIntentStack(context, message));
      }
    } else {
      if (extraUrl != null && extraUrl.contains("com.want.you")) {
        // Only the exact string "true" shows the dialog; a missing key counts as false.
        if ("true".equals(message.getExtra().get("show_in_app"))) {
          if (AppUtil.getTopActivity() != null) {
            // runOnUiThread posts the dialog to the UI thread.
            AppUtil.getTopActivity().runOnUiThread(new Runnable() {
              @Override public void run() {
                // The top activity is looked up again when the runnable runs.
                new AlertDialog.Builder(AppUtil.getTopActivity()).setTitle("提示")
                    .setMessage(message.getDescription())
                    .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                      @Override public void onClick(DialogInterface di, int i) {
                        // If no app handles the URI, the ActivityNotFoundException is printed and
                        // nothing opens.
                        try {
                          Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(extraUrl));
                          AppUtil.getTopActivity().startActivity(browser);
                        } catch (ActivityNotFoundException e) {
                          e.printStackTrace();
                        }
                      }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
              }
            });
          }
        }
      }
    }
  }

  @Override public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    String extraUrl = getExtraUrl(message);
    // A click opens the stack only for URLs with the app's own scheme prefix.
    if (extraUrl != null && extraUrl.startsWith("com.want.you")) {
      context.startActivities(makeIntentStack(context, message));
    }
  }

  public static class PushHandler extends Handler {
    private Context context;

    public PushHandler(Context context) {
      this.context = context;
    }

    @Override public void handleMessage(Message msg) {
      Object message = msg.obj;
    }
  }
}
