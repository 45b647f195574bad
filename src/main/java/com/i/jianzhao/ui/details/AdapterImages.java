/*
 * Adapter that shows ImageWrap items, inflating item_intro_image for each row and letting the row
 * view display the image it is given.
 */
package com.i.jianzhao.ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.job.ImageWrap;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

public class AdapterImages extends BindableAdapter<ImageWrap> {
    public AdapterImages(Context context) {
        super(context);
    }

    public AdapterImages(Context context, List<ImageWrap> items) {
        super(context, items);
    }

    @Override
    public void bindView(ImageWrap item, int position, View view) {
        ((ImageItemView) view).bindItem(item);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // Inflated against container for its layout params but not attached; the adapter's parent
        // adds it.
        return inflater.inflate(R.layout.item_intro_image, container, false);
    }
}
