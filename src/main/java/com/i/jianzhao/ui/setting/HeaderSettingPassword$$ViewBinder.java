/*
 * Sets HeaderSettingPassword's phoneTextView from the phone_textView view on bind and drops it on
 * unbind.
 */
package com.i.jianzhao.ui.setting;

import butterknife.ButterKnife;

import com.i.jianzhao.R;

public class HeaderSettingPassword$$ViewBinder<T extends HeaderSettingPassword> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A layout without phone_textView makes findRequiredView throw, naming this field.
        target.phoneTextView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.phone_textView, "field 'phoneTextView'"), R.id.phone_textView, "field 'phoneTextView'");
    }

    @Override
    public void unbind(T target) {
        target.phoneTextView = null;
    }
}
