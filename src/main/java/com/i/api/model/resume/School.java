/*
 * School record carrying only a name; extends BaseType.
 */
package com.i.api.model.resume;

import com.i.core.model.BaseType;

/**
 * 教育信息
 */
public class School extends BaseType {
    public String name; // 学校名称
}
