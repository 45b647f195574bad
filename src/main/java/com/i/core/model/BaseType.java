package com.i.core.model;

import android.content.Context;

import com.i.core.utils.JsonUtil;

/**
 * Base of every model. Models are parsed from and written to JSON with JsonUtil; subclasses fill
 * their derived, display-only fields in decorate().
 */
public class BaseType {

    public BaseType() {
    }

    /**
     * The whole object as JSON, with the same field names and date encoding that JsonUtil reads
     * back.
     */
    public String toJson() {
        return JsonUtil.getInstance().toJson(this);
    }

    /**
     * Fills fields that are derived from the parsed data. Nothing to derive here; subclasses
     * override it and call super first.
     */
    public void decorate(Context context) {
    }
}
