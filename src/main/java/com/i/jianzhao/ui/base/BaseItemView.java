/*
 * Abstract RelativeLayout for a list row: it binds its annotated child views once inflation ends,
 * and subclasses fill them from one item of type T through bindItem.
 */
package com.i.jianzhao.ui.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class BaseItemView<T> extends RelativeLayout {
    public BaseItemView(Context context) {
        super(context);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract void bindItem(T data);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding runs here, after the inflated children exist. A bindItem call made before this
        // point would still see null bound fields.
        ButterKnife.bind(this);
    }
}
