/*
 * Prefixes for enum label lookup, such as the prefix argument of EnumModel.getEnumModelList; the
 * education and gender values equal EnumModel's constants.
 */
package com.i.api.model;

public class EnumPrefix
{

    public static final String ENUM_COMPANY = "status_";
    public static final String ENUM_TYPE = "type_";
    public static final String ENUM_CATEGORY = "category_";
    public static final String ENUM_WORK = "work_";
    public static final String ENUM_EDUCATION = "education_";
    public static final String ENUM_SALARY = "salary_";
    public static final String ENUM_GENDER = "gender_";

}
