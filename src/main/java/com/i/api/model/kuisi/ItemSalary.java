package com.i.api.model.kuisi;

import com.a.a.a.c_2;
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
	 * Equal positive bounds show one value and equal zero bounds show "----". Anything else,
	 * including equal negative bounds, shows "start~end".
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

	@c_2(a="end")
	private double end;
	
	@c_2(a="start")
	private double start;
	
	public void setEnd(double end) {
		this.end = end;
	}

	public void setStart(int start) {
		this.start = start;
	}

}
