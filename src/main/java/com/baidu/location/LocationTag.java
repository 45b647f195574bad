package com.baidu.location;

/**
 * A place description the server returns with a fix (its address when the client asked for one).
 * text stays null when the server sent none.
 */
public final class LocationTag {
	public String text;

	public LocationTag() {
		this.text = null;
	}

	public LocationTag(String text) {
		this.text = text;
	}
}
