/*
 * Plain holder for a city's name, its province, an icon and a background, each a string with a
 * getter and setter and no other logic.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class City extends BaseType
{
    public String getBackground()
    {
        return background;
    }

    public void setBackground(String background)
    {
        this.background = background;
    }

    private String background;

    public String getProvince()
    {
        return province;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    /**
     * These fields carry no serialized-name annotations, so any name-based mapping uses them as
     * written.
     */
    private String province;
    private String city;
    private String icon;

}
