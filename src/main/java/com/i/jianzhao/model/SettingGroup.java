/*
 * Named list of Setting entries with plain accessors.
 */
package com.i.jianzhao.model;

import java.util.List;

public class SettingGroup
{
    /**
     * Package-private, so other classes in this package can read or assign it directly.
     */
    String groupName;

    List<Setting> settingGroup;

    public String getGroupName()
    {
        return groupName;
    }

    public List<Setting> getSettingGroup()
    {
        return settingGroup;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public void setSettingGroup(List<Setting> settingGroup)
    {
        // Stores the given list reference as is.
        this.settingGroup = settingGroup;
    }

}
