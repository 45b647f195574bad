/*
 * Renders a link advertisement that binds only a countdown to the ad's end time, with no image or
 * text.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.Bind;

import com.i.api.model.activity.AdItemWrap;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;

public class ItemViewAdLink extends BaseItemView<AdItemWrap> {
    @Bind(R.id.textViewEndTime)
    CountDownTextView textViewTime;

    public ItemViewAdLink(Context context) {
        super(context);
    }

    public ItemViewAdLink(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewAdLink(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewAdLink(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(AdItemWrap item) {
        // Only the end time is bound; the countdown view does the rest of the display.
        textViewTime.bindTime(item.getAdItem().getEndTime());
    }
}
