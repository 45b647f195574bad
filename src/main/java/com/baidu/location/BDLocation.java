package com.baidu.location;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One fix. locType: 61 GPS, 62 criteria failed (nothing to locate with), 63 network failed,
 * 66 offline ok, 67 offline failed, 161 network ok, 167 the server could not locate; 0 until set.
 */
public final class BDLocation {
	public int locType = 0;
	public double latitude = Double.MIN_VALUE;
	public double longitude = Double.MIN_VALUE;
	public float radius = 0.0F;
	/** "wf" Wi-Fi based, "cl" cell based, "ll" GPS based; null when unknown. */
	public String networkLocationType = null;
	public int errorType = 0;
	public LocationTag tag = new LocationTag();
	public boolean hasTag = false;
	public String indoorTag = null;
	public List poiList = null;
	public float sensorValue = Float.NaN;
	public String locationTag = null;

	public BDLocation() {
	}

	public BDLocation(BDLocation other) {
		this.locType = other.locType;
		this.latitude = other.latitude;
		this.longitude = other.longitude;
		this.radius = other.radius;
		this.networkLocationType = other.networkLocationType;
		this.errorType = other.errorType;
		this.tag = new LocationTag(other.tag != null ? other.tag.text : null);
		this.hasTag = other.hasTag;
		this.indoorTag = other.indoorTag;
		this.poiList = other.poiList != null ? new ArrayList(other.poiList) : null;
		this.sensorValue = other.sensorValue;
		this.locationTag = other.locationTag;
	}

	/**
	 * Parses a server or GPS body: a JSON object with loctype, lat, lng, radius, nettype, errtype
	 * and, when present, addr (the tag text), indoor, poi (array of names) and loctag. A body that
	 * is null or not such an object leaves locType 0.
	 */
	public BDLocation(String body) {
		if (body == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject(body);
			this.locType = json.getInt("loctype");
			if (json.has("lat") && json.has("lng")) {
				this.latitude = json.getDouble("lat");
				this.longitude = json.getDouble("lng");
			}
			this.radius = (float) json.optDouble("radius", 0.0);
			this.networkLocationType = json.optString("nettype", null);
			this.errorType = json.optInt("errtype", 0);
			if (json.has("addr")) {
				setTag(new LocationTag(json.getString("addr")));
			}
			this.indoorTag = json.optString("indoor", null);
			JSONArray poi = json.optJSONArray("poi");
			if (poi != null) {
				this.poiList = new ArrayList();
				for (int i = 0; i < poi.length(); i++) {
					this.poiList.add(poi.getString(i));
				}
			}
			this.locationTag = json.optString("loctag", null);
		} catch (JSONException e) {
			this.locType = 0;
		}
	}

	/**
	 * A null tag is ignored, so tag is never null.
	 */
	public void setTag(LocationTag tag) {
		if (tag != null) {
			this.tag = tag;
			this.hasTag = true;
		}
	}
}
