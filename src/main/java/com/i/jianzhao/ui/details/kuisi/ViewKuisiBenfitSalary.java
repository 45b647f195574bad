/*
 * Shows a CompanyBenefit's year, season and month bonuses and, when set, the annual bonus publish
 * time. Each bonus view shows its amount with a fixed suffix and becomes selected when its
 * ItemSalary exists. When the item is null, the view shows a dash placeholder and is unselected.
 * The publish-time line is hidden when getAnnualBounsTime() is 0.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.i.api.model.CompanyBenefit;
import com.i.api.model.kuisi.ItemSalary;
import com.i.core.model.BaseType;
import com.i.jianzhao.R;

public class ViewKuisiBenfitSalary extends ViewBaseModel {
    public ViewKuisiBenfitSalary(Context context) {
        super(context);
    }

    @Bind(R.id.year_reward_view)
    TextView yearBonusView;
    @Bind(R.id.season_bonus_view)
    TextView seasonBonusView;
    @Bind(R.id.month_bonus_view)
    TextView monthBonusView;
    @Bind(R.id.bonus_publish_text_view)
    TextView bonusPublishTextView;

    public ViewKuisiBenfitSalary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewKuisiBenfitSalary(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewKuisiBenfitSalary(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(BaseType item) {
        CompanyBenefit benefit = (CompanyBenefit) item;

        ItemSalary monthItem = benefit.getMonthBonusItem();
        ItemSalary seasonItem = benefit.getSeasonBonusItem();
        ItemSalary yearItem = benefit.getYearBonusItem();


        // Setting selected changes the view's drawable state, so styling keyed on state_selected
        // can tell filled bonuses from empty ones. Each branch sets both text and selected, so a
        // reused view does not keep the previous bind's state.
        if (yearItem != null) {
            yearBonusView.setText(yearItem.getSalaryString() + "月工资");
            yearBonusView.setSelected(true);
        } else {
            yearBonusView.setSelected(false);
            yearBonusView.setText("----");
        }

        if (monthItem != null) {
            monthBonusView.setText(monthItem.getSalaryString() + "月工资");
            monthBonusView.setSelected(true);
        } else {
            monthBonusView.setSelected(false);
            monthBonusView.setText("----");
        }

        if (seasonItem != null) {
            seasonBonusView.setText(seasonItem.getSalaryString() + "月工资");
            seasonBonusView.setSelected(true);
        } else {
            seasonBonusView.setSelected(false);
            seasonBonusView.setText("----");
        }
        // Only exactly 0 hides the line; any other value, including a negative one, shows the HTML
        // publish-time string. Setting VISIBLE in that branch restores a line that an earlier bind
        // hid.
        if(benefit.getAnnualBounsTime()==0){
            bonusPublishTextView.setVisibility(GONE);
        }else{
            bonusPublishTextView.setVisibility(VISIBLE);
            bonusPublishTextView.setText(Html.fromHtml(benefit.getAnnualBonusPublishTimeString()));
        }
    }
}
