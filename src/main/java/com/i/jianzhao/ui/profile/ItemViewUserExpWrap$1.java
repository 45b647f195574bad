/*
 * Row click listener for the experience list. Each tap opens a dialog titled with the notice
 * string and listing the exp_item_actions entries, then hands the tapped adapter view and position
 * to the selection callback.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.i.jianzhao.R;

class ItemViewUserExpWrap$1 implements AdapterView.OnItemClickListener {
	final ItemViewUserExpWrap wrap;

	ItemViewUserExpWrap$1(final ItemViewUserExpWrap wrap) {
		super();
		this.wrap = wrap;
	}

	@Override public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
		new MaterialDialog.Builder(wrap.getContext())
				.title(R.string.notice)
				.items(R.array.exp_item_actions)
				.itemsCallback(new ItemViewUserExpWrap$1$1(this, adapterView, position))
				.show();
	}
}
