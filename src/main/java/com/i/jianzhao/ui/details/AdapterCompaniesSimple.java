/*
 * Adapter that shows Company items, inflating item_brief_company_list for each row and handing
 * each company to its row view.
 */
package com.i.jianzhao.ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.job.Company;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

public class AdapterCompaniesSimple extends BindableAdapter<Company> {
    public AdapterCompaniesSimple(Context context) {
        super(context);
    }

    public AdapterCompaniesSimple(Context context, List<Company> items) {
        super(context, items);
    }

    /**
     * Casts the row to ItemViewCompanySimpleList, so the layout's root view must be of that type.
     */
    @Override
    public void bindView(Company item, int position, View view) {
        ((ItemViewCompanySimpleList) view).bindItem(item);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // attachToRoot is false, so the row is returned unattached, while container still supplies
        // its layout params.
        return inflater.inflate(R.layout.item_brief_company_list, container, false);
    }
}
