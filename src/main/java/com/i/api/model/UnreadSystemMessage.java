package com.i.api.model;

import android.content.Context;

import com.a.a.a.c_2;
import com.i.core.model.BaseType;
import com.i.core.utils.DateUtil;

import java.util.List;

public class UnreadSystemMessage extends BaseType {

    @c_2(a = "unread_count")
    private int unreadCount;

    @c_2(a = "entries")
    private List<Message> messageList;

    /**
     * Only the first entry is shown. A null or empty list gives an empty string.
     */
    public String getMessageFirst(Context context) {

        return messageList != null && messageList.size() > 0 ? messageList
                .get(0).getMessageString(context) : "";
    }

    public List<Message> getMessageList() {
        return messageList;
    }

    public String getMessageTime(Context context) {
        if (messageList != null && messageList.size() > 0) {
            Message message = messageList.get(0);
            // A null first entry gives an empty string instead of a time.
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
