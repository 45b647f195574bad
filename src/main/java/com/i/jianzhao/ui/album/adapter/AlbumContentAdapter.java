/*
 * Feeds ImageEntity items to the album-detail grid; each cell is inflated from item_album_content,
 * must be an AlbumItemContentView, and draws its image and selection state.
 */
package com.i.jianzhao.ui.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.album.base.model.ImageEntity;

import java.util.List;

public class AlbumContentAdapter extends BindableAdapter<ImageEntity> {

    public AlbumContentAdapter(Context context) {
        super(context);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.item_album_content, container, false);
    }

    @Override
    public void bindView(ImageEntity item, int position, View view) {
        AlbumItemContentView aivc = (AlbumItemContentView) view;
        aivc.bindItem(item);
    }

    /**
     * Only forwards to setItems. ActivityAlbumDetail later flips isSelect on these same objects
     * and calls notifyDataSetChanged to redraw the cells.
     */
    public void setData(List<ImageEntity> imageEntities) {
        setItems(imageEntities);
    }
}
