package com.i.jianzhao.ui.author.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ViewIntroFirst$$ViewBinder<T extends com.i.jianzhao.ui.author.intro.ViewIntroFirst>
        implements ViewBinder<T> {
    /**
     * findRequiredView throws if an ID is absent from the layout, so all three views must exist
     * there.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131493377, "field 'animateFrame'");
        target.animateFrame = finder.castView(view, 2131493377, "field 'animateFrame'");
        view = finder.findRequiredView(source, 2131493379, "field 'leftView'");
        target.leftView = finder.castView(view, 2131493379, "field 'leftView'");
        view = finder.findRequiredView(source, 2131493380, "field 'rightView'");
        target.rightView = finder.castView(view, 2131493380, "field 'rightView'");
    }

    /**
     * After this the fields are null, and any animation hook called later would throw
     * NullPointerException.
     */
    @Override public void unbind(T target) {
        target.animateFrame = null;
        target.leftView = null;
        target.rightView = null;
    }
}
