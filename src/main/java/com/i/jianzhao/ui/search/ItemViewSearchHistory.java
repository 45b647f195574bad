/*
 * Shows one saved search as a single line of text taken from the history entry's search name.
 */
package com.i.jianzhao.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.i.jianzhao.R;
import com.i.jianzhao.model.SearchHistory;
import com.i.jianzhao.ui.base.BaseItemView;

/**
 * @className ItemViewSearchHistory
 */
public class ItemViewSearchHistory extends BaseItemView<SearchHistory> {


    /**
     * Assigned by ItemViewSearchHistory$$ViewBinder; bindItem reads it directly, so binding must
     * come first.
     */
    @Bind(R.id.titleView)TextView titleView;

    public ItemViewSearchHistory(Context context) {
        super(context);
    }

    public ItemViewSearchHistory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSearchHistory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewSearchHistory(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



    @Override
    public void bindItem(SearchHistory item) {
        // Nothing else of the entry is shown, and no state is kept between binds.
        titleView.setText(item.getSearchName());
    }


}
