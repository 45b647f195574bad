package com.baidu.location;

/**
 * What a client asks of the engine. Fields keep the SDK's short names:
 * b address kind ("all" asks for the address text with each fix, "noaddr" does not);
 * c opens GPS, so a fresh GPS fix may answer; h asks for the location tag (sent to the client as
 * a "locationtag" bundle); j asks for the indoor tag; m asks for the list of nearby places;
 * o asks for the device direction with each fix; p allows the SDK's statistics upload.
 */
public final class LocationClientOption {
	public String b = "noaddr";
	public boolean c;
	public boolean h;
	public boolean j;
	public boolean m;
	public boolean o;
	public boolean p;
}
