/*
 * Adapts Company items to item_search_company cells. Each bind resets a cell's width so the cells
 * share the screen width, with a floor of 100 dp.
 */
package com.i.jianzhao.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.job.Company;
import com.i.core.ui.BindableAdapter;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;

import java.util.List;

public class AdapterSearchCompany extends BindableAdapter<Company> {

    public AdapterSearchCompany(Context context) {
        super(context);
    }

    public AdapterSearchCompany(Context context, List<Company> datas) {
        super(context, datas);
    }

    @Override
    public void bindView(Company item, int position, View view) {
        view.getLayoutParams().width = getIndexWidth() ;
        ItemViewSearchCompany itemView = (ItemViewSearchCompany)view;
        itemView.bindItem(item) ;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.item_search_company, container, false);
    }

    public int getIndexWidth(){
        int minSizeDp = 100 ;
        int minSize = DensityUtil.dip2px(getContext(), minSizeDp) ;
        // This uses integer division. For example, if 100 dp comes out as 300 px on a 1080 px
        // screen, four companies get max(270, 300) = 300 px each and two get 540 px.
        return Math.max(DensityUtil.getScreenWidth(getContext()) / getCount(),minSize) ;
    }
}
