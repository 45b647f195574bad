package com.i.api.model.base;

import com.a.a.w;
import com.i.core.model.BaseType;

/**
 * Pairs a status with a data field of type w. The fields are public and also have accessors.
 */
public class BaseModel extends BaseType {
	public BaseStatus status;
	public w data;

	public w getData() {
		return data;
	}

	public BaseStatus getStatus() {
		return status;
	}

	public void setData(w data) {
		this.data = data;
	}

	public void setStatus(BaseStatus status) {
		this.status = status;
	}
}
