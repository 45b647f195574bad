/*
 * Shows a CompanyBenefit's benefit entries as a wrapping row of chips: bindItem inflates one
 * ItemBenefitsView per ItemBenefits and adds it to the bound FlowLayout. The binder must set
 * flowLayout before bindItem runs.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.Bind;

import com.i.api.model.CompanyBenefit;
import com.i.api.model.kuisi.ItemBenefits;
import com.i.core.model.BaseType;
import com.i.core.ui.flow.FlowLayout;
import com.i.jianzhao.R;

import java.util.List;

public class ViewKuisiBenefitBenefits extends ViewBaseModel {
    public ViewKuisiBenefitBenefits(Context context) {
        super(context);
    }

    @Bind(R.id.flow_layout)
    FlowLayout flowLayout;

    AdapterBenefitContent adapterBenefitContent;

    public ViewKuisiBenefitBenefits(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewKuisiBenefitBenefits(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewKuisiBenefitBenefits(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(BaseType item) {
        // getItemBenefits() must not be null, since the loop would throw; an empty list adds no
        // children.
        List<ItemBenefits> list = ((CompanyBenefit) item).getItemBenefits();
        for (ItemBenefits itemBenefits : list) {
            ItemBenefitsView itemtemBenefitsView = (ItemBenefitsView) inflate(getContext(), R.layout.item_item_benefits, null);
            this.flowLayout.addView(itemtemBenefitsView);
            itemtemBenefitsView.bindItem(itemBenefits);
        }
        // forceLayout marks the FlowLayout for a fresh measure and layout on the next pass, so the
        // newly added children get placed.
        flowLayout.forceLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        adapterBenefitContent = new AdapterBenefitContent(getContext());
    }
}
