/*
 * Gson model that pairs a JSON "type" string with its "children" ad items, and exposes them as a
 * single item and a numeric type.
 */
package com.i.api.model.activity;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

import java.util.List;

public class AdItemWrap extends BaseType {
	public static final String TYPE_AD = "ad";
	public static final String TYPE_JOB = "job";
	public static final String TYPE_FOCUS = "focus";
	@SerializedName("type")
	private String wrapType;
	@SerializedName("children")
	private List<AdItem> adItems;

	/**
	 * Only the first child is used; a null or empty children list gives null.
	 */
	public AdItem getAdItem() {
		AdItem adItem = null;
		if ((adItems != null) && (adItems.size() > 0))
			adItem = adItems.get(0);
		return adItem;
	}

	public int getType() {
		// Only "ad" maps to 0; "job", "focus" or any other value maps to 1.
		final int type = getWrapType().equals(TYPE_AD) ? 0 : 1;
		return type;
	}

	public String getWrapType() {
		return wrapType;
	}

	public void setWrapType(String wrapType) {
		this.wrapType = wrapType;
	}
}
