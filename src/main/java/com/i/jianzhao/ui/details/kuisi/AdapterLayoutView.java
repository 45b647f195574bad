/*
 * Adapter for a mixed list whose rows each pick their own layout: every BaseItemModel supplies the
 * layout id to inflate and the wrapped object to bind into it.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BindableAdapter;

import java.util.List;

public class AdapterLayoutView extends BindableAdapter<BaseItemModel> {
    public AdapterLayoutView(Context context) {
        super(context);
    }

    public AdapterLayoutView(Context context, List<BaseItemModel> items) {
        super(context, items);
    }

    @Override public void bindView(BaseItemModel item, int position, View view) {
        // Every layout id placed in a BaseItemModel must inflate to a ViewBaseModel subclass, or
        // this cast throws ClassCastException.
        ViewBaseModel itemView= (ViewBaseModel) view;
        itemView.bindItem(item.getTypeObject());
    }

    // 每项布局可能不同，不复用convertView
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        View view = newView(inflater, position, parent);
        if (view == null) {
            throw new IllegalStateException("newView result must not be null.");
        }
        bindView(getItem(position), position, view);
        return view;
    }

    @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // The item's own layout id is inflated directly, so an item whose id was never set, and is
        // still 0, cannot be inflated.
        return inflater.inflate(getItem(position).getLayoutId(),null);

    }
}
