/*
 * One chart axis that pairs a title with its scale fraction.
 */
package com.i.api.model.resume;

import com.i.core.model.BaseType;

// 雷达图配置项
public class RadarItem extends BaseType {
    public String title;
    public float value; //从0到1的数字，代表实际刻度的百分比
}
