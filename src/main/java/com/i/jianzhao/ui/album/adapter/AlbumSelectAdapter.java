/*
 * Adapter for the horizontal strip of picked images. Each item is inflated from
 * view_horizontalitemview, whose root must be an ItemImageViewSelect, and is bound to one
 * ImageContent.
 */
package com.i.jianzhao.ui.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.wish.ImageContent;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

public class AlbumSelectAdapter extends BindableAdapter<ImageContent> {

    public AlbumSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.view_horizontalitemview, container, false);
    }

    @Override
    public void bindView(ImageContent item, int position, View view) {
        ItemImageViewSelect iis = (ItemImageViewSelect) view;
        iis.bindItem(item);
    }
}
