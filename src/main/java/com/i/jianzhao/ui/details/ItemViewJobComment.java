/*
 * Draws one job comment as a small round avatar next to the commenter's name and the comment text.
 * bindItem reads the user and the content from the JobComment. The bound views have to exist
 * before bindItem runs.
 */
package com.i.jianzhao.ui.details;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.koushikdutta.ion.Ion;
import com.i.api.model.job.JobComment;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.util.CircleTransformation;

public class ItemViewJobComment extends BaseItemView<JobComment> {
    @Bind(R.id.avatarView)
    ImageView avatarView;
    @Bind(R.id.nameTextView)
    TextView nameTextView;
    @Bind(R.id.commentTextView)
    TextView commentTextView;

    @TargetApi(21)
    public ItemViewJobComment(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ItemViewJobComment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewJobComment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewJobComment(Context context) {
        super(context);
    }

    JobComment comment;

    /**
     * Both the comment and its getUser() result must be non-null, because there is no null check
     * and either would throw.
     */
    @Override
    public void bindItem(JobComment comment) {

        // The same 16dp-to-pixel value sets both the drawn size and the requested avatar width, so
        // the fetched image matches its on-screen size. No placeholder is set, so the view shows
        // nothing until the load finishes.
        Ion.with(avatarView).

                resize(DensityUtil.dip2px(getContext(), 16), DensityUtil.dip2px(getContext(), 16))
                .transform(new CircleTransformation(1000))
                .load(comment.getUser().getAvatarUrlByWidth(DensityUtil.dip2px(getContext(), 16)));


        // The name comes from the comment's user, the same object that supplied the avatar URL.
        nameTextView.setText(comment.getUser().getName());
        commentTextView.setText(comment.getContent());
    }
}
