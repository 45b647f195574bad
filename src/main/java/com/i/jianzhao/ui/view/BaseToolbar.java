/*
 * A RelativeLayout base whose only added behaviour is binding a subclass's ButterKnife-annotated
 * fields to its children once inflation ends; the constructors pass straight through.
 */
package com.i.jianzhao.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class BaseToolbar extends RelativeLayout {
    public BaseToolbar(final Context context) {
        super(context);
    }

    public BaseToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after super.onFinishInflate, once the children exist; subclasses can use bound
        // fields only after this point.
        ButterKnife.bind(this);
    }
}
