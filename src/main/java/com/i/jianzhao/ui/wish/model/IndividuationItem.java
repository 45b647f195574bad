package com.i.jianzhao.ui.wish.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

/**
 * One choice of the individuation file: "code" is what a wish stores and sends, "name" is shown,
 * and "type" is the wish type it belongs to ("full", "practice") or "all".
 */
public class IndividuationItem extends BaseType {

    @SerializedName("code")
    String code;

    @SerializedName("name")
    String title;

    @SerializedName("type")
    String type;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the display name, so StringUtil.join of picked items gives the text shown on the
     * wish.
     */
    @Override
    public String toString() {
        return title;
    }
}
