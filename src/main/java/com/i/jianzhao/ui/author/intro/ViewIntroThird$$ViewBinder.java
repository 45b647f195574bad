/*
 * Generated ButterKnife binder for ViewIntroThird. bind pulls the frame and circle views from
 * source by id, failing if either is absent, and unbind nulls both fields.
 */
package com.i.jianzhao.ui.author.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ViewIntroThird$$ViewBinder<T extends com.i.jianzhao.ui.author.intro.ViewIntroThird>
        implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.animate_frame, "field 'animateFrame'");
        // The binder assigns the page's fields directly, so they must stay visible within the
        // package.
        target.animateFrame = finder.castView(view, R.id.animate_frame, "field 'animateFrame'");
        view = finder.findRequiredView(source, R.id.circle_view, "field 'circleView'");
        target.circleView = finder.castView(view, R.id.circle_view, "field 'circleView'");
    }

    @Override public void unbind(T target) {
        target.animateFrame = null;
        target.circleView = null;
    }
}
