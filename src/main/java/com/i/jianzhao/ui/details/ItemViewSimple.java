/*
 * A linear layout holding a title line and a content line, which hides itself entirely when there
 * is no content to show.
 */
package com.i.jianzhao.ui.details;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.jianzhao.R;

public class ItemViewSimple extends LinearLayout {
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.tv_content)
    TextView contentView;

    public ItemViewSimple(Context context) {
        super(context);
    }

    public ItemViewSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemViewSimple(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Binding waits until inflation finishes, because the child text views exist only from then
     * on.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Null or empty content hides the whole row and leaves the old texts in place. Otherwise both
     * texts are set. For example, setContent("Salary", "") hides the row, while
     * setContent("Salary", "5k") shows both lines.
     */
    public void setContent(String title, String content) {
        if (TextUtils.isEmpty(content)) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            titleView.setText(title);
            contentView.setText(content);
        }
    }

}
