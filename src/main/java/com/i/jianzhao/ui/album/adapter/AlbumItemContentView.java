/*
 * Grid cell for one album image. After inflation it binds its child views and computes a square
 * side of a quarter of the screen width; each bindItem sizes the image to that square, shows
 * selection through the check view's selected state and half alpha, and loads the file through
 * Ion, center-cropped and resized to 200x200.
 */
package com.i.jianzhao.ui.album.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.koushikdutta.ion.Ion;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.album.base.model.ImageEntity;

public class AlbumItemContentView extends RelativeLayout {
    @Bind(R.id.mImage)
    ImageView mImage;
    @Bind(R.id.mCheckView)
    ImageView mCheckView;
    /**
     * Remains 0 until onFinishInflate runs, so binding earlier would size the image to zero.
     */
    int width = 0;

    public AlbumItemContentView(Context context) {
        super(context);
    }

    public AlbumItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumItemContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bindItem(ImageEntity item) {
        mCheckView.setSelected(item.isSelect);
        RelativeLayout.LayoutParams params = (LayoutParams) mImage.getLayoutParams();
        params.width = width;
        params.height = width;
        mImage.setLayoutParams(params);
        if (item.isSelect) {
            mImage.setAlpha(0.5f);
        } else {
            mImage.setAlpha(1.0f);
        }
        Ion.with(mImage).centerCrop().resize(200,200).load(item.getPath());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // On a 1080-pixel-wide screen this gives 1080 × 0.25 = 270 pixels per side, matching the
        // grid's four columns.
        width = (int) (DensityUtil.getScreenWidth(getContext()) * (1f / 4f));
    }


}
