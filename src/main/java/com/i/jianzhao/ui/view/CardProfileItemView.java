/*
 * A LinearLayout card item showing an icon, a count and a title. ButterKnife binds its child views
 * when inflation finishes.
 */
package com.i.jianzhao.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.i.jianzhao.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class CardProfileItemView extends LinearLayout {
    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.image)
    ImageView imageView;
    @Bind(R.id.countTextView)
    TextView countTextView;

    public CardProfileItemView(Context context) {
        super(context);
    }

    public CardProfileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardProfileItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CardProfileItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        // Binds before calling super. Fields are filled only when the view is inflated from XML;
        // built in code, they stay null.
        ButterKnife.bind(this);
        super.onFinishInflate();
    }

    /**
     * Needs a finished inflation, since it writes to the three bound views; the drawable is a
     * resource id and the count is shown as given.
     */
    public void setCardInfo(int drawableId, String count, String title) {
        titleView.setText(title);
        imageView.setImageResource(drawableId);
        countTextView.setText(count);
    }
}
