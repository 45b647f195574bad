/*
 * Shows a spinning progress indicator inside a light round background, centred in this layout. The
 * indicator view is created and started in onFinishInflate, so it appears when the layout is
 * inflated from XML; the constructors only pass their arguments on.
 */
package com.i.jianzhao.ui.view.loading;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.CircleImageView;

/**
 * 带圆形背景的加载进度视图
 */
public class LoadingView extends RelativeLayout {
    CircleImageView mCircleView;
    private static final int CIRCLE_DIAMETER = 40;
    private static final int CIRCLE_DIAMETER_LARGE = 56;
    private static final int CIRCLE_BG_LIGHT = 0xfffafafa;
    MaterialProgressDrawable mProgress;


    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Round image view that holds the progress drawable, using CIRCLE_BG_LIGHT as its fill.
        mCircleView = new CircleImageView(getContext(), CIRCLE_BG_LIGHT, 20);
        RelativeLayout.LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.addRule(CENTER_IN_PARENT);

        // The drawable takes this layout as its parent view and gets the same light colour as its
        // background, plus the four loading colours from resources.
        mProgress = new MaterialProgressDrawable(getContext(), this);
        mProgress.setBackgroundColor(CIRCLE_BG_LIGHT);
        mProgress.setColorSchemeColors(getResources().getColor(R.color.loading_color_1), getResources().getColor(R.color.loading_color_2), getResources().getColor(R.color.loading_color_3), getResources().getColor(R.color.loading_color_4));
        mCircleView.setImageDrawable(mProgress);
        addView(mCircleView, lp2);
        // Full alpha and start() make the indicator visible and running as soon as it is added.
        mProgress.setAlpha(255);
        mProgress.start();
    }

}
