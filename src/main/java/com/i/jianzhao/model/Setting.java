/*
 * Public-field description of one setting entry; Setting_Type groups the string constants
 * singleSelect, mutiSelect, func and checkbox.
 */
package com.i.jianzhao.model;

public class Setting
{
    public String name;

    public String view;

    public String type;

    public String align;

    public String key;

    public String select_key;

    public String umkey;

    public String func;

    public String defaultValue;

    public String depend;

    public String icon;

    /**
     * Holds only string constants and no instance data.
     */
    public static class Setting_Type
    {
        public static final String singleSelect = "singleSelect";

        public static final String mutiSelect = "mutiSelect";

        public static final String func = "func";

        public static final String checkbox = "checkbox";
    }

}
