/*
 * Displays one benefit as an icon loaded by URL next to its title; it is the cell that
 * ItemBenefitsView adds to its flow layout once for each benefit.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.koushikdutta.ion.Ion;
import com.i.api.model.job.Benefit;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;

/**
 * <p>描述：福利待遇项目view<p>
 */
public class ItemBenefitView extends BaseItemView<Benefit> {
    @Bind(R.id.img_view) ImageView iconView;
    @Bind(R.id.text_view_item_benefit_view) TextView textView;


    public ItemBenefitView(Context context) {
        super(context);
    }

    public ItemBenefitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemBenefitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemBenefitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(Benefit item) {


        // A null or empty URL skips loading entirely and leaves whatever image the view already
        // holds; a set URL shows a transparent placeholder until Ion finishes, then scales the
        // picture to fit inside the view.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Ion.with(iconView).placeholder(R.drawable.md_transparent).centerInside().load(item.getIconUrl());
        }
        textView.setText(item.getTitle());
    }
}
