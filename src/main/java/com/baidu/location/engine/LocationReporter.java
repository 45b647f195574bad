package com.baidu.location.engine;

import android.location.Location;
import android.net.wifi.ScanResult;

import com.baidu.location.BDLocation;
import com.baidu.location.Jni;
import com.baidu.location.base.BaseRequest;
import com.baidu.location.common.Config;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Sends the requester's request (form field bloc = Jni.encode(requestBody)) and hands the answer to the
 * requester's handler: MSG_RESULT with the parsed BDLocation, or MSG_FAILURE when the POST failed
 * or its body is not a location. The raw body is kept in wifiScanData; a body with "mac":"1"
 * asks for the MAC on the next request. A 161 answer is also remembered in SharedState and
 * ScanCollector.
 */
final class LocationReporter extends BaseRequest {
	final LocationRequester requester;
	public String requestBody = null;

	LocationReporter(LocationRequester requester) {
		super();
		this.requester = requester;
		this.params = new ArrayList();
	}

	public final void sendRequest() {
		execute();
	}

	@Override
	public final void buildParams() {
		this.requestMethod = 1;
		this.url = serverUrl();
		this.params.add(new BasicNameValuePair("bloc", Jni.encode(this.requestBody)));
	}

	@Override
	public final void handleResponse(boolean success) {
		String body = null;
		if (success && this.entity != null) {
			try {
				body = EntityUtils.toString(this.entity, "utf-8");
			} catch (Exception e) {
				body = null;
			}
		}
		BDLocation location = new BDLocation(body);
		if (location.locType == 0) {
			this.requester.handler.obtainMessage(MessageHandler.MSG_FAILURE).sendToTarget();
		} else {
			this.requester.wifiScanData = body;
			if (Config.extractInt(body, "mac\":\"", "\"") == 1) {
				this.requester.macRequired = true;
			}
			if (location.locType == 161) {
				remember(location);
			}
			this.requester.handler.obtainMessage(MessageHandler.MSG_RESULT, location).sendToTarget();
		}
		this.params.clear();
	}

	private void remember(BDLocation location) {
		Location fix = new Location("network");
		fix.setLatitude(location.latitude);
		fix.setLongitude(location.longitude);
		fix.setAccuracy(location.radius);
		fix.setTime(System.currentTimeMillis());
		SharedState.lastLocation = fix;
		SharedState.cachedCellInfo = this.requester.currentCellInfo;
		SharedState.cachedWifiSignature = null;
		if (this.requester.currentWifiInfo != null && this.requester.currentWifiInfo.size() > 0) {
			SharedState.cachedWifiSignature = ((ScanResult) this.requester.currentWifiInfo.scanResults.get(0)).BSSID
					.replace(":", "");
		}
		SharedState.lastUpdateTime = fix.getTime();
		ScanCollector.getInstance().record(location, this.requester.currentWifiInfo);
	}
}
