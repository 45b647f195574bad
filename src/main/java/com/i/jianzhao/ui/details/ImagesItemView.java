/*
 * Shows a horizontal strip of image thumbnails and hides itself when there are no images.
 * onFinishInflate binds the views and attaches a single AdapterImages, and each later setImages
 * call refills that adapter. Tapping a thumbnail opens an image URL built from the whole list and
 * the tapped position, with a grow-fade transition.
 */
package com.i.jianzhao.ui.details;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.job.ImageWrap;
import com.i.core.ui.HorizontalListView;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.system.UrlMap;

import java.util.List;

public class ImagesItemView extends LinearLayout {
    @Bind(R.id.list_view)
    HorizontalListView listView;

    @Bind(R.id.text_view)
    TextView textView;
    /**
     * Holds the last non-empty list passed to setImages. A null or empty call leaves the previous
     * list here.
     */
    List<ImageWrap> images;
    AdapterImages adapter;

    public List<ImageWrap> getImages() {
        return images;
    }

    @TargetApi(21)
    public ImagesItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ImagesItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ImagesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImagesItemView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        // The adapter is created only here, so setImages before inflation finishes would hit a
        // null adapter.
        adapter = (new AdapterImages(getContext()));
        listView.setAdapter(adapter);
    }

    public void setImages(final List<ImageWrap> images) {

        // A null or empty list hides the whole row and leaves the adapter's old items in place.
        if (images == null || images.size() == 0) {

            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        this.images = images;

        adapter.setItems(images);
        adapter.notifyDataSetChanged();

        // The listener is replaced on every call so it captures the newest list. For example,
        // tapping position 2 opens the viewer URL for that list at index 2.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UrlMap.startActivityWithUrl(UrlMap.getUrlImages(images, position), TransactionUtil.Transaction.GROW_FADE);
            }
        });
    }
}
