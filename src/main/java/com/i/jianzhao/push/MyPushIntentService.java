/*
 * Receives Umeng push messages and parses each "body" into a UMessage. A "custom" message that
 * parses as a UMReplay is rewritten into a feedback reply. When the app is in the foreground, a
 * bound callback is notified; otherwise a system notification is posted. A bound client registers
 * its callback through the binder from onBind, and onUnbind clears it. Tapping the notification
 * launches ActivityMain, with the feedback conversation stacked above it only when the title marks
 * a feedback reply.
 */
package com.i.jianzhao.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;

import com.i.core.utils.AppUtil;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.LogUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.main.ActivityMain;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushIntentService extends UmengBaseIntentService {
  private final static String TAG = MyPushIntentService.class.getName();
  /**
   * makeIntentStack reads this title to tell feedback replies from other messages.
   */
  private final static String MSG_TITLE_FEED_BACK = "表哥的回复";
  NotificationManager notifyManager;
  /**
   * Bound clients call this binder, which writes pushCallBack on this service.
   */
  private IPushBinder.Stub pushBinder = new PushBinderImpl(this);
  IPushBinderCallBack pushCallBack;

  private Bitmap getDefaultLargeIcon(Context context) {
    return BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
  }

  private void notifyPushMessage(Context context, UMessage msg) {
    if (null == notifyManager) {
      notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setAutoCancel(true)
        .setContentText(msg.text)
        .setContentTitle(msg.title)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setTicker(getString(R.string.push_default_tip));

    // FLAG_UPDATE_CURRENT reuses a matching earlier PendingIntent, so older notifications stay usable.
    builder.setContentIntent(PendingIntent.getActivities(context, 0, makeIntentStack(context, msg),
        PendingIntent.FLAG_UPDATE_CURRENT));

    Notification notification = builder.build();
    notification.icon = R.mipmap.ic_launcher;
    notification.defaults |= Notification.DEFAULT_SOUND;

    // Each notification gets an id from the current time in milliseconds truncated to int, so it
    // does not replace earlier ones.
    int notificationId = (int) System.currentTimeMillis();
    notifyManager.notify(notificationId, notification);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB) Intent[] makeIntentStack(Context context, UMessage msg) {
    Intent[] intents = new Intent[2];
    intents[0] = Intent.makeRestartActivityTask(new ComponentName(context, ActivityMain.class));
    // Only a feedback reply opens a screen above ActivityMain; any other message opens ActivityMain
    // alone (a PendingIntent cannot hold a null intent).
    if (msg.title.equals(MSG_TITLE_FEED_BACK)) {
      intents[1] =
          new Intent(Intent.ACTION_VIEW, Uri.parse("com.want.you://feedback_conversation"));
    } else {
      // Replaces the two-slot array with a one-element array holding only ActivityMain.
      intents = new Intent[] { intents[0] };
    }
    return intents;
  }

  @Override public IBinder onBind(Intent intent) {
    return pushBinder;
  }

  @Override protected void onMessage(Context context, Intent intent) {
    super.onMessage(context, intent);
    // "body" carries the message as JSON text.
    String message = intent.getStringExtra("body");
    UMessage msg = null;
    try {
      msg = new UMessage(new JSONObject(message));
      // 自定义消息按反馈回复处理
      if (msg.display_type.equals("custom")) {
        LogUtil.d("msg.custom" + msg.custom);
        UMReplay mm = JsonUtil.getInstance().fromJson(msg.custom, UMReplay.class);
        // If the custom payload gives no UMReplay, the title and text stay as sent.
        if (mm != null) {
          msg.title = MSG_TITLE_FEED_BACK;
          msg.text = mm.getContent();
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // In the foreground only the callback runs and nothing is posted; if no client is bound, the
    // message shows nowhere.
    if (AppUtil.isProcessForeground(context)) {
      if (pushCallBack != null) {
        try {
          // A RemoteException here, such as when the client's process is gone, is printed and the
          // message is not shown.
          pushCallBack.pushMessage();
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }
    } else {
      notifyPushMessage(context, msg);
    }
  }

  @Override public boolean onUnbind(Intent intent) {
    // Cleared so later messages do not call back into a client that has unbound.
    pushCallBack = null;
    return super.onUnbind(intent);
  }
}
