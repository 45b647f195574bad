/*
 * Shows one ImageWrap as a square thumbnail. bindItem hands the item's file URL, converted to a
 * square path, to Ion, which loads it asynchronously into imageView. imageView is filled by the
 * matching view binder.
 */
package com.i.jianzhao.ui.details;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.Bind;

import com.koushikdutta.ion.Ion;
import com.i.api.model.job.ImageWrap;
import com.i.api.utils.ImagePathUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;

public class ImageItemView extends BaseItemView<ImageWrap> {
    @Bind(R.id.imageView)
    ImageView imageView;

    public ImageItemView(Context context) {
        super(context);
    }

    public ImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * item must be non-null. The square path is requested with 200, while the decoded bitmap is
     * resized to 100 by 100 and center-cropped. The loading drawable shows until the image
     * arrives.
     */
    @Override
    public void bindItem(ImageWrap item) {
        // 100x100 thumbnail of the square image, with a loading placeholder
        Ion.with(imageView)
                .placeholder(R.drawable.bg_loading)
                .centerCrop()
                .resize(100, 100)
                .load(ImagePathUtil.getSquarePath(item.getFileUrl(), 200));
    }
}
