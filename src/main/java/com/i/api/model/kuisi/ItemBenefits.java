/*
 * Holds one group of Benefit entries that Gson fills from the JSON keys type_name, type and
 * entries, plus a benefit count that tolerates a null list.
 */
package com.i.api.model.kuisi;

import com.google.gson.annotations.SerializedName;
import com.i.api.model.job.Benefit;
import com.i.core.model.BaseType;

import java.util.List;

public class ItemBenefits extends BaseType {

    @SerializedName("type_name")
    private String title;

    @SerializedName("type")
    private String type;
    @SerializedName("entries")
    private List<Benefit> benefits;

	public List<Benefit> getBenefits() {
		return benefits;
	}

	/**
	 * Returns 0 instead of throwing when the entries key was absent and the list is still null.
	 */
	public int getBenefitsCount(){ return benefits!=null ? benefits.size() : 0; }

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setBenefits(List<Benefit> benefits) {
		this.benefits = benefits;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

}
