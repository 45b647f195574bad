/*
 * Base row for one feedback Reply in a conversation. ButterKnife binds the avatar, content and
 * time views when inflation finishes. bindItem stores the reply and shows its text, and bindTime
 * then shows a relative time from that stored reply, so bindItem has to be called first.
 */
package com.i.jianzhao.ui.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.utils.DateUtil;
import com.i.jianzhao.R;
import com.umeng.fb.model.Reply;

public class ViewConversation extends RelativeLayout{
    @Bind(R.id.avatarImageView)
    ImageView avatarImageView;
    @Bind(R.id.contentView)
    TextView contentView;
    @Bind(R.id.timeView)
     TextView timeView;
    /**
     * Set by bindItem and read by bindTime to format created_at.
     */
    Reply replay;

    public ViewConversation(Context context) {
        super(context);
    }

    public ViewConversation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewConversation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewConversation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void  bindItem(Reply reply) {
        this.replay =reply;
        this.contentView.setText(reply.content);
    }

    public void bindTime(long lastTime) {
        // The time label shows only when lastTime is above 60 * 1000; e.g. 90000 shows it and
        // 30000 hides it. The text is still updated either way.
        if (lastTime > 60 * 1000) {
            timeView.setVisibility(VISIBLE);
        } else {
            timeView.setVisibility(GONE);
        }

        if (replay != null) {
            timeView.setText(DateUtil.timeAgo(getContext(), replay.created_at));
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
