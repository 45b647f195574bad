/*
 * Public-field holder pairing a layout id, title and validity flag with a Resume.
 */
package com.i.jianzhao.model;

import com.i.api.model.resume.Resume;
import com.i.core.model.BaseType;

public class ResumeItem extends BaseType
{
    public int layoutId;

    public String title;

    public boolean isValidate;

    public Resume resume;
}
