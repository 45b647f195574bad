package com.i.jianzhao.ui.author.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ViewIntroSecond$$ViewBinder<T extends com.i.jianzhao.ui.author.intro.ViewIntroSecond>
        implements ViewBinder<T> {
    /**
     * findRequiredView throws if any of the three views is missing. The animateFrame ID is the
     * same one the other intro binders use.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131493377, "field 'animateFrame'");
        target.animateFrame = finder.castView(view, 2131493377, "field 'animateFrame'");
        view = finder.findRequiredView(source, 2131493381, "field 'iconOtherView'");
        target.iconOtherView = finder.castView(view, 2131493381, "field 'iconOtherView'");
        view = finder.findRequiredView(source, 2131493382, "field 'iconSearchView'");
        target.iconSearchView = finder.castView(view, 2131493382, "field 'iconSearchView'");
    }

    /**
     * Every bound view is nulled, so pageSelectAnimation or hiddenSelectAnimation after unbind
     * would throw.
     */
    @Override public void unbind(T target) {
        target.animateFrame = null;
        target.iconOtherView = null;
        target.iconSearchView = null;
    }
}
