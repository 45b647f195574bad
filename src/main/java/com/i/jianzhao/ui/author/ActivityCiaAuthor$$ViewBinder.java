/*
 * Connects ActivityCiaAuthor to its layout: bind looks up each required view by id in source,
 * casts it into the matching field of target, and attaches click listeners that call retry,
 * notGetCode and goNext. unbind clears those same eight fields to null and leaves the listeners in
 * place. bind must run after the layout is set, because findRequiredView needs every id to be
 * present in source.
 */
package com.i.jianzhao.ui.author;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

/**
 * T is bounded by ActivityCiaAuthor so the view fields and click methods can be reached directly
 * on target.
 */
public class ActivityCiaAuthor$$ViewBinder<T extends ActivityCiaAuthor> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: if an id is absent from source the finder fails instead of
        // leaving the field null, and the quoted text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.text_view_phone_call_tips, "field 'phoneCallTipsView'");
        target.phoneCallTipsView = finder.castView(view, R.id.text_view_phone_call_tips, "field 'phoneCallTipsView'");
        view = finder.findRequiredView(source, R.id.phone_number_simple, "field 'simpleView'");
        target.simpleView = finder.castView(view, R.id.phone_number_simple, "field 'simpleView'");
        view = finder.findRequiredView(source, R.id.verify_code_content, "field 'verifyContentView'");
        target.verifyContentView = finder.castView(view, R.id.verify_code_content, "field 'verifyContentView'");
        view = finder.findRequiredView(source, R.id.text_view_phone_number, "field 'phoneNumberView'");
        target.phoneNumberView = finder.castView(view, R.id.text_view_phone_number, "field 'phoneNumberView'");
        view = finder.findRequiredView(source, R.id.circle_progress, "field 'circleProgress'");
        target.circleProgress = finder.castView(view, R.id.circle_progress, "field 'circleProgress'");
        // This view is both stored in progressTextView and wired to retry, so its description
        // names the field and the method.
        view = finder.findRequiredView(source, R.id.text_view_progress, "field 'progressTextView' and method 'retry'");
        target.progressTextView = finder.castView(view, R.id.text_view_progress, "field 'progressTextView'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on the progress
        // text calls retry once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.retry();
            }
        });
        view = finder.findRequiredView(source, R.id.text_view_progress_step, "field 'progressStepTextView'");
        target.progressStepTextView = finder.castView(view, R.id.text_view_progress_step, "field 'progressStepTextView'");
        view = finder.findRequiredView(source, R.id.text_view_verify_code, "field 'verifyCodeTextView'");
        target.verifyCodeTextView = finder.castView(view, R.id.text_view_verify_code, "field 'verifyCodeTextView'");
        // The two buttons are looked up only to attach listeners; no field keeps them, which is
        // why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.button_cannot_get_code, "method 'notGetCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.notGetCode();
            }
        });
        view = finder.findRequiredView(source, R.id.button_confirm_code, "method 'goNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goNext();
            }
        });
    }

    /**
     * Nulls only the fields assigned in bind, releasing the activity's references to the views.
     */
    @Override
    public void unbind(T target) {
        target.phoneCallTipsView = null;
        target.simpleView = null;
        target.verifyContentView = null;
        target.phoneNumberView = null;
        target.circleProgress = null;
        target.progressTextView = null;
        target.progressStepTextView = null;
        target.verifyCodeTextView = null;
    }
}
