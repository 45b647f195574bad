// Stand-in for the Umeng feedback SDK's agent (com.umeng.fb.FeedbackAgent), which no registry serves.
// It holds the app's default conversation and the user's contact info, both kept in the app's
// SharedPreferences; the conversation syncs with the feedback server at serverUrl.
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import org.json.JSONObject;

public class FeedbackAgent {
    /** The feedback server (the stand-in backend's /feedback paths on 127.0.0.1), set by the host. */
    public static String serverUrl;
    private static final String PREFERENCES = "umeng_feedback";
    private final SharedPreferences preferences;
    private Conversation defaultConversation;
    private UserInfo userInfo;

    public FeedbackAgent(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public Conversation getDefaultConversation() {
        if (defaultConversation == null) {
            defaultConversation = new Conversation(preferences, "default_conversation");
        }
        return defaultConversation;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** Saves the contact info set by setUserInfo. */
    public void updateUserInfo() {
        if (userInfo != null && userInfo.getContact() != null) {
            preferences.edit().putString("user_info", new JSONObject(userInfo.getContact()).toString()).apply();
        }
    }

    /** Sends the default conversation's pending replies, with no listener. */
    public void sync() {
        getDefaultConversation().sync(null);
    }
}
