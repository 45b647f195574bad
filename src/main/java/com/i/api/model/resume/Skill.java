/*
 * Named skill with a level from 0 to 1, filled by Gson from name and level, that converts to a
 * localized proficiency label.
 */
package com.i.api.model.resume;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.i.api.R;
import com.i.core.model.BaseType;

/**
 * 技能
 */
public class Skill extends BaseType implements Cloneable {

    @SerializedName("name")
    public String title;

    @SerializedName("level")
    public float value; // 从0到1的数字，代表技能熟练度

    /**
     * Copies through super.clone; on CloneNotSupportedException it prints the stack trace and
     * returns null.
     */
    @Override
    public Skill clone() {
        Skill clone = null;
        try {
            clone = (Skill) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    /**
     * Uses quarter-wide bands: below 0.25 novice, below 0.5 competent, below 0.75 proficient, else
     * expert, so 0.5 falls in proficient.
     */
    public String getLocalizedDisplay(Context context) {
        return value < 0.25 ?
                context.getResources().getString(R.string.skill_novice) :
                value < 0.5 ?
                        context.getResources().getString(R.string.skill_competent) :
                        value < 0.75 ?
                                context.getResources().getString(R.string.skill_proficient) :
                                context.getResources().getString(R.string.skill_expert);
    }

}
