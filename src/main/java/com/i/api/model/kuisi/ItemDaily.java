/*
 * Turns a list of text entries into a heading and a body: entry 0 is the title and the later
 * entries form the subtitle.
 */
package com.i.api.model.kuisi;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

import java.util.List;

public class ItemDaily extends BaseType {

    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("entries")
    private List<String> content;

	public List<String> getContent() {
		return content;
	}


	/**
	 * Skips index 0 and puts a newline only between the later entries, so [A, B, C] gives B,
	 * newline, C; null or single-item content gives an empty string.
	 */
	public String getSubTitleView() {
		String str = "";
		if(content==null) {
			return str;
		};
		for (int i = 1; i < content.size(); i++) {
			str = str + content.get(i);
			if(i != content.size()-1) {
				str = str +"\n";
			}
		}
		return str;
	}

	public String getTitle() {
		if(content!=null&&content.size()>0){
			return content.get(0);
		}
		return "";
	}

	public String getType() {
		return type;
	}

	public void setContent(List<String> content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

}
