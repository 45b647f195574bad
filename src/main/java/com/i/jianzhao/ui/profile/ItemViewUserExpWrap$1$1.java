/*
 * Handles the choice made in the dialog for a tapped experience row. It fetches that UserExp
 * through the adapter view and position captured when the row was tapped.
 */
package com.i.jianzhao.ui.profile;

import de.greenrobot.event.EventBus;

import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.i.api.model.UserExp;
import com.i.jianzhao.base.event.EventRemoveUserExp;
import com.i.jianzhao.system.UrlMap;

class ItemViewUserExpWrap$1$1 implements MaterialDialog.ListCallback {
	final ItemViewUserExpWrap$1 listener;
	final AdapterView adapterView;
	final int position;

	ItemViewUserExpWrap$1$1(ItemViewUserExpWrap$1 listener, final AdapterView adapterView, final int position) {
		this.listener = listener;
		this.adapterView = adapterView;
		this.position = position;
	}

	@Override public void onSelection(final MaterialDialog dialog, final View view, final int which, final CharSequence text) {
		// Index 0 opens the edit screen for the tapped experience. Any other index builds an
		// EventRemoveUserExp for it and passes it to EventBus.getDefault().post.
		if (which == 0) {
			// The intern flag is read from the wrap through the outer listener, so the edit screen
			// opens in the mode the list was bound with.
			UrlMap.startActivityWithUrl(UrlMap.getUrlExpEdit((UserExp)adapterView.getItemAtPosition(position), listener.wrap.isIntern), ActivityExpEdit.class);
		}
		else {
			// Nothing here removes the row itself. The list changes only if a subscriber to this
			// event acts on it.
			final UserExp exp = (UserExp)adapterView.getItemAtPosition(position);
			EventBus.getDefault().post(new EventRemoveUserExp(exp));
		}
	}
}
