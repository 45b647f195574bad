// Stand-in for the Umeng feedback SDK's conversation (com.umeng.fb.model.Conversation), which no
// registry serves. The replies are kept in memory and saved as JSON in SharedPreferences. There is no
// feedback server: sync() marks the user's pending replies as sent and reports no developer replies.
// Its callbacks are posted to the main thread, so they come after sync() returns.
package com.umeng.fb.model;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final SharedPreferences preferences;
    private final String key;
    private final List<Reply> replies = new ArrayList<Reply>();

    public Conversation(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
        try {
            JSONArray array = new JSONArray(preferences.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                Reply reply = new Reply(o.optString("content"), o.optString("reply_id"),
                        o.optString("type"), o.optLong("created_at"));
                reply.status = o.optString("status");
                replies.add(reply);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<Reply> getReplyList() {
        return replies;
    }

    public void addUserReply(String content) {
        long now = System.currentTimeMillis();
        replies.add(new Reply(content, "R" + now, Reply.TYPE_USER_REPLY, now));
        save();
    }

    public void sync(final SyncListener listener) {
        final List<Reply> sent = new ArrayList<Reply>();
        for (Reply reply : replies) {
            if (Reply.STATUS_NOT_SENT.equals(reply.status)) {
                reply.status = Reply.STATUS_SENDING;
                sent.add(reply);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Reply reply : sent) {
                    reply.status = Reply.STATUS_SENT;
                }
                save();
                if (listener != null) {
                    listener.onSendUserReply(sent);
                    listener.onReceiveDevReply(new ArrayList<Reply>());
                }
            }
        });
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Reply reply : replies) {
                array.put(new JSONObject().put("content", reply.content).put("reply_id", reply.reply_id)
                        .put("type", reply.type).put("status", reply.status).put("created_at", reply.created_at));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        preferences.edit().putString(key, array.toString()).apply();
    }
}
