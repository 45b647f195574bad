/*
 * Gson-mapped job label with an id, text from the label key and a count from cnt, plus two display
 * forms that append the count only when it is positive.
 */
package com.i.api.model.job;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

public class Tag extends BaseType {
    @SerializedName("id")
    private String id;
    @SerializedName("label")
    private String title;
    @SerializedName("cnt")
    private int count;

    public int getCount() {
        return count;
    }

    /**
     * For title T and count 3 this gives T, two spaces, then 3 wrapped in a font color tag; a
     * count of 0 or less returns the bare title.
     */
    public String getHtmlText() {
        return (count > 0) ? title + "  " + "<font color='#13AA84'>" + count + "</font>" : title;
    }

    public String getId() {
        return id;
    }

    public String getTagTitle() {
        return (count > 0) ? title + "  " + count : title;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns only the title and ignores the count, so String.valueOf on a Tag yields just its
     * label.
     */
    @Override
    public String toString() {
        return title;
    }
}
