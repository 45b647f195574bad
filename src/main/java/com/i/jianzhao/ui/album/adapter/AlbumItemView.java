/*
 * Row view for one album. Once inflated it binds its three child views, and bindItem shows the
 * value of getImagePathDirectory as a 100x100 center-cropped thumbnail, the album title, and the
 * image count.
 */
package com.i.jianzhao.ui.album.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.koushikdutta.ion.Ion;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.album.base.model.ImageEntities;

public class AlbumItemView extends RelativeLayout {


    @Bind(R.id.albumImage)
    ImageView albumImage;
    @Bind(R.id.albumName)
    TextView albumName;
    @Bind(R.id.albumImagesCount)
    TextView albumImagesCount;

    public AlbumItemView(Context context) {
        super(context);
    }

    public AlbumItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bindItem(ImageEntities item) {
        Ion.with(albumImage).centerCrop().resize(100,100).load(item.getImagePathDirectory());
        albumName.setText(item.getTitle());
        // Concatenating with an empty string makes the count a String, so setText shows it as text
        // instead of looking it up as a string resource id.
        albumImagesCount.setText("" + item.getCount());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
