/*
 * Public string fields for a coordinate pair and its coordinate-system tag, with no accessors.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class Geo extends BaseType
{
    public String gisLon; // 经度
    public String gitLat; // 纬度
    public String gisTag; // 坐标系类别
}
