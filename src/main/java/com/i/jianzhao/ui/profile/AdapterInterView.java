/*
 * List adapter for interviews. newView inflates item_user_interview without attaching it to the
 * container, and bindView casts each row to ItemViewInterView and passes it the item. The cast
 * requires that layout's root to be that view type.
 */
package com.i.jianzhao.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.InterView;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

public class AdapterInterView extends BindableAdapter<InterView> {
	public AdapterInterView(Context context) {
		super(context);
	}

	public AdapterInterView(Context context, List<InterView> data) {
		super(context, data);
	}

	@Override
	public void bindView(InterView item, int position, View view) {
		((ItemViewInterView) view).bindItem(item);
	}

	@Override
	public View newView(LayoutInflater inflater, int position, ViewGroup container) {
		return inflater.inflate(R.layout.item_user_interview, container, false);
	}

}
