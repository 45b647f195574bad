/*
 * Carries one version number per downloadable data set (cities, config, industries, individuation,
 * majors, schools, skills), read and written by Gson under the snake_case keys in each
 * SerializedName. Each field is an int, so a key missing from the JSON leaves that version at
 * Java's default of 0. The getters and setters only read and store the values; comparing versions
 * is left to callers.
 */
package com.i.jianzhao.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

public class GlobalControl extends BaseType
{
    /**
     * Gson uses the annotated name, not the field name, so renaming a field here leaves the JSON
     * key unchanged; renaming the annotation value breaks parsing of that version.
     */
    @SerializedName("city_version")
    private int cityVersion;
    
    @SerializedName("config_version")
    private int configVersion;
    
    @SerializedName("industries_version")
    private int industriesVersion;
    
    @SerializedName("individuation_version")
    private int individuationVersion;
    
    @SerializedName("major_version")
    private int majorVersion;
    
    @SerializedName("school_version")
    private int schoolVersion;
    
    @SerializedName("skill_version")
    private int skillVersion;

    public int getCityVersion()
    {
        return cityVersion;
    }

    public int getConfigVersion()
    {
        return configVersion;
    }

    public int getIndividuationVersion()
    {
        return individuationVersion;
    }

    public int getIndustriesVersion()
    {
        return industriesVersion;
    }

    public int getMajorVersion()
    {
        return majorVersion;
    }

    public int getSchoolVersion()
    {
        return schoolVersion;
    }

    public int getSkillVersion()
    {
        return skillVersion;
    }

    public void setCityVersion(int cityVersion)
    {
        this.cityVersion = cityVersion;
    }

    public void setConfigVersion(int configVersion)
    {
        this.configVersion = configVersion;
    }

    public void setIndividuationVersion(int individuationVersion)
    {
        this.individuationVersion = individuationVersion;
    }

    public void setIndustriesVersion(int industriesVersion)
    {
        this.industriesVersion = industriesVersion;
    }

    public void setMajorVersion(int majorVersion)
    {
        this.majorVersion = majorVersion;
    }

    public void setSchoolVersion(int schoolVersion)
    {
        this.schoolVersion = schoolVersion;
    }

    public void setSkillVersion(int skillVersion)
    {
        this.skillVersion = skillVersion;
    }
}
