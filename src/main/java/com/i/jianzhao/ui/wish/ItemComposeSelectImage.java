/*
 * List item that shows one ImageContent as a small square thumbnail with rounded corners, loaded
 * with Ion into the bound imageView.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.Bind;

import com.koushikdutta.ion.Ion;
import com.i.api.model.wish.ImageContent;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.ui.wish.util.PicassoRoundCornerTransformation;

public class ItemComposeSelectImage extends BaseItemView<ImageContent> {
    public ItemComposeSelectImage(Context context) {
        super(context);
    }

    public ItemComposeSelectImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemComposeSelectImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemComposeSelectImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Bind(R.id.image_view)
    ImageView imageView;


    @Override
    public void bindItem(ImageContent item) {

        // Converts 35 dp to pixels for the thumbnail's side; at a density of 2 this is about 70
        // pixels.
        int length = DensityUtil.dip2px(getContext(), 35);

        // The remote URL is preferred; the local URL is used when the remote one is null or empty.
        // Both paths center-crop to a square of that side and then round the corners.
        if (!TextUtils.isEmpty(item.getRemoteUrl())) {
            Ion.with(imageView).centerCrop().resize(length, length).transform(new PicassoRoundCornerTransformation(5))
                    .load(item.getRemoteUrl());
        } else {
            Ion.with(imageView).centerCrop().resize(length, length).transform(new PicassoRoundCornerTransformation(5))
                    .load(item.getLocalUrl());
        }

    }
}
