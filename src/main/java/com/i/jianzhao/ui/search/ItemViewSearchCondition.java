/*
 * Renders one search condition as a title with an end-side dropdown icon. setChecked switches the
 * title between an active and an idle color and icon. bindItem stores the item, shows its title
 * and resets the look to unchecked, so a checked state from an earlier item does not carry over.
 * ViewSearchConditionsSelect sets it checked on a tap. onFinishInflate gives wrapTextView a
 * minimum width of a quarter of the screen.
 */
package com.i.jianzhao.ui.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.model.SearchConditionItem;
import com.i.jianzhao.ui.base.BaseItemView;

/**
 * @className ItemViewSearchCondition
 */
public class ItemViewSearchCondition extends BaseItemView<SearchConditionItem> {

    @Bind(R.id.titleView)TextView titleView;
    @Bind(R.id.wrapTextView)TextView wrapTextView;

    public ItemViewSearchCondition(Context context) {
        super(context);
    }

    public ItemViewSearchCondition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSearchCondition(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewSearchCondition(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Last item passed to bindItem; null until the first bind.
     */
    SearchConditionItem item;

    @Override
    public void bindItem(SearchConditionItem item) {
        this.item = item;
        titleView.setText(item.getTitle());
        setChecked(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Example: a screen width of 1080 gives a minimum width of 1080 / 4 = 270, so four such
        // views span the screen.
        wrapTextView.setMinWidth(DensityUtil.getScreenWidth(getContext()) / 4);
    }

    /**
     * The relative variant puts the drawable on the end side, which is the right in left-to-right
     * layouts.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setChecked(boolean checked) {
        if (checked) {
            titleView.setTextColor(getResources().getColor(R.color.main_green));
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_dropdown_active), null);
        } else {
            titleView.setTextColor(getResources().getColor(R.color.main_black_mini));
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_dropdown), null);
        }
    }

}
