/*
 * Shows one image in a zoomable PhotoView, with a circular percentage bar while a remote image
 * downloads. newInstance inflates the layout. Inflation then reaches onFinishInflate, which binds
 * the child views and installs a tap handler, so setImageUrl may only be called once inflation is
 * done. Remote addresses load through Ion with progress and failure feedback, and other paths load
 * straight into the view. Tapping the photo closes the top activity.
 */
package com.i.jianzhao.ui.details;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.i.core.utils.AppUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.CircleProgress;

import uk.co.senab.photoview.PhotoView;

public class ImageViewerView extends RelativeLayout {


    @Bind(R.id.imageView)
    PhotoView imageView;
    @Bind(R.id.mCircleProgress)
    CircleProgress mCircleProgress;
    boolean isRemoveSupport;

    @TargetApi(21)
    public ImageViewerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ImageViewerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ImageViewerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewerView(Context context) {
        super(context);
    }

    String imageUrl;

    /**
     * imageUrl must not be null, because startsWith would throw. Any value starting with "http"
     * takes the progress path, and that includes https.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;

        // Remote images show download progress; local paths are loaded directly
        if (imageUrl.startsWith("http")) {
            Ion
                    .with(getContext()).load(imageUrl)
                    .progressHandler(new ProgressCallback() {
                        @Override
                        public void onProgress(long downloaded, long total) {
                            // The bar becomes visible on the first progress report, so it stays
                            // hidden when no report arrives.
                            mCircleProgress.setVisibility(View.VISIBLE);
                            // Float division keeps fractions: 512 of 2048 bytes gives 0.25 * 100 =
                            // 25, where integer division would give 0.
                            mCircleProgress.setMainProgress((int) ((float) downloaded / total * 100));
                        }
                    })
                    .intoImageView(imageView)
                    .setCallback(new FutureCallback<ImageView>() {
                        @Override
                        public void onCompleted(Exception e, ImageView imageView) {
                            // Both outcomes hide the bar again. A failure also shows a short toast
                            // saying the image failed to load.
                            if (e != null) {
                                mCircleProgress.setVisibility(View.INVISIBLE);
                                Toast.makeText(getContext(), "图片加载失败", Toast.LENGTH_SHORT).show();
                            } else {
                                mCircleProgress.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
        } else {
            // Paths not starting with "http" load without a progress bar and are scaled to fit
            // centered.
            Ion.with(imageView).fitCenter().load(imageUrl);
        }
    }

    public static ImageViewerView newInstance(Context context, Boolean isRemoveSupport) {
        // With no parent, inflate returns the layout's root view, so that root must be an
        // ImageViewerView or this cast fails.
        ImageViewerView view = (ImageViewerView) inflate(context, R.layout.item_view_image_viewer, null);
        // Comparing against Boolean.TRUE treats a null argument as false without unboxing it.
        view.isRemoveSupport = Boolean.TRUE.equals(isRemoveSupport);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to come before the listener below, because imageView stays null until then.
        ButterKnife.bind(this);

        // Tapping the photo closes the viewer
        imageView.setOnPhotoTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Finishes whichever activity is on top, not necessarily the one that holds this
                // view.
                AppUtil.getTopActivity().finish();
            }
        });
    }


}
