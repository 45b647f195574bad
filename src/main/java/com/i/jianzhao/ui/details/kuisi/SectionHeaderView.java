/*
 * Row view that shows a section title as plain text inside the mixed list built by
 * AdapterLayoutView.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.i.core.model.BaseType;
import com.i.jianzhao.R;

public class SectionHeaderView extends ViewBaseModel {
    @Bind(R.id.tv_title) TextView textView;

    public SectionHeaderView(Context context) {
        super(context);
    }

    public SectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SectionHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(BaseType item) {
        // The item must be a SectionTitle; any other BaseType paired with this layout throws
        // ClassCastException, so each BaseItemModel that uses the header layout needs a
        // SectionTitle as its object.
        SectionTitle title= (SectionTitle) item;
        textView.setText(title.getTitle());

    }
}
