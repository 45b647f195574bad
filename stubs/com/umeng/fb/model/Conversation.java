// Stand-in for the Umeng feedback SDK's conversation (com.umeng.fb.model.Conversation), which no
// registry serves. The replies are kept in memory and saved as JSON in SharedPreferences. sync() posts
// the user's pending replies to the feedback server (FeedbackAgent.serverUrl + "/feedback/sync", under
// this conversation's id) and takes the developer replies written since the newest one it has; when the
// server can't be reached, the pending replies stay not sent. Its callbacks come on the main thread.
package com.umeng.fb.model;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

public class Conversation {
    private final SharedPreferences preferences;
    private final String key;
    private final List<Reply> replies = new ArrayList<Reply>();

    public Conversation(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
        if (!preferences.contains(key + "_id")) {
            preferences.edit().putString(key + "_id", UUID.randomUUID().toString()).apply();
        }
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
        final JSONArray lines = new JSONArray();
        long newest = 0;
        try {
            for (Reply reply : replies) {
                if (Reply.STATUS_NOT_SENT.equals(reply.status)) {
                    reply.status = Reply.STATUS_SENDING;
                    sent.add(reply);
                    lines.put(json(reply));
                } else if (Reply.TYPE_DEV_REPLY.equals(reply.type)) {
                    newest = Math.max(newest, reply.created_at);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String form = "conversation=" + preferences.getString(key + "_id", null) + "&since=" + newest + "&replies=";
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONArray answer = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(FeedbackAgent.serverUrl + "/feedback/sync").openConnection();
                    connection.setDoOutput(true);
                    connection.getOutputStream().write((form + URLEncoder.encode(lines.toString(), "UTF-8")).getBytes("UTF-8"));
                    Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
                    answer = new JSONObject(in.next()).getJSONArray("data");
                    in.close();
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                final JSONArray received = answer;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        List<Reply> devReplies = new ArrayList<Reply>();
                        for (Reply reply : sent) {
                            reply.status = received == null ? Reply.STATUS_NOT_SENT : Reply.STATUS_SENT;
                        }
                        for (int i = 0; received != null && i < received.length(); i++) {
                            JSONObject o = received.optJSONObject(i);
                            Reply reply = new Reply(o.optString("content"), o.optString("reply_id"), Reply.TYPE_DEV_REPLY, o.optLong("created_at"));
                            reply.status = Reply.STATUS_SENT;
                            if (!has(reply.reply_id)) {
                                replies.add(reply);
                                devReplies.add(reply);
                            }
                        }
                        save();
                        if (listener != null) {
                            listener.onSendUserReply(received == null ? new ArrayList<Reply>() : sent);
                            listener.onReceiveDevReply(devReplies);
                        }
                    }
                });
            }
        }).start();
    }

    private boolean has(String replyId) {
        for (Reply reply : replies) {
            if (reply.reply_id.equals(replyId)) {
                return true;
            }
        }
        return false;
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Reply reply : replies) {
                array.put(json(reply).put("status", reply.status));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        preferences.edit().putString(key, array.toString()).apply();
    }

    /** A reply as the server gets it, and (with its status) as it is saved. */
    private static JSONObject json(Reply reply) throws JSONException {
        return new JSONObject().put("content", reply.content).put("reply_id", reply.reply_id)
                .put("type", reply.type).put("created_at", reply.created_at);
    }
}
