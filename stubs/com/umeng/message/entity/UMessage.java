// Stand-in for the Umeng push SDK's message (com.umeng.message.entity.UMessage), which no registry
// serves. Reads display_type from the message JSON, and title, text and custom from its "body" object
// (or from the message itself when it has no body). Missing fields read as "".
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String display_type;
    public String title;
    public String text;
    public String custom;

    public UMessage(JSONObject json) {
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = json;
        }
        display_type = json.optString("display_type");
        title = body.optString("title");
        text = body.optString("text");
        custom = body.optString("custom");
    }
}
