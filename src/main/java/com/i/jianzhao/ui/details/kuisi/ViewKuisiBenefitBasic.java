/*
 * Fills a three-figure summary card from a CompanyBenefit: a monthly salary range, a benefit count
 * and a total leave-day count. Each figure falls back to a dash placeholder in the tertiary text
 * color when its source is missing or not positive. ViewKuisiBenefitBasic$$ViewBinder fills the
 * text view fields before bindItem runs.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.i.api.model.CompanyBenefit;
import com.i.api.model.kuisi.ItemSalary;
import com.i.core.model.BaseType;
import com.i.core.utils.StringUtil;
import com.i.jianzhao.R;

public class ViewKuisiBenefitBasic extends ViewBaseModel {
    public ViewKuisiBenefitBasic(Context context) {
        super(context);
    }

    @Bind(R.id.salary_text_view)
    TextView salaryTextView;
    @Bind(R.id.benefit_count_view)
    TextView benefitCountView;
    @Bind(R.id.holiday_view)
    TextView holidayView;

    public ViewKuisiBenefitBasic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewKuisiBenefitBasic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewKuisiBenefitBasic(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(BaseType item) {
        // item must be a CompanyBenefit; any other BaseType throws ClassCastException here.
        CompanyBenefit model = (CompanyBenefit) item;
        ItemSalary itemSalary = model.getMonthSalaryItem();
        if (itemSalary != null) {
            // Dividing by 1000.0 keeps the fraction, so a start of 8500 and an end of 12000 pass
            // 8.5 and 12.0 to StringUtil.formatLeftOne, and the results are joined by the k~ and K
            // separators.
            salaryTextView.setText(StringUtil.formatLeftOne(itemSalary.getStart() / 1000.0) + "k~" + StringUtil.formatLeftOne(itemSalary.getEnd() / 1000.0) + "K");
        } else {
            salaryTextView.setText("----");
            salaryTextView.setTextColor(getResources().getColor(R.color.text_tertiary));
        }
        // Zero and negative counts both show the placeholder, and allLeaveDayCount below follows
        // the same rule.
        if (model.getBenefitCount() > 0) {
            benefitCountView.setText(model.getBenefitCount() + "");
        } else {
            benefitCountView.setText("----");
            benefitCountView.setTextColor(getResources().getColor(R.color.text_tertiary));
        }
        if (model.allLeaveDayCount() > 0) {
            holidayView.setText(model.allLeaveDayCount() + "");
        } else {
            holidayView.setText("----");
            holidayView.setTextColor(getResources().getColor(R.color.text_tertiary));
        }
    }
}
