/*
 * Generated ButterKnife binder for ViewIntroFirst. bind looks up each required view by id under
 * source, casts it to the field's type and stores it on the target, and unbind clears the same
 * fields. ButterKnife.bind(this) in ViewIntroFirst finds this class by its name.
 */
package com.i.jianzhao.ui.author.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ViewIntroFirst$$ViewBinder<T extends com.i.jianzhao.ui.author.intro.ViewIntroFirst>
        implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail, with the quoted field text in its message.
        view = finder.findRequiredView(source, R.id.animate_frame, "field 'animateFrame'");
        target.animateFrame = finder.castView(view, R.id.animate_frame, "field 'animateFrame'");
        view = finder.findRequiredView(source, R.id.left_view, "field 'leftView'");
        target.leftView = finder.castView(view, R.id.left_view, "field 'leftView'");
        view = finder.findRequiredView(source, R.id.right_view, "field 'rightView'");
        target.rightView = finder.castView(view, R.id.right_view, "field 'rightView'");
    }

    @Override public void unbind(T target) {
        target.animateFrame = null;
        target.leftView = null;
        target.rightView = null;
    }
}
