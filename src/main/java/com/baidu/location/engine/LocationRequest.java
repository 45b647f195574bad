/*
 * Sends a single encoded request and reports the resulting location tag to its LocationTagManager.
 * Callers set requestData before buildParams runs; buildParams encodes it into the "bloc"
 * parameter and clears it, so each value goes out only once. handleResponse takes the tag from the
 * response body. If the request failed or gave no body, it runs a local fallback lookup instead.
 * It always calls setLocationTag, passing null when no tag could be found.
 */
package com.baidu.location.engine;

import com.baidu.location.BDLocation;
import com.baidu.location.Jni;
import com.baidu.location.base.BaseRequest;
import com.baidu.location.base.Config;
import com.baidu.location.base.HostManager;
import com.baidu.location.base.RequestMode;
import com.baidu.location.core.LocationPriority;
import com.baidu.location.core.LocationProvider;
import com.baidu.location.core.LocationSource;
import com.baidu.location.device.CellManager;
import com.baidu.location.device.WifiManager2;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public final class LocationRequest extends BaseRequest {
	final LocationTagManager owner;
	public String requestData = null;

	public LocationRequest(LocationTagManager locationTagManager) {
		super();
		this.owner = locationTagManager;
		params = new ArrayList();
	}

	@Override
	public final void buildParams() {
		requestMethod = 1;
		url = Config.getUrl();
		String host = HostManager.getInstance().getHost();
		// In these two modes the request goes straight to the host's sdk.php over plain HTTP
		// instead of the configured URL.
		if (mode == RequestMode.PLAIN || mode == RequestMode.ALTERNATE) {
			url = "http://" + host + "/sdk.php";
		}
		String requestData = Jni.encode(this.requestData);
		this.requestData = null;
		params.add(new BasicNameValuePair("bloc", requestData));
	}

	@Override
	public final void handleResponse(boolean success) {
		if (!success || entity == null) {
			// Fall back to a local lookup when the request failed.
			boolean forceLocateTmp = Config.forceLocate;
			// The fallback lookup runs with forceLocate set to true. Afterwards the flag is put
			// back to false only if it was false before, so a true value set elsewhere is kept.
			Config.forceLocate = true;
			if (LocationProvider.getInstance().settings.enabled
					&& LocationProvider.getInstance().settings.ready) {
				CellManager cellManager = CellManager.getInstance();
				WifiManager2 wifiManager = WifiManager2.getInstance();
				BDLocation location2 = LocationProvider.getInstance().locate(
						cellManager.getCellInfo(), wifiManager.getCurrentWifiInfo(), null,
						LocationSource.FALLBACK, LocationPriority.DEFAULT);
				// A null result or locType 67 is treated as having no tag.
				if (location2 == null || location2.locType == 67) {
					owner.setLocationTag(null);
				} else {
					owner.setLocationTag(location2.locationTag);
				}
			} else {
				owner.setLocationTag(null);
			}

			if (!forceLocateTmp) {
				Config.forceLocate = false;
			}
		} else {
			String result;
			try {
				result = EntityUtils.toString(entity, "utf-8");
				BDLocation location1 = new BDLocation(result);
				owner.setLocationTag(location1.locationTag);
			} catch (Exception e) {
				owner.setLocationTag(null);
			}
		}

		// Clearing the parameters keeps the next buildParams from adding a second "bloc" value.
		if (this.params != null) {
			this.params.clear();
		}
	}
}
