/*
 * Image tap handler. It rebuilds an ImageWrap list from every photo URL of the wish bound last and
 * opens the images URL at the tapped position with the GROW_FADE transition.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;
import android.widget.AdapterView;

import com.i.api.model.job.ImageWrap;
import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.system.UrlMap;

import java.util.ArrayList;

class ItemViewWishDetail$1 implements AdapterView.OnItemClickListener {
	final ItemViewWishDetail detail;

	ItemViewWishDetail$1(final ItemViewWishDetail detail) {
		super();
		this.detail = detail;
	}

	@Override public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
		final ArrayList<ImageWrap> images = new ArrayList<>();

		// bindItem shows the strip only when photos is non-null and non-empty, and adds the items
		// in this same URL order, so position indexes the same photo here.
		for (final String url : detail.wish.getPhotos()) {
			final ImageWrap imageWrap = new ImageWrap();
			imageWrap.setFileUrl(url);
			images.add(imageWrap);
		}
		UrlMap.startActivityWithUrl(UrlMap.getUrlImages(images, position), Transaction.GROW_FADE);
	}
}
