/*
 * Holds the unread system-message count and the message list. The first entry of the list supplies
 * the preview text and the time text.
 */
package com.i.api.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;
import com.i.core.utils.DateUtil;

import java.util.List;

public class UnreadSystemMessage extends BaseType {

    @SerializedName("unread_count")
    private int unreadCount;

    @SerializedName("entries")
    private List<Message> messageList;

    public String getMessageFirst(Context context) {

        // A null or empty list gives an empty preview; otherwise the result is the first message's
        // HTML text from Message.getMessageString.
        return messageList != null && messageList.size() > 0 ? messageList
                .get(0).getMessageString(context) : "";
    }

    public List<Message> getMessageList() {
        return messageList;
    }

    public String getMessageTime(Context context) {
        if (messageList != null && messageList.size() > 0) {
            // Returns an empty string when the first element is null; otherwise it returns
            // DateUtil.timeAgo applied to that message's publish time.
            Message message = messageList.get(0);
            return message != null ? DateUtil.timeAgo(message.getPublishTime(),
                    context) : "";
        } else {
            return "";
        }
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setMessageList(List<Message> messageList) {
        this.messageList = messageList;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;

    }

}
