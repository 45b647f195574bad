/*
 * Binds the header's views for ButterKnife: bind looks up each required view by id in the source,
 * casts it and stores it in the matching target field, and wires the three count views to the
 * target's tab methods. unbind clears every field bind set. bind has to run before the target
 * touches its views, and ButterKnife.bind in onFinishInflate makes that happen.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.i.jianzhao.R;

public class HeaderWishDetail$$ViewBinder<T extends HeaderWishDetail> implements ButterKnife.ViewBinder<T> {
    /**
     * The same local view is reused, so each click listener goes onto the view found just before
     * it. The quoted strings name the field and method in the error raised when a view is missing
     * or has the wrong type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.city_bg_view, "field \'cityBgView\'");
        target.cityBgView = finder.<ImageView>castView(view, R.id.city_bg_view, "field \'cityBgView\'");
        view = finder.findRequiredView(source, R.id.viewed_count_view, "field \'applyCountView\' and method \'changeApplyCount\'");
        target.applyCountView = finder.<TextView>castView(view, R.id.viewed_count_view, "field \'applyCountView\'");
        // DebouncingOnClickListener collapses a burst of rapid taps, so the tab switches once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeApplyCount();
            }
        });
        view = finder.findRequiredView(source, R.id.view_count_view, "field \'viewCountView\' and method \'changeViewCount\'");
        target.viewCountView = finder.<TextView>castView(view, R.id.view_count_view, "field \'viewCountView\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeViewCount();
            }
        });
        view = finder.findRequiredView(source, R.id.invite_count_view, "field \'inviteCountView\' and method \'changeInviteCount\'");
        target.inviteCountView = finder.<TextView>castView(view, R.id.invite_count_view, "field \'inviteCountView\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeInviteCount();
            }
        });
        view = finder.findRequiredView(source, R.id.title_view, "field \'jobTitleView\'");
        target.jobTitleView = finder.<TextView>castView(view, R.id.title_view, "field \'jobTitleView\'");
        view = finder.findRequiredView(source, R.id.job_content_view, "field \'jobContentView\'");
        target.jobContentView = finder.<TextView>castView(view, R.id.job_content_view, "field \'jobContentView\'");
    }

    /**
     * Only the fields are cleared here; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.cityBgView = null;
        target.applyCountView = null;
        target.viewCountView = null;
        target.inviteCountView = null;
        target.jobTitleView = null;
        target.jobContentView = null;
    }
}
