/*
 * Binds ViewConversation's avatar, content and time fields to their views by id, and nulls them on
 * unbind so the target keeps no views afterward.
 */
package com.i.jianzhao.ui.setting;

import butterknife.ButterKnife;

import com.i.jianzhao.R;

public class ViewConversation$$ViewBinder<T extends ViewConversation> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each view is required: a missing id throws, and castView fails if the view is not of the
        // field's type.
        target.avatarImageView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.avatarImageView, "field 'avatarImageView'"), R.id.avatarImageView, "field 'avatarImageView'");
        target.contentView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.contentView, "field 'contentView'"), R.id.contentView, "field 'contentView'");
        target.timeView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.timeView, "field 'timeView'"), R.id.timeView, "field 'timeView'");
    }

    @Override
    public void unbind(T target) {
        target.avatarImageView = null;
        target.contentView = null;
        target.timeView = null;
    }
}
