package com.baidu.location.engine;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationTag;

/**
 * One registered client: its messenger and option. failCount counts sends in a row that failed;
 * LocationDispatcher drops the client after more than 4.
 */
public final class ClientSession {
	final Messenger messenger;
	LocationClientOption option;
	public int failCount = 0;
	/** When this client last asked for a fix; 0 before its first request. */
	long lastRequestTime = 0L;

	ClientSession(Messenger messenger, LocationClientOption option) {
		this.messenger = messenger;
		this.option = option;
	}

	/**
	 * Sends a copy holding only what this client's option asks for: the address tag with "all",
	 * the indoor tag with j, the place list with m, the direction with o.
	 */
	public final void sendLocation(BDLocation location) {
		BDLocation copy = new BDLocation(location);
		if (!"all".equals(this.option.addrType)) {
			copy.tag = new LocationTag();
			copy.hasTag = false;
		}
		if (!this.option.needIndoorTag) {
			copy.indoorTag = null;
		}
		if (!this.option.needPoiList) {
			copy.poiList = null;
		}
		if (!this.option.needDirection) {
			copy.sensorValue = Float.NaN;
		}
		send(Message.obtain(null, LocationDispatcher.MSG_LOCATION, copy));
	}

	final void send(int what, Bundle data) {
		Message msg = Message.obtain(null, what);
		msg.setData(data);
		send(msg);
	}

	private void send(Message msg) {
		try {
			this.messenger.send(msg);
			this.failCount = 0;
		} catch (RemoteException e) {
			this.failCount++;
		}
	}
}
