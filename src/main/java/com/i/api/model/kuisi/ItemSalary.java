/*
 * Holds a salary range that Gson fills from start and end, and formats it for display through
 * StringUtil.formatLeftOne.
 */
package com.i.api.model.kuisi;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;
import com.i.core.utils.StringUtil;

public class ItemSalary extends BaseType {

	public String getEndString() {
		return StringUtil.formatLeftOne(getEnd());
	}

	public double getEnd() {
		return end;
	}

	/**
	 * Equal bounds above zero give one value, so 5 and 5 give only the formatted 5; both zero give
	 * ----; any other pair, including unequal bounds with one zero, gives start~end.
	 */
	public String getSalaryString() {
		if (getStart() == getEnd()) {
			if (getStart() > 0) {
				return getEndString() + "";
			}
		}
		if (getEnd() == getStart()) {
			if (getEnd() == 0) {
				return "----";
			}
		}
		return getStartString() + "~" + getEndString();
	}

	public double getStart() {
		return start;
	}

	public String getStartString() {
		return StringUtil.formatLeftOne(getStart());
	}

	@SerializedName("end")
	private double end;
	
	@SerializedName("start")
	private double start;
	
	public void setEnd(double end) {
		this.end = end;
	}

	public void setStart(int start) {
		this.start = start;
	}

}
