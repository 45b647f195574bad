/*
 * Tag subtype read by Gson with its own "title" and an "icon" URL; the title accessors are
 * overridden to use this class's title field.
 */
package com.i.api.model.job;

import com.google.gson.annotations.SerializedName;

public class Benefit extends Tag {
	@SerializedName("title")
	private String title;
	@SerializedName("icon")
	private String iconUrl;

	public String getIconUrl() {
		return iconUrl;
	}

	@Override
	public String getTitle() {
		return title;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}
}
