/*
 * Binds the right-hand conversation row: the three shared fields through the parent binder, then
 * loadingView and sendFailView, whose tap calls reSend.
 */
package com.i.jianzhao.ui.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.i.jianzhao.R;

public class ViewConversationRight$$ViewBinder<T extends ViewConversationRight> extends ViewConversation$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.loadingView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
        // One lookup gives both the field and the clicked view.
        View view = (android.view.View) finder.findRequiredView(source, R.id.sendFailView, "field 'sendFailView' and method 'reSend'");
        target.sendFailView = finder.castView(view, R.id.sendFailView, "field 'sendFailView'");
        // Debouncing ignores a tap arriving before the last one was handled, so a quick double tap
        // calls reSend once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.reSend();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.loadingView = null;
        target.sendFailView = null;
    }
}
