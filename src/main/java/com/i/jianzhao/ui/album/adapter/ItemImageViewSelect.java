/*
 * Strip item for one picked image. bindItem keeps the ImageContent and loads a 100x100 rounded
 * thumbnail from its local URL when sync state is 0, or from its remote URL otherwise. Tapping the
 * remove view posts an ImageContentDeleteEvent carrying both URLs;
 * ActivityAlbumDetail.onEventMainThread drops the matching entries and refreshes the strip and
 * count.
 */
package com.i.jianzhao.ui.album.adapter;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.koushikdutta.ion.Ion;
import com.i.api.model.wish.ImageContent;
import com.i.jianzhao.R;
import com.i.jianzhao.base.event.ImageContentDeleteEvent;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.ui.wish.util.PicassoRoundCornerTransformation;

public class ItemImageViewSelect extends BaseItemView<ImageContent> {


    @Bind(R.id.imageView)
    ImageView imageView;
    /**
     * Set only by bindItem; since adapters reuse item views, removeSelf always reports the item
     * bound last.
     */
    ImageContent imageEntity;

    public ItemImageViewSelect(Context context) {
        super(context);
    }

    public ItemImageViewSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemImageViewSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemImageViewSelect(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void bindItem(ImageContent itemData) {
        imageEntity = itemData;
        String thumbnailUrl;
        if(itemData.getSyncState() == 0)
            thumbnailUrl= itemData.getLocalUrl();
        else
            thumbnailUrl= itemData.getRemoteUrl();
        Ion.with(imageView).centerCrop().resize(100,100).transform(new PicassoRoundCornerTransformation(5)).load(thumbnailUrl);
    }

    @OnClick(R.id.removeImageView)
    public void removeSelf() {
        // Sends both URLs so a match succeeds whether the entry is known by its remote or its
        // local address; this view removes nothing itself.
        ImageContentDeleteEvent event = new ImageContentDeleteEvent(imageEntity.getRemoteUrl(),imageEntity.getLocalUrl());
        EventBus.getDefault().post(event);
    }
}
