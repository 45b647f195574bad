/*
 * Right-side conversation row for replies the current user sent. On top of the base binding it
 * shows the reply's send state through a failure icon and a loading view, and loads the current
 * account's avatar as a 40dp circle. Tapping the failure icon posts a ResendFeedBackEvent on the
 * default EventBus.
 */
package com.i.jianzhao.ui.setting;

import de.greenrobot.event.EventBus;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.koushikdutta.ion.Ion;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.event.ResendFeedBackEvent;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.ui.view.loading.ProgressLoadingView;
import com.i.jianzhao.util.CircleTransformation;
import com.umeng.fb.model.Reply;

public class ViewConversationRight extends ViewConversation{
    /**
     * Bound by the base class's ButterKnife.bind(this), which binds the runtime class, so these
     * fields and the click handler below are set as well.
     */
    @Bind(R.id.loadingView)
    ProgressLoadingView loadingView;
    @Bind(R.id.sendFailView)
    ImageView sendFailView;

    public ViewConversationRight(Context context) {
        super(context);
    }

    public ViewConversationRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewConversationRight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewConversationRight(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(Reply reply) {
        super.bindItem(reply);

        if ("not_sent".equals(reply.status)) {
            sendFailView.setVisibility(VISIBLE);
        } else {
            sendFailView.setVisibility(GONE);
        }

        if ("sending".equals(reply.status)) {
            loadingView.setAlpha(1);
            loadingView.setVisibility(VISIBLE);
        } else {
            // When the reply is not sending, only the alpha drops to 0 and the visibility is left
            // as it was, so the loading view stays in the layout but cannot be seen.
            loadingView.setAlpha(0);
        }

        // The avatar comes from the current account and not from the reply; with no URL the image
        // view is not touched.
        if (AccountStore.getInstance().getCurrentAccount(getContext()).getAvatarUrl() != null) {
            Ion.with(avatarImageView).placeholder(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default)
                    .resize(DensityUtil.dip2px(getContext(), 40), DensityUtil.dip2px(getContext(), 40)).centerCrop()
                    .transform(new CircleTransformation(1000, Color.alpha(0)))
                    .load(AccountStore.getInstance().getCurrentAccount(getContext()).getAvatarUrl());
        }
    }

    @OnClick(R.id.sendFailView)
    public void reSend(){
        // The event carries no reply, so the subscriber has to decide what to send again.
        EventBus.getDefault().post(new ResendFeedBackEvent());
    }
}
