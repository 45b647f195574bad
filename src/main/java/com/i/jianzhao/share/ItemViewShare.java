/*
 * Row view for one share target. Once inflation finishes, ButterKnife fills the icon and title
 * fields, and bindItem then copies a ShareItem's icon resource and title into them.
 */
package com.i.jianzhao.share;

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

public class ItemViewShare extends LinearLayout {

    @Bind(R.id.iconView) ImageView iconView;
    @Bind(R.id.titleView) TextView titleView;

    public ItemViewShare(Context context) {
        super(context);
    }

    public ItemViewShare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewShare(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 仅在 API 21 及以上可用的构造方法。
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemViewShare(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bindItem(ShareItem item) {
        // bindItem must run after onFinishInflate; before that, both fields are still null.
        iconView.setImageResource(item.getIconId());
        titleView.setText(item.getTitle());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here, rather than in a constructor, means the child views already exist, since
        // they are inflated before this callback runs.
        ButterKnife.bind(this);
    }
}
