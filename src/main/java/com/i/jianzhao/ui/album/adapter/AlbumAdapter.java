/*
 * Album-list adapter over ImageEntities: each row is inflated from item_album and cast to
 * AlbumItemView, so that layout's root must be an AlbumItemView.
 */
package com.i.jianzhao.ui.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.ui.album.base.model.ImageEntities;

public class AlbumAdapter extends BindableAdapter<ImageEntities> {

    public AlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.item_album, container, false);
    }

    /**
     * Every bind fills the row's cover, name and count, then paints its background black_cd using
     * the application context's resources.
     */
    @Override
    public void bindView(ImageEntities item, int position, View view) {
        AlbumItemView aiv = (AlbumItemView) view;
        aiv.bindItem(item);
        aiv.setBackgroundColor(WApplication.getContext().getResources().getColor(R.color.black_cd));
    }
}
