package com.baidu.location.engine;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.location.common.Config;
import com.baidu.location.device.GpsManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the registered clients and sends them what the engine produces. The clients' options
 * together decide what requests ask for (applyOptions). The list may be read from a request
 * thread (dispatch of a location tag), hence a copy-on-write list.
 */
public final class LocationDispatcher {
	public static final int MSG_LOCATION = 21;
	public static final int MSG_LOCATION_TAG = 22;

	private static LocationDispatcher instance = null;
	public final List<ClientSession> clients = new CopyOnWriteArrayList<ClientSession>();

	private LocationDispatcher() {
	}

	public static synchronized LocationDispatcher getInstance() {
		if (instance == null) {
			instance = new LocationDispatcher();
		}
		return instance;
	}

	public final ClientSession findClient(Messenger messenger) {
		if (messenger == null) {
			return null;
		}
		for (ClientSession session : this.clients) {
			if (session.messenger.equals(messenger)) {
				return session;
			}
		}
		return null;
	}

	/**
	 * Merges every client's option: one client asking for something makes requests ask for it.
	 */
	final void applyOptions() {
		String tagMode = "noaddr";
		boolean indoor = false;
		boolean poi = false;
		boolean gps = false;
		boolean direction = false;
		boolean report = false;
		for (ClientSession session : this.clients) {
			LocationClientOption option = session.option;
			if ("all".equals(option.addrType)) {
				tagMode = "all";
			}
			indoor |= option.needIndoorTag;
			poi |= option.needPoiList;
			gps |= option.openGps;
			direction |= option.needDirection;
			report |= option.statsEnabled;
		}
		Config.tagMode = tagMode;
		Config.needIndoorTag = indoor;
		Config.needPoiList = poi;
		GpsManager.getInstance().open = gps;
		SensorState.getInstance().enabled = direction;
		ReportScheduler.getInstance().reportEnabled = report;
	}

	/**
	 * What the request asks for beyond a position, e.g. "&addr=all&poi=1"; empty when nothing.
	 */
	public final String getRequestParams() {
		StringBuffer sb = new StringBuffer();
		if ("all".equals(Config.tagMode)) {
			sb.append("&addr=all");
		}
		if (Config.needPoiList) {
			sb.append("&poi=1");
		}
		if (Config.needIndoorTag) {
			sb.append("&indoor=1");
		}
		return sb.toString();
	}

	/**
	 * How often the requesting client asks: the time since its previous request, Long.MAX_VALUE
	 * for an unknown client or its first request.
	 */
	public final long getInterval(Message message) {
		ClientSession session = findClient(message.replyTo);
		if (session == null || session.lastRequestTime == 0L) {
			return Long.MAX_VALUE;
		}
		return System.currentTimeMillis() - session.lastRequestTime;
	}

	/**
	 * Sends a bundle (the location tag) to every client.
	 */
	public final void dispatch(Bundle bundle) {
		for (ClientSession session : this.clients) {
			session.send(MSG_LOCATION_TAG, bundle);
		}
	}

	/**
	 * Sends a fix to every client; a null fix (no fallback answer) sends nothing.
	 */
	public final void dispatchLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		for (ClientSession session : this.clients) {
			session.sendLocation(location);
			if (session.failCount > 4) {
				this.clients.remove(session);
			}
		}
	}

	/**
	 * Answers the open request without a network answer (a replay, a criteria failure, an early
	 * offline answer): it reaches the clients like any fix.
	 */
	public final void dispatchRequestResult(BDLocation location) {
		dispatchLocation(location);
	}
}
