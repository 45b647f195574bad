/*
 * Shows the holiday section of a CompanyBenefit: the total leave-day count with a fixed text
 * suffix, and the description text from getLeaveDayInfo. Both fields come from the binder, which
 * must run before bindItem.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.i.api.model.CompanyBenefit;
import com.i.core.model.BaseType;
import com.i.jianzhao.R;

public class ViewKuisiBenfitHoliday extends ViewBaseModel {
    public ViewKuisiBenfitHoliday(Context context) {
        super(context);
    }
    @Bind(R.id.count_day_view)
    TextView countDayView;
    @Bind(R.id.year_reward_view)
    TextView yearRewardView;

    public ViewKuisiBenfitHoliday(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewKuisiBenfitHoliday(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewKuisiBenfitHoliday(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(BaseType item) {
        CompanyBenefit benefit = (CompanyBenefit) item;
        // The int count is joined to the suffix by string concatenation, so a count of 0 still
        // shows as 0 followed by the suffix.
        countDayView.setText(benefit.allLeaveDayCount() + "天起");
        yearRewardView.setText(benefit.getLeaveDayInfo());
    }
}
