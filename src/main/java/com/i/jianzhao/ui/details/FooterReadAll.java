/*
 * A LinearLayout row that shows one line of text. newInstance inflates the layout, and
 * onFinishInflate binds titleTextView during that inflation, so the text can be set as soon as
 * inflate returns.
 */
package com.i.jianzhao.ui.details;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.jianzhao.R;

public class FooterReadAll extends LinearLayout {

    @Bind(R.id.titleTextView)
    TextView titleTextView;

    public FooterReadAll(Context context) {
        super(context);
    }

    public FooterReadAll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FooterReadAll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Exists only on API 21 and later, where LinearLayout has the four-argument constructor.
     */
    @TargetApi(21)
    public FooterReadAll(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static FooterReadAll newInstance(String title, Context context) {
        // The layout's root must be a FooterReadAll or this cast fails; no parent is given, so the
        // caller attaches the returned view.
        FooterReadAll item =  (FooterReadAll) View.inflate(context, R.layout.item_view_read_all, null);
        item.titleTextView.setText(title);
        return item;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the fields once the children exist; newInstance and setAllCommentText both rely on
        // titleTextView being set here.
        ButterKnife.bind(this);
    }
    public void setAllCommentText(String countString){
        titleTextView.setText(countString);
    }

}
