/*
 * Draws one entry of a vertical daily timeline: a dot coloured by time of day, a title and
 * subtitle, and connector lines above and below the dot. The three-argument bindItem is the one
 * the adapter calls; it binds the content first, then hides the connectors at the ends of the
 * list.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.i.api.model.kuisi.ItemDaily;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;

/**
 * <p>描述：每日详情<p>
 */
public class ViewDailyItem extends BaseItemView<ItemDaily> {
    @Bind(R.id.line_header) LinearLayout lineHeaderView;
    @Bind(R.id.dot) ImageView dotView;
    @Bind(R.id.line_bottom) LinearLayout lineBottomView;
    @Bind(R.id.tv_title) TextView titleView;
    @Bind(R.id.tv_sub_title) TextView subTitleView;


    public ViewDailyItem(Context context) {
        super(context);
    }

    public ViewDailyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewDailyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewDailyItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(ItemDaily item) {
        titleView.setText(item.getTitle());
        subTitleView.setText(item.getSubTitleView());

        // Fixes the subtitle width to the screen width less 20dp on each side; at 3x density,
        // 1080px minus 120px gives 960px.
        subTitleView.getLayoutParams().width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 20 * 2f);

        // Only the exact strings morning, noon, night and other change the dot; any other value
        // keeps the dot's current image, and a null type throws NullPointerException.
        if (item.getType().equals("morning")){
            dotView.setImageResource(R.drawable.shape_dot_daily_morning);
        }
        if (item.getType().equals("noon")){
            dotView.setImageResource(R.drawable.shape_dot_daily_noon);
        }
        if (item.getType().equals("night")){
            dotView.setImageResource(R.drawable.shape_dot_daily_night);
        }
        if (item.getType().equals("other")){
            dotView.setImageResource(R.drawable.shape_dot_daily_other);
        }
        
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void bindItem(ItemDaily item, int count, int position) {
        bindItem(item);
        if (count == position + 1) {
            // INVISIBLE hides the line but still keeps its space in the layout; a single-item
            // list, with count 1 and position 0, hides both lines.
            lineBottomView.setVisibility(INVISIBLE);
        } else {
            lineBottomView.setVisibility(VISIBLE);
        }

        if (position == 0) {
            lineHeaderView.setVisibility(INVISIBLE);
        } else {
            lineHeaderView.setVisibility(VISIBLE);
        }

    }

}
