/*
 * Renders one group of benefits: a title above a flow layout holding one ItemBenefitView per
 * Benefit. Each bind clears and rebuilds the cells, so binding the same view again shows only the
 * new group's benefits.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.i.api.model.job.Benefit;
import com.i.api.model.kuisi.ItemBenefits;
import com.i.core.ui.flow.FlowLayout;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;

/**
 * <p>描述：项目详情之福利待遇<p>
 */
public class ItemBenefitsView extends BaseItemView<ItemBenefits> {

    @Bind(R.id.tv_title) TextView titleView;
    @Bind(R.id.flowLayout) FlowLayout flowLayout;


    public ItemBenefitsView(Context context) {
        super(context);
    }

    public ItemBenefitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemBenefitsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemBenefitsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override public void bindItem(ItemBenefits item) {
        titleView.setText(item.getTitle());
        flowLayout.removeAllViews();
        // The width is fixed to the screen width less 15dp on each side; on a 1080px screen where
        // 30dp is 90px, this gives 990px.
        flowLayout.getLayoutParams().width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 15 * 2f);
        for (Benefit benefit : item.getBenefits()) {
            // Each cell is inflated without a parent, added, then bound; the root of
            // id_exp_item_benefits_item must be an ItemBenefitView for this cast to succeed.
            ItemBenefitView itemView= (ItemBenefitView) inflate(getContext(),R.layout.id_exp_item_benefits_item,null);
            flowLayout.addView(itemView);
            itemView.bindItem(benefit);
        }
        // Marks the flow layout so that its next layout pass measures it again with the new width
        // and children.
        flowLayout.forceLayout();
    }
}
