package com.baidu.location.engine;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.base.FileStorage;
import com.baidu.location.common.Config;
import com.baidu.location.device.CellInfo;
import com.baidu.location.device.CellManager;
import com.baidu.location.device.WifiInfo2;
import com.baidu.location.device.WifiManager2;

import java.io.File;

/**
 * The engine side of one LocationClient. start() starts the engine
 * once per process (contexts, the cache folder unless a setting chose one, the sensor, a Wi-Fi
 * scan), registers the client so fixes reach it, starts the report scheduler (UploadTask) and,
 * when the option asks for the location tag (needLocationTag), sends a tag request (LocationRequest for
 * LocationTagManager). start() may run again: only a call that registers the client (the first, or
 * the first after stop()) does more than refresh the settings.
 */
public final class ClientEngine {
	private static boolean engineStarted = false;

	final Context context;
	LocationClientOption option;
	final LocationClient client;
	ClientSession session = null;

	public ClientEngine(Context context, LocationClientOption option, LocationClient client) {
		this.context = context;
		this.option = option;
		this.client = client;
	}

	public final void start() {
		if (!engineStarted) {
			engineStarted = true;
			startEngine(this.context.getApplicationContext() != null ? this.context.getApplicationContext() : this.context);
		}
		LocationDispatcher dispatcher = LocationDispatcher.getInstance();
		boolean registered = false;
		if (this.session == null || !dispatcher.clients.contains(this.session)) {
			this.session = new ClientSession(this.client.messenger, this.option);
			dispatcher.clients.add(this.session);
			registered = true;
		}
		dispatcher.applyOptions();
		ReportScheduler.getInstance().start();
		if (registered && this.option.needLocationTag) {
			requestLocationTag();
		}
	}

	public final void setOption(LocationClientOption option) {
		this.option = option;
		if (this.session != null) {
			this.session.option = option;
			LocationDispatcher.getInstance().applyOptions();
			ReportScheduler.getInstance().start();
		}
	}

	/**
	 * Forgets the client; the report scheduler stops with the last one.
	 */
	public final void stop() {
		LocationDispatcher dispatcher = LocationDispatcher.getInstance();
		if (this.session != null) {
			dispatcher.clients.remove(this.session);
			dispatcher.applyOptions();
		}
		if (dispatcher.clients.isEmpty()) {
			ReportScheduler.getInstance().stop();
		}
	}

	private static void startEngine(Context context) {
		com.baidu.location.offline.LocationProvider.context = context;
		com.baidu.location.core.LocationProvider.appContext = context;
		// LocationCache opens its file under this folder when it first loads
		if (FileStorage.cacheDir == null) {
			FileStorage.cacheDir = new File(context.getFilesDir(), "baidu/location").getAbsolutePath();
		}
		SensorState.getInstance().start(context);
		WifiManager2.getInstance().startScan();
	}

	/**
	 * The same place as the last tag request and a tag known: the known tag is sent again.
	 */
	private static void requestLocationTag() {
		LocationTagManager tags = LocationTagManager.getInstance();
		CellInfo cell = CellManager.getInstance().getCellInfo();
		WifiInfo2 wifi = WifiManager2.getInstance().getCurrentWifiInfo();
		if (tags.locationTag != null && cell.isSameAs(tags.statusListener) && wifi.isSameAs(tags.locationListener)) {
			tags.setLocationTag(tags.locationTag);
			return;
		}
		String data = Config.buildRequest(cell, wifi, null, LocationDispatcher.getInstance().getRequestParams(), 1);
		if (data == null) {
			return;
		}
		tags.statusListener = cell;
		tags.locationListener = wifi;
		tags.lastUpdateTime = System.currentTimeMillis();
		LocationRequest request = new LocationRequest(tags);
		request.requestData = data;
		request.execute();
	}
}
