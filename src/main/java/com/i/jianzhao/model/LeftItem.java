/*
 * Pairs an icon id and a title, both Gson-mapped, with a highlight flag kept alongside them.
 */
package com.i.jianzhao.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

public class LeftItem extends BaseType
{
    @SerializedName("iconId")
    private int iconId;

    @SerializedName("title")
    private String title;

    /**
     * Has no SerializedName, so it is set through setHighLight and is false until then.
     */
    private boolean isHighLight;

    public int getIconId()
    {
        return iconId;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isHighLight()
    {
        return isHighLight;
    }

    public void setHighLight(boolean isHighLight)
    {
        this.isHighLight = isHighLight;
    }

    public void setIconId(int iconId)
    {
        this.iconId = iconId;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
