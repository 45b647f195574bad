// Stand-in for the Umeng feedback SDK's reply (com.umeng.fb.model.Reply), which no registry serves:
// one line of the feedback conversation. type is "user_reply" or "dev_reply"; status is "not_sent",
// "sending" or "sent"; created_at is in milliseconds.
package com.umeng.fb.model;

public class Reply {
    static final String TYPE_USER_REPLY = "user_reply";
    static final String TYPE_DEV_REPLY = "dev_reply";
    static final String STATUS_NOT_SENT = "not_sent";
    static final String STATUS_SENDING = "sending";
    static final String STATUS_SENT = "sent";

    public String content;
    public String reply_id;
    public String type;
    public String status;
    public long created_at;

    public Reply(String content, String reply_id, String type, long created_at) {
        this.content = content;
        this.reply_id = reply_id;
        this.type = type;
        this.created_at = created_at;
        this.status = STATUS_NOT_SENT;
    }
}
