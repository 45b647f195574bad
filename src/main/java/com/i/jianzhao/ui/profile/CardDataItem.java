/*
 * A card layout that shows a label, a count and an optional right-hand icon text. The child views
 * are bound once inflation finishes, and setContent then fills all of them in one call.
 */
package com.i.jianzhao.ui.profile;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.jianzhao.R;

public class CardDataItem extends RelativeLayout {

    @Bind(R.id.section_left_header)
    TextView textView;

    @Bind(R.id.section_count)
    TextView countView;

    @Bind(R.id.section_right_header)
    TextView rightIconView;

    public CardDataItem(Context context) {
        super(context);
    }

    public CardDataItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CardDataItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CardDataItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binding waits for onFinishInflate because the child views exist only after XML inflation.
     * setContent depends on this having run, so the card must come from a layout file.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * The same color is applied to both the count and the icon so they match.
     */
    public void setContent(String left, String count, int color, boolean showIcon) {
        textView.setText(left);
        countView.setText(count);
        countView.setTextColor(color);

        rightIconView.setTextColor(color);

        // GONE, not INVISIBLE, so a hidden icon takes up no space in the layout.
        if (showIcon) {
            rightIconView.setVisibility(VISIBLE);
        } else {
            rightIconView.setVisibility(GONE);
        }
    }
}
