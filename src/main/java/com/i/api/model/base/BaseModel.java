package com.i.api.model.base;

import com.google.gson.JsonElement;
import com.i.core.model.BaseType;

/**
 * Pairs a status with a data field of type JsonElement. The fields are public and also have accessors.
 */
public class BaseModel extends BaseType {
	public BaseStatus status;
	public JsonElement data;

	public JsonElement getData() {
		return data;
	}

	public BaseStatus getStatus() {
		return status;
	}

	public void setData(JsonElement data) {
		this.data = data;
	}

	public void setStatus(BaseStatus status) {
		this.status = status;
	}
}
