package com.i.jianzhao.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.i.core.utils.DensityUtil;

/**
 * A button that turns into a spinner while the work it starts is running. A tap (when a click
 * listener is set) starts the loading animation before the listener runs, and taps are ignored
 * until the owner calls stopLoadingAnimation(). The label comes from android:text in the layout
 * and setDefaultText().
 */
public class ProgressButton extends FrameLayout {
    private TextView textView;
    private ProgressBar progressBar;
    private boolean loading;

    public ProgressButton(Context context) {
        super(context);
        init(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setDuplicateParentStateEnabled(true);
        // Attributes in ascending id order, as obtainStyledAttributes requires.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text});
        if (a.hasValue(0)) {
            textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
        }
        if (a.hasValue(1)) {
            textView.setTextColor(a.getColorStateList(1));
        }
        textView.setText(a.getText(2));
        a.recycle();
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        int size = DensityUtil.dip2px(context, 24);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
        setClickable(true);
    }

    public void setDefaultText(String text) {
        textView.setText(text);
    }

    public void startLoadingAnimation() {
        loading = true;
        textView.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    public void stopLoadingAnimation() {
        loading = false;
        progressBar.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
    }

    @Override
    public boolean performClick() {
        if (loading) {
            return true;
        }
        if (hasOnClickListeners()) {
            startLoadingAnimation();
        }
        return super.performClick();
    }
}
