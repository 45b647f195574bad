/*
 * Award entry holding only a title; extends BaseType.
 */
package com.i.api.model.resume;

import com.i.core.model.BaseType;

/**
 * 奖项
 */
public class Certificate extends BaseType {
    public String title;//奖项名称
}
