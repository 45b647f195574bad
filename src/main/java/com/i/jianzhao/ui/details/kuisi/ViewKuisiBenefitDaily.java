/*
 * Lists a CompanyBenefit's daily entries as ViewDailyItem rows inside a FlowLayout, each widened
 * to nearly the full screen width. Each row is also told the list size and its own index.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.Bind;

import com.i.api.model.CompanyBenefit;
import com.i.api.model.kuisi.ItemDaily;
import com.i.core.model.BaseType;
import com.i.core.ui.flow.FlowLayout;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;

import java.util.List;

public class ViewKuisiBenefitDaily extends ViewBaseModel {
    public ViewKuisiBenefitDaily(Context context) {
        super(context);
    }

    @Bind(R.id.flow_layout)
    FlowLayout flowLayout;

    AdapterBenefitDaily adapterBenefitDaily;

    public ViewKuisiBenefitDaily(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewKuisiBenefitDaily(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewKuisiBenefitDaily(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(BaseType item) {
        List<ItemDaily> list = ((CompanyBenefit) item).getDailies();
        // i counts rows, so each ViewDailyItem receives its zero-based position alongside
        // list.size(); a three-entry list gives 0, 1 and 2.
        int i = 0;
        for (ItemDaily itemDaily : list) {
            ViewDailyItem dailyItem = (ViewDailyItem) ViewKuisiBenefitDaily.this.inflate(getContext(), R.layout.view_benefit_daily_item, null);
            // The row is inflated with no parent, so it has no layout params until addView
            // supplies the FlowLayout's defaults. The width change that follows depends on this
            // order.
            ViewKuisiBenefitDaily.this.flowLayout.addView(dailyItem);
            // If dip2px turns 30dp into 90px on a 1080px screen, the width set just after this
            // call is 990px.
            dailyItem.bindItem(itemDaily, list.size(), i);
            // each item spans the screen width minus a 30dp margin
            dailyItem.getLayoutParams().width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 30.0F);
            i++;
        }
        flowLayout.forceLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

}
