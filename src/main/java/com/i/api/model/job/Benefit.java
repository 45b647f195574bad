package com.i.api.model.job;

import com.a.a.a.c_2;

/**
 * These title accessors use this class's own title field, not whatever Tag keeps for its title.
 */
public class Benefit extends Tag {
	@c_2(a = "title")
	private String title;
	@c_2(a = "icon")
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
