/*
 * Shows a spinning progress indicator with no background circle, centred in this layout. The
 * indicator is a plain ImageView holding a transparent-background progress drawable, created and
 * started in onFinishInflate, so it appears when the layout is inflated from XML; the constructors
 * only pass their arguments on.
 */
package com.i.jianzhao.ui.view.loading;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.i.jianzhao.R;

/**
 * 只显示进度条
 */
public class ProgressLoadingView extends RelativeLayout {
    ImageView mCircleView;
    private static final int CIRCLE_DIAMETER = 40;
    private static final int CIRCLE_DIAMETER_LARGE = 56;
    private static final int CIRCLE_BG_LIGHT = 0xfffafafa;
    MaterialProgressDrawable mProgress;


    public ProgressLoadingView(Context context) {
        super(context);
    }

    public ProgressLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProgressLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A plain image view, unlike LoadingView, so no round fill is drawn behind the spinner.
        mCircleView = new ImageView(getContext());
        RelativeLayout.LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.addRule(CENTER_IN_PARENT);

        // The drawable takes this layout as its parent view; its transparent background leaves
        // only the arc visible, drawn in the four loading colours from resources.
        mProgress = new MaterialProgressDrawable(getContext(), this);
        mProgress.setBackgroundColor(Color.TRANSPARENT);
        mProgress.setColorSchemeColors(getResources().getColor(R.color.loading_color_1), getResources().getColor(R.color.loading_color_2), getResources().getColor(R.color.loading_color_3), getResources().getColor(R.color.loading_color_4));
        mCircleView.setImageDrawable(mProgress);
        addView(mCircleView, lp2);
        // Full alpha and start() make the indicator visible and running as soon as it is added.
        mProgress.setAlpha(255);
        mProgress.start();
    }

}
