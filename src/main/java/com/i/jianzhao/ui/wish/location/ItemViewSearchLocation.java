/*
 * A list row that shows one SearchLocation. AdapterSearchLocation inflates it from
 * item_search_location and calls bindItem, which copies the item's title and address into the two
 * bound text views.
 */
package com.i.jianzhao.ui.wish.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.i.api.model.wish.SearchLocation;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;

public class ItemViewSearchLocation extends BaseItemView<SearchLocation> {
    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.address)
    TextView addressView;
    public ItemViewSearchLocation(Context context) {
        super(context);
    }

    public ItemViewSearchLocation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSearchLocation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewSearchLocation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(SearchLocation item) {
        titleView.setText(item.getTitle());
        addressView.setText(item.getAddress());
    }
}
