/*
 * Left-side conversation row; it adds nothing to ViewConversation's binding.
 */
package com.i.jianzhao.ui.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.umeng.fb.model.Reply;

public class ViewConversationLeft extends ViewConversation{
    public ViewConversationLeft(Context context) {
        super(context);
    }

    public ViewConversationLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewConversationLeft(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewConversationLeft(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(Reply reply) {
        super.bindItem(reply);
    }
}
