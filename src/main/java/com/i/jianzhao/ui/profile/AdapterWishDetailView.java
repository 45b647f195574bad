/*
 * List adapter for wishes. newView inflates item_wish_detail without attaching it to the
 * container, and bindView casts each row to ItemViewWishDetail and passes it the wish. The cast
 * requires that layout's root to be that view type.
 */
package com.i.jianzhao.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.wish.Wish;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

public class AdapterWishDetailView extends BindableAdapter<Wish> {
    public AdapterWishDetailView(Context context) {
        super(context);
    }

    public AdapterWishDetailView(Context context, List<Wish> data) {
        super(context, data);
    }

    @Override
    public void bindView(Wish item, int position, View view) {
        ((ItemViewWishDetail) view).bindItem(item);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.item_wish_detail, container, false);
    }
}
