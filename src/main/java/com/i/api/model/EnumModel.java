/*
 * Key and label pairs for enumerations, where the label is a localized display string. Lists come
 * either from a fixed gender set read from string resources or from a string-array resource whose
 * entries are resolved with a prefix through ResUtil. The prefix constants here are meant for that
 * second path.
 */
package com.i.api.model;

import android.content.Context;

import com.i.api.R;
import com.i.core.model.BaseType;
import com.i.core.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class EnumModel extends BaseType
{
    public static final String PREFIX_ENUM_GENDER = "gender_"; // 性别
    public static final String PREFIX_ENUM_INDUSTRY = "industry_"; // 行业
    public static final String PREFIX_ENUM_SCHOOL = "school_"; // 学校
    public static final String PREFIX_ENUM_EDUCATION = "education_"; // 学历

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public String getLocalizeString()
    {
        return localizeString;
    }

    public void setLocalizeString(String localizeString)
    {
        this.localizeString = localizeString;
    }

    private String key;
    private String localizeString;

    /**
     * Returns two entries, male then female, each labelled from a string resource.
     */
    public static List<EnumModel> getGenderList(Context context)
    {
        List<EnumModel> list = new ArrayList<EnumModel>();
        EnumModel em = new EnumModel();
        em.key = "male";
        em.localizeString = context.getString(R.string.gender_male);
        EnumModel em1 = new EnumModel();
        em1.key = "female";
        em1.localizeString = context.getString(R.string.gender_female);
        EnumModel em2 = new EnumModel();
        em2.key = "unknown";
        em2.localizeString = context.getString(R.string.gender_unknown);
        list.add(em);
        list.add(em1);
        return list;
    }

    /**
     * Builds one model per array entry, in array order; an empty array gives an empty list.
     */
    public static List<EnumModel> getEnumModelList(Context context, int resArrayId,
            String prefix)
    {
        List<EnumModel> list = new ArrayList<EnumModel>();
        String[] array = context.getResources().getStringArray(resArrayId);
        int length = array.length;
        for (int i = 0; i < length; i++)
        {
            String key = array[i];
            EnumModel em = new EnumModel();
            em.setKey(key);
            // The label comes from ResUtil given the prefix (e.g. PREFIX_ENUM_EDUCATION) and the
            // raw array entry as key.
            em.setLocalizeString(ResUtil.localizedStringWithPrefix(prefix, key,
                    context));
            list.add(em);
        }

        return list;
    }
}
