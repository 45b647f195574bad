/*
 * Pairs a row's layout resource id with the object shown in it, plus an optional company benefit,
 * so AdapterLayoutView can choose and fill each row from a single item.
 */
package com.i.jianzhao.ui.details.kuisi;

import com.i.api.model.CompanyBenefit;
import com.i.core.model.BaseType;

public class BaseItemModel extends BaseType {
    /**
     * Stays 0 until set; AdapterLayoutView inflates this id as it is.
     */
    private int layoutId;
    private BaseType typeObject;
    private CompanyBenefit companyBenefit;

    public CompanyBenefit getCompanyBenefit() {
        return companyBenefit;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public BaseType getTypeObject() {
        return typeObject;
    }


    public void setCompanyBenefit(CompanyBenefit companyBenefit) {
        this.companyBenefit = companyBenefit;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setTypeObject(BaseType typeObject) {
        this.typeObject = typeObject;
    }
}
