package com.i.jianzhao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.i.jianzhao.R;

/**
 * One editable tag (layout item_viewtag): its text, and its position in the tag list it shows.
 * A selected tag (the next one to delete) is drawn highlighted through the selected state.
 */
public class ViewTag extends FrameLayout {

    /**
     * Position of the shown text in the caller's list.
     */
    public int index;

    TextView textView;

    public ViewTag(Context context) {
        super(context);
    }

    public ViewTag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextAndIndex(String text, int index) {
        this.index = index;
        textView.setText(text);
    }

    public void setSelect(boolean select) {
        setSelected(select);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = (TextView) findViewById(R.id.textView);
    }
}
