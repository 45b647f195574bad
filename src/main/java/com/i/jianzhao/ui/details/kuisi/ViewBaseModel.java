/*
 * Common base for the rows of AdapterLayoutView: the adapter casts every inflated row to this type
 * and passes it the row's BaseType object, which subclasses such as SectionHeaderView cast to
 * their own model.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.i.core.model.BaseType;
import com.i.jianzhao.ui.base.BaseItemView;

public class ViewBaseModel extends BaseItemView<BaseType> {




    public ViewBaseModel(Context context) {
        super(context);
    }

    public ViewBaseModel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewBaseModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewBaseModel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(BaseType item) {

    }
}
