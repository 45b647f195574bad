package com.baidu.location;

/**
 * What a client asks of the engine:
 * addrType ("all" asks for the address text with each fix, "noaddr" does not);
 * openGps, so a fresh GPS fix may answer; needLocationTag (sent to the client as a "locationtag"
 * bundle); needIndoorTag; needPoiList, the list of nearby places; needDirection, the device
 * direction with each fix; statsEnabled allows the SDK's statistics upload.
 */
public final class LocationClientOption {
	public String addrType = "noaddr";
	public boolean openGps;
	public boolean needLocationTag;
	public boolean needIndoorTag;
	public boolean needPoiList;
	public boolean needDirection;
	public boolean statsEnabled;
}
