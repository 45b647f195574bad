/*
 * Generated ButterKnife binder for ViewIntroSecond. It fills the frame and two icon fields from
 * views under source, failing on any missing id, and nulls them again in unbind so the page stops
 * holding those views.
 */
package com.i.jianzhao.ui.author.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ViewIntroSecond$$ViewBinder<T extends com.i.jianzhao.ui.author.intro.ViewIntroSecond>
        implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.animate_frame, "field 'animateFrame'");
        // castView casts to the field's declared type, so the layout's views must be a
        // RelativeLayout and ImageViews.
        target.animateFrame = finder.castView(view, R.id.animate_frame, "field 'animateFrame'");
        view = finder.findRequiredView(source, R.id.icon_other_view, "field 'iconOtherView'");
        target.iconOtherView = finder.castView(view, R.id.icon_other_view, "field 'iconOtherView'");
        view = finder.findRequiredView(source, R.id.icon_search_view, "field 'iconSearchView'");
        target.iconSearchView = finder.castView(view, R.id.icon_search_view, "field 'iconSearchView'");
    }

    @Override public void unbind(T target) {
        target.animateFrame = null;
        target.iconOtherView = null;
        target.iconSearchView = null;
    }
}
