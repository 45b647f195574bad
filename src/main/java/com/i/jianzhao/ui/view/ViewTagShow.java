/*
 * Shows one tag string in a small inflated frame. newInstanceWith inflates the layout, whose root
 * must be this class, and fills the text view that ButterKnife binds once inflation ends.
 */
package com.i.jianzhao.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.jianzhao.R;

public class ViewTagShow extends FrameLayout {

    @Bind(R.id.textView)
    TextView textView;

    public ViewTagShow(Context context) {
        super(context);
    }

    public ViewTagShow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewTagShow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewTagShow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates with a null parent, so the view has no layout params until it is added somewhere.
     * The cast holds only while the layout's root element is this class.
     */
    public static ViewTagShow newInstanceWith(Context context, String tag){
        ViewTagShow view = (ViewTagShow) LayoutInflater.from(context).inflate(R.layout.view_tag_show, null);
        view.bindText(tag);
        return view;
    }

    /**
     * textView is bound only in onFinishInflate, so this needs an instance that came from
     * inflation.
     */
    public void bindText(String text){
        textView.setText(text);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
