/*
 * Singleton that answers location requests: handleLocationRequest either replies at once from
 * lastLocation or builds a request from the current cell, Wi-Fi and GPS readings, hands it to a
 * LocationReporter, may reply early from the offline LocationProvider, and arms a TimeoutTask.
 * onNetworkResult and onNetworkFailure cancel that timeout, choose the location to dispatch,
 * refresh cached tags, statistics and offline data, and finish with resetState. The requesting
 * flag serializes the work: it is set when a request starts, requests arriving while it is set are
 * dropped, and resetState clears it. requestLocation is the entry point and defers through
 * DelayedRetryTask while Wi-Fi is scanning.
 */
package com.baidu.location.engine;

import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationTag;
import com.baidu.location.common.Config;
import com.baidu.location.common.OfflineRecord;
import com.baidu.location.common.StatsCollector;
import com.baidu.location.common.UploadConfig;
import com.baidu.location.device.CellInfo;
import com.baidu.location.device.CellManager;
import com.baidu.location.device.GpsManager;
import com.baidu.location.device.NetworkUtils;
import com.baidu.location.device.WifiInfo2;
import com.baidu.location.device.WifiManager2;
import com.baidu.location.offline.FallbackLocator;
import com.baidu.location.offline.FallbackUpdateTask;
import com.baidu.location.offline.LocationConfig;
import com.baidu.location.offline.LocationPriority;
import com.baidu.location.offline.LocationProvider;
import com.baidu.location.offline.LocationSource;
import com.baidu.location.offline.NetworkType;
import com.baidu.location.report.ReportTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fields used here but not declared, such as currentCellInfo, currentWifiInfo, macRequired,
 * scanRecorded and wifiScanData, are inherited from BaseLocator.
 */
public final class LocationRequester extends BaseLocator {
	/**
	 * True when the cell reading taken by the latest handleLocationRequest differed from the one
	 * sent before it; onNetworkFailure and the fallback update in onNetworkResult read it.
	 */
	public boolean locationChanged;
	public LocationReporter reporter;
	
	/**
	 * Most recent location handed out; repeat requests are answered from it, and it is cleared
	 * when a result is not cacheable or a request fails.
	 */
	public BDLocation lastLocation;
	
	/**
	 * True until the first request is sent; while true, requestLocation skips the in-flight and
	 * scanning checks.
	 */
	public boolean firstRequest;
	/**
	 * Set while a request is in flight and cleared by resetState; volatile so writes from one
	 * thread are seen by others.
	 */
	public volatile boolean requesting;
	/**
	 * Set when requestLocation defers a request; DelayedRetryTask and runPendingRequest each run
	 * the request only while it is still set.
	 */
	public boolean pendingRequest;
	
	/**
	 * Extras from the last network result that carried them; they are copied onto GPS fixes taken
	 * within 100 m of lastLatitude/lastLongitude.
	 */
	LocationTag lastTag;
	String lastIndoorTag;
	List lastPoiList;
	/**
	 * True from arming timeoutTask until either it runs or a network callback removes it.
	 */
	boolean timeoutPending;

	/**
	 * Set when tryOfflineLocation already answered the current request, so later callbacks do not
	 * deliver a second full answer.
	 */
	public boolean offlineMode;
	public boolean notified;
	public final Handler handler;
	
	private static LocationRequester instance = null;
	/**
	 * slowIntervalMs is the deferral delay while Wi-Fi scans; fastIntervalMs is the window in
	 * which a repeat request just gets lastLocation.
	 */
	final int slowIntervalMs = 2000;
	final int fastIntervalMs = 1000;
	/**
	 * An "&ssid=" fragment built from the previous response; it is appended to the next request
	 * once and then cleared.
	 */
	private String pendingWifiInfo = null;
	/**
	 * A cell-based result held back while a recent Wi-Fi result is still being served; promoted to
	 * lastLocation after 30 s if the inputs stay unchanged.
	 */
	private BDLocation cachedLocation = null;
	/**
	 * lastWifiInfo and lastCellInfo are the inputs of the latest sent request; the cached pair
	 * records what was last fed to the offline provider.
	 */
	private WifiInfo2 lastWifiInfo = null;
	private CellInfo lastCellInfo = null;
	private WifiInfo2 cachedWifiInfo = null;
	private CellInfo cachedCellInfo = null;
	private long lastRequestTime = 0L;
	/**
	 * Time of the last network result that was dispatched, used for the 30 s Wi-Fi preference
	 * window.
	 */
	private long lastCachedTime = 0L;
	private TimeoutTask timeoutTask = null;
	double lastLatitude;
	double lastLongitude;
	/**
	 * Limits the "TypeCriteriaException" report to once every 60 s.
	 */
	private long lastErrorTime = 0L;
	private long lastStartTime = 0L;
	
	/**
	 * Set when a GPS fix is 100 m or more from the tagged position; it stops handleLocationRequest
	 * from answering with the unchanged-inputs shortcut, and resetState clears it.
	 */
	boolean locationDrifted = false;

	private LocationRequester() {
		this.locationChanged = true;
		this.reporter = null;
		this.lastLocation = null;
		this.firstRequest = true;
		this.requesting = false;
		this.pendingRequest = false;
		this.lastTag = null;
		this.lastIndoorTag = null;
		this.lastPoiList = null;
		this.timeoutPending = false;
		this.offlineMode = false;
		this.notified = true;
		this.handler = new MessageHandler(this);
		this.reporter = new LocationReporter(this);
	}

	/**
	 * Creates the single instance lazily on the first call.
	 */
	public static LocationRequester getInstance() {
		if (instance == null) {
			instance = new LocationRequester();
		}
		return instance;
	}

	/**
	 * Called by TimeoutTask when no network answer came in time. With offline and timeout fallback
	 * enabled it tries an offline lookup first and falls back to FallbackLocator when that yields
	 * null or locType 67; otherwise FallbackLocator alone is asked. Only a locType 66 result that
	 * carries every configured extra is dispatched; for example, with tagMode "all" and a null tag
	 * text, nothing is sent.
	 */
	public static void reportCurrentLocation() {
		BDLocation location;
		if (LocationProvider.getInstance().config.offlineEnabled
				&& LocationProvider.getInstance().config.timeoutFallbackEnabled) {
			location = LocationProvider.getInstance().process(
					CellManager.getInstance().getCellInfo(), WifiManager2.getInstance().getCachedWifiInfo(),
					null, LocationSource.AFTER_REQUEST, LocationPriority.LOOKUP);
			if (location == null || location.locType == 67) {
				location = FallbackLocator.getInstance().getLocation();
			}
		} else {
			location = FallbackLocator.getInstance().getLocation();
		}
		if (location != null && location.locType == 66) {
			// only report when every field the config asks for is present
			boolean complete = !(Config.tagMode.equals("all") && location.tag.text == null);
			if (Config.needIndoorTag && location.indoorTag == null) {
				complete = false;
			}
			if (Config.needPoiList && location.poiList == null) {
				complete = false;
			}
			if (complete) {
				LocationDispatcher.getInstance().dispatchLocation(location);
			}
		}
	}

	/**
	 * Answers one request. It replies at once from lastLocation when possible; otherwise it builds
	 * and sends a network request, may answer offline, and arms the timeout. Each path that does
	 * not send the request calls resetState before returning.
	 */
	final void handleLocationRequest(Message message) {
		// A request is already in flight, so this one is dropped.
		if (this.requesting) {
			return;
		}
		// Example: a call 600 ms after the last sent request, with lastLocation set, gets
		// lastLocation back immediately.
		if (System.currentTimeMillis() - this.lastRequestTime
				< (long) this.fastIntervalMs && this.lastLocation != null) {
			LocationDispatcher.getInstance().dispatchRequestResult(this.lastLocation);
			this.resetState();
			return;
		}
		// Uses the time recorded by requestLocation, or now if none was ever recorded.
		if (this.lastStartTime > 0L) {
			StatsCollector.getInstance().currentRecord.startTime = this.lastStartTime;
		} else {
			StatsCollector.getInstance().currentRecord.startTime = System.currentTimeMillis();
		}
		// Stays set after a successful send until a callback or resetState clears it.
		this.requesting = true;
		CellInfo cellInfo = this.lastCellInfo;
		this.currentCellInfo = CellManager.getInstance().getCellInfo();
		boolean changed = false;
		// Identical references count as unchanged, a single null counts as changed, and otherwise
		// isSameAs decides.
		if (this.currentCellInfo != cellInfo) {
			if (this.currentCellInfo == null || cellInfo == null) {
				changed = true;
			} else if (!cellInfo.isSameAs(this.currentCellInfo)) {
				changed = true;
			}
		}
		this.locationChanged = changed;
		
		WifiInfo2 wifiInfo = this.lastWifiInfo;
		this.currentWifiInfo = WifiManager2.getInstance().getCurrentWifiInfo();
		boolean wifiChanged = false;
		if (this.currentWifiInfo != wifiInfo) {
			if (this.currentWifiInfo == null || wifiInfo == null) {
				wifiChanged = true;
			} else if (!wifiInfo.isSameAs(this.currentWifiInfo)) {
				wifiChanged = true;
			}
		}
		
		// When neither cell nor Wi-Fi changed and no drift was flagged, the previous answer is
		// reused without a network call.
		if (!wifiChanged && !this.locationChanged && this.lastLocation != null && !this.locationDrifted) {
			if (this.cachedLocation != null) {
				// Example: a cell result held back at time t is served by a request at t+31 s if
				// the inputs are still unchanged.
				if (System.currentTimeMillis() - this.lastCachedTime > 30000L) {
					this.lastLocation = this.cachedLocation;
					this.cachedLocation = null;
				}
			}
			if (SensorState.getInstance().enabled) {
				SensorState.getInstance();
				this.lastLocation.sensorValue = SensorState.readValue();
			}
			LocationDispatcher.getInstance().dispatchRequestResult(this.lastLocation);
			this.resetState();
			return;
		}
		
		// Takes one more reading when the first was missing or invalid.
		if (this.currentCellInfo == null || !this.currentCellInfo.isValid()) {
			this.currentCellInfo = CellManager.getInstance().getCellInfo();
		}
		if (this.currentWifiInfo == null || !this.currentWifiInfo.isValid()) {
			this.currentWifiInfo = WifiManager2.getInstance().getCurrentWifiInfo();
		}


		Location gps = null;
		if (GpsManager.getInstance().isGpsAvailable()) {
			gps = GpsManager.getInstance().getLocation();
		}
		String request = null;
		// A cell with all four identifiers at -1 counts as no cell; with no Wi-Fi and no GPS
		// either, the reply is lastLocation or a new locType 62 result.
		if (this.currentCellInfo == null
				|| (this.currentCellInfo.areaCode == -1 && this.currentCellInfo.cellId == -1
				&& this.currentCellInfo.networkCode == -1 && this.currentCellInfo.countryCode == -1)) {
			if (this.currentWifiInfo == null || this.currentWifiInfo.size() == 0) {
				if (gps == null) {
					if (this.lastLocation != null) {
						LocationDispatcher.getInstance().dispatchRequestResult(this.lastLocation);
						this.resetState();
					} else {
						BDLocation bdLoc = new BDLocation();
						bdLoc.locType = 62;
						LocationDispatcher.getInstance().dispatchRequestResult(bdLoc);
						this.resetState();
						long now = System.currentTimeMillis();
						if (now - this.lastErrorTime > 60000L) {
							this.lastErrorTime = now;
							StatsCollector.getInstance().reportError("TypeCriteriaException");
						}
					}
					return;
				}
			}
		}
		
		String tagPart = LocationDispatcher.getInstance().getRequestParams();
		String netType;
		// Wi-Fi connected gives cn=32; otherwise the cell manager's network type number is sent.
		if (WifiManager2.getInstance().isWifiConnected()) {
			netType = "&cn=32";
		} else {
			netType = String.format(Locale.CHINA, "&cn=%d", Integer.valueOf(CellManager.getInstance().getNetworkType()));
		}
		
		// macRequired adds the MAC, with colons removed, to this request only, because the flag is
		// cleared first; otherwise the scan data is appended once per scanRecorded cycle.
		if (this.macRequired) {
			this.macRequired = false;
			StatsCollector.getInstance().currentRecord.macIncluded = 1;
			String mac = WifiManager2.getInstance().getMacAddress();
			if (!TextUtils.isEmpty(mac)) {
				mac = mac.replace(":", "");
				netType = String.format(Locale.CHINA, "%s&mac=%s", netType, mac);
			}
			int sdkVersion = Build.VERSION.SDK_INT;
		} else if (!this.scanRecorded) {
			String scanData = ScanCollector.getScanData();
			if (scanData != null) {
				netType += scanData;
			}
			this.scanRecorded = true;
		}
		
		netType += tagPart;
		// A null result from buildRequest falls through to the lastLocation or error reply below.
		String reqStr = Config.buildRequest(this.currentCellInfo, this.currentWifiInfo, gps, netType, 0);
		request = reqStr;
		
		if (request != null) {
			// Appends the SSID fragment saved from the previous response, once.
			if (this.pendingWifiInfo != null) {
				request = request + this.pendingWifiInfo;
				this.pendingWifiInfo = null;
			}
			
			StatsCollector.getInstance().currentRecord.requestTime = System.currentTimeMillis();
			// The body is stored on the reporter before sendRequest is called.
			LocationReporter rpt = this.reporter;
			rpt.requestBody = request;
			rpt.sendRequest();
			
			// Records the sent inputs so the next call's change check compares against them.
			this.lastCellInfo = this.currentCellInfo;
			this.lastWifiInfo = this.currentWifiInfo;
			// For cell type 0 the request is also reported and state is reset at once, so no
			// offline answer or timeout is set up.
			if (this.lastCellInfo != null && this.lastCellInfo.getCellType() == 0) {
				new ReportTask(this.lastCellInfo, this.lastWifiInfo).send();
				this.resetState();
			} else {
				// May dispatch an offline answer before the network replies.
				if (this.tryOfflineLocation()) {
					this.lastCellInfo = this.currentCellInfo;
					this.lastWifiInfo = this.currentWifiInfo;
				}
				// Example: a "3G" network waits config.timeout3g; a name not listed keeps the 5000
				// ms default.
				if (LocationProvider.getInstance().config.timeoutEnabled) {
					if (this.timeoutTask == null) {
						this.timeoutTask = new TimeoutTask(this);
					}
					LocationProvider provider = LocationProvider.getInstance();
					String netTypeStr = NetworkUtils.getNetworkTypeName(CellManager.getInstance().getNetworkType());
					LocationConfig config = provider.config;
					long delay = 5000L;
					if (netTypeStr.equals("2G")) {
						delay = config.timeout2g;
					} else if (netTypeStr.equals("3G")) {
						delay = config.timeout3g;
					} else if (netTypeStr.equals("4G")) {
						delay = config.timeout4g;
					} else if (netTypeStr.equals("WIFI")) {
						delay = config.timeoutWifi;
					} else if (netTypeStr.equals("unknown")) {
						delay = config.timeoutUnknown;
					}
					// TimeoutTask acts only while timeoutPending is true, so callbacks can cancel
					// it by clearing the flag as well as removing the callback.
					this.handler.postDelayed(this.timeoutTask, delay);
					this.timeoutPending = true;
				}
			}
			
			// On the first sent request only, a fast client interval on connected Wi-Fi with
			// offline mode enabled prepares LocationProvider on a ScanThread.
			if (this.firstRequest) {
				this.firstRequest = false;
				if (WifiManager2.getInstance().isWifiConnected() && message != null
						&& LocationDispatcher.getInstance().getInterval(message) < this.fastIntervalMs
						&& LocationProvider.getInstance().config.offlineEnabled) {
					new ScanThread(this).start();
				}
			}
			// Updated only on the send path; the fast-interval check above measures from here.
			this.lastRequestTime = System.currentTimeMillis();
			return;
		}
		
		if (this.lastLocation != null) {
			LocationDispatcher.getInstance().dispatchRequestResult(this.lastLocation);
			this.resetState();
			return;
		}
		BDLocation bdLoc = new BDLocation();
		bdLoc.locType = 62;
		LocationDispatcher.getInstance().dispatchRequestResult(bdLoc);
		this.resetState();
		long now = System.currentTimeMillis();
		if (now - this.lastErrorTime > 60000L) {
			this.lastErrorTime = now;
			StatsCollector.getInstance().reportError("TypeCriteriaException");
		}
	}

	/**
	 * Returns true only if an offline answer was dispatched for the in-flight request. A complete
	 * cell with no Wi-Fi always triggers the lookup; otherwise a random draw in [0, 1) is compared
	 * with a per-network ratio.
	 */
	private boolean tryOfflineLocation() {
		BDLocation offlineLoc = null;
		boolean result = false;
		double r = Math.random();
		long now = System.currentTimeMillis();
		CellInfo cell = CellManager.getInstance().getCellInfo();
		WifiInfo2 wifi = WifiManager2.getInstance().getCachedWifiInfo();
		boolean wifiEmpty = (cell != null && cell.isComplete())
				&& (wifi == null || wifi.size() == 0);
		if (LocationProvider.getInstance().config.offlineEnabled
				&& LocationProvider.getInstance().config.preRequestEnabled) {
			if (wifiEmpty) {
				offlineLoc = LocationProvider.getInstance().process(
						CellManager.getInstance().getCellInfo(), WifiManager2.getInstance().getCachedWifiInfo(),
						null, LocationSource.BEFORE_REQUEST, LocationPriority.LOOKUP);
			} else if (0.0 < r) {
				// offline lookups are sampled with a probability that depends on the network type
				LocationProvider provider = LocationProvider.getInstance();
				// Classifies the active connection: type 1 is WIFI, type 0 is grouped by subtype,
				// and anything else, including a mobile subtype not listed, stays NONE.
				ConnectivityManager cm = (ConnectivityManager) LocationProvider.context.getSystemService("connectivity");
				NetworkInfo activeInfo = cm.getActiveNetworkInfo();
				int mode = NetworkType.NONE;
				if (activeInfo != null && activeInfo.isConnected()) {
					if (activeInfo.getType() == 1) {
						mode = NetworkType.WIFI;
					}
					if (activeInfo.getType() == 0) {
						int subtype = activeInfo.getSubtype();
						if (subtype == 1 || subtype == 2 || subtype == 4 || subtype == 7 || subtype == 11) {
							mode = NetworkType.TYPE_2G;
						} else if (subtype == 3 || subtype == 5 || subtype == 6 || subtype == 8 || subtype == 9
								|| subtype == 10 || subtype == 12 || subtype == 14 || subtype == 15) {
							mode = NetworkType.TYPE_3G;
						} else if (subtype == 13) {
							mode = NetworkType.TYPE_4G;
						}
					}
				}
				double threshold = 0.0;
				if (mode == NetworkType.NONE) {
					threshold = provider.config.noNetworkRatio;
				} else if (mode == NetworkType.WIFI) {
					threshold = provider.config.wifiRatio;
				} else if (mode == NetworkType.TYPE_2G) {
					threshold = provider.config.ratio2g;
				} else if (mode == NetworkType.TYPE_3G) {
					threshold = provider.config.ratio3g;
				} else if (mode == NetworkType.TYPE_4G) {
					threshold = provider.config.ratio4g;
				}
				// Example: on 3G with ratio3g 0.3, r = 0.2 triggers a lookup and r = 0.5 does not.
				if (r < threshold) {
					offlineLoc = LocationProvider.getInstance().process(
							CellManager.getInstance().getCellInfo(), WifiManager2.getInstance().getCachedWifiInfo(),
							null, LocationSource.BEFORE_REQUEST, LocationPriority.LOOKUP);
				}
			}
		}
		// The result must be locType 66 and the request still in flight; requesting is checked
		// again before dispatch.
		if (offlineLoc != null && offlineLoc.locType == 66 && this.requesting) {
			OfflineRecord rec = new OfflineRecord();
			rec.startTime = this.lastStartTime;
			rec.requestTime = now;
			rec.responseTime = now;
			rec.deliverTime = System.currentTimeMillis();
			rec.resultType = "ofs";
			if (this.lastCellInfo != null) {
				rec.append(this.lastCellInfo.toReportString());
				rec.append("&offtag=1");
			}
			// The copy is dispatched as locType 161 and offlineMode is set so onNetworkResult
			// treats the later network answer as a refinement.
			BDLocation offlineResult = new BDLocation(offlineLoc);
			offlineResult.locType = 161;
			if (this.requesting) {
				StatsCollector.getInstance();
				StatsCollector.addRecord(rec);
				this.offlineMode = true;
				LocationDispatcher.getInstance().dispatchRequestResult(offlineResult);
				this.lastLocation = offlineResult;
				result = true;
			}
		}
		return result;
	}

	/**
	 * Clears the per-request flags. When a last location exists and Wi-Fi is connected, it also
	 * advances the ScanCollector upload state, which counts retries and then gathers entries to
	 * flush.
	 */
	private void resetState() {
		this.requesting = false;
		this.offlineMode = false;
		this.notified = false;
		this.locationDrifted = false;
		if (this.lastLocation != null) {
			ScanCollector collector = ScanCollector.getInstance();
			if (WifiManager2.getInstance().isWifiConnected()) {
				ScanState state = collector.state;
				if (!state.idle) {
					// Example: with MAX_RETRY 6, calls at retryCount 0 to 5 only increment it and
					// the next call gathers; with MAX_RETRY 4 or less every call gathers. While
					// idle is true the block is skipped.
					if (ScanState.MAX_RETRY > 4 && state.retryCount < ScanState.MAX_RETRY) {
						state.retryCount++;
					} else {
						state.retryCount = 0;
						state.idle = true;
						state.source = 0;
						int totalLen = 0;
						if (state.entries == null || state.entries.size() <= 0) {
							if (state.entries == null) {
								state.entries = new ArrayList();
							}
							state.source = 0;
							do {
								String data = null;
								// A pass reads from one source: if the collector's first entry is
								// non-null it reads the collector until it is empty; otherwise it
								// reads LocationCache, treating an exception as end of data.
								if (state.source < 2) {
									data = ScanCollector.nextEntry();
								}
								if (data != null || state.source == 1) {
									state.source = 1;
								} else {
									state.source = 2;
									try {
										data = LocationCache.readNextEntry();
									} catch (Exception e) {
										// ignore
									}
								}
								if (data == null) {
									break;
								}
								state.entries.add(data);
								totalLen += data.length();
							} while (totalLen < UploadConfig.maxDataLength);
						}
						// Nothing gathered leaves idle false, so a later call gathers again.
						if (state.entries == null || state.entries.size() <= 0) {
							state.entries = null;
							state.idle = false;
						} else {
							state.flush();
						}
					}
				}
			}
		}
	}

	/**
	 * hadTimeout is true only when the timeout was still armed, that is, TimeoutTask had not run
	 * yet.
	 */
	@Override
	public final void onNetworkFailure() {
		boolean hadTimeout = false;
		if (this.timeoutTask != null && this.timeoutPending) {
			this.timeoutPending = false;
			hadTimeout = true;
			this.handler.removeCallbacks(this.timeoutTask);
		}
		if (GpsManager.getInstance().isGpsAvailable()) {
			String gpsLoc = GpsManager.getInstance().getLocationString();
			BDLocation bdLoc = new BDLocation(gpsLoc);
			boolean applyTags = false;
			// Extras are copied only when the fix is within 100 m of where they were received; for
			// example, 80 m keeps them and 150 m does not.
			if (Config.tagMode.equals("all") || Config.needIndoorTag || Config.needPoiList) {
				float[] dist = new float[2];
				Location.distanceBetween(this.lastLatitude, this.lastLongitude, bdLoc.latitude, bdLoc.longitude, dist);
				if (dist[0] < 100.0f) {
					applyTags = true;
				}
			}
			if (applyTags) {
				if (this.lastTag != null) {
					bdLoc.setTag(this.lastTag);
				}
				if (this.lastIndoorTag != null) {
					bdLoc.indoorTag = this.lastIndoorTag;
				}
				if (this.lastPoiList != null) {
					bdLoc.poiList = this.lastPoiList;
				}
			}
			LocationDispatcher.getInstance().dispatchLocation(bdLoc);
			this.resetState();
			return;
		}
		// An offline answer already went out, so nothing more is delivered.
		if (this.offlineMode) {
			this.resetState();
			return;
		}
		StatsCollector.getInstance().currentRecord.responseTime = System.currentTimeMillis();
		BDLocation bdLoc = null;
		if (hadTimeout) {
			if (LocationProvider.getInstance().config.offlineEnabled) {
				if (LocationProvider.getInstance().config.failureFallbackEnabled) {
					bdLoc = LocationProvider.getInstance().process(
							CellManager.getInstance().getCellInfo(),
							WifiManager2.getInstance().getCachedWifiInfo(),
							null, LocationSource.AFTER_REQUEST, LocationPriority.LOOKUP);
					if (bdLoc != null && bdLoc.locType == 66) {
						LocationDispatcher.getInstance().dispatchLocation(bdLoc);
					}
				}
			}
			// With no usable offline result, a changed cell or no last location asks
			// FallbackLocator, and otherwise lastLocation is re-sent.
			if (bdLoc == null || bdLoc.locType == 67) {
				if (this.locationChanged || this.lastLocation == null) {
					bdLoc = FallbackLocator.getInstance().getLocation();
					LocationDispatcher.getInstance().dispatchLocation(bdLoc);
				} else {
					LocationDispatcher.getInstance().dispatchLocation(this.lastLocation);
				}
			}
			StatsCollector.getInstance().currentRecord.deliverTime = System.currentTimeMillis();
			// When bdLoc is still null or 67, including after lastLocation was re-sent,
			// lastLocation is cleared and the record is marked "off".
			if (bdLoc == null || bdLoc.locType == 67) {
				this.lastLocation = null;
				StatsCollector.getInstance().currentRecord.resultType = "off";
				if (this.lastCellInfo != null) {
					StatsCollector.getInstance().currentRecord.append(this.lastCellInfo.toReportString());
				}
				StatsCollector.getInstance().flush();
			} else {
				this.lastLocation = bdLoc;
				StatsCollector.getInstance().currentRecord.resultType = "ofs";
				if (this.lastCellInfo != null) {
					StatsCollector.getInstance().currentRecord.append(this.lastCellInfo.toReportString());
				}
				StatsCollector.getInstance().flush();
			}
		} else {
			// The timeout had already fired, so a locType 63 result is sent.
			bdLoc = new BDLocation();
			bdLoc.locType = 63;
			this.lastLocation = null;
			LocationDispatcher.getInstance().dispatchLocation(bdLoc);
		}
		this.cachedLocation = (BDLocation) null;
		this.resetState();
	}

	/**
	 * Handles a network answer carried in message.obj. origLoc is an unmodified copy that the
	 * offline and fallback updates use.
	 */
	@Override
	public final void onNetworkResult(Message message) {
		if (this.timeoutTask != null && this.timeoutPending) {
			this.timeoutPending = false;
			this.handler.removeCallbacks(this.timeoutTask);
		}
		BDLocation bdLoc = (BDLocation) message.obj;
		BDLocation origLoc = new BDLocation(bdLoc);
		// Each extra is stored with the coordinates of the result that carried it, for the 100 m
		// check on later GPS fixes.
		if (bdLoc.hasTag) {
			this.lastTag = bdLoc.tag;
			this.lastLongitude = bdLoc.longitude;
			this.lastLatitude = bdLoc.latitude;
		}
		if (bdLoc.indoorTag != null) {
			this.lastIndoorTag = bdLoc.indoorTag;
			this.lastLongitude = bdLoc.longitude;
			this.lastLatitude = bdLoc.latitude;
		}
		if (bdLoc.poiList != null) {
			this.lastPoiList = bdLoc.poiList;
			this.lastLongitude = bdLoc.longitude;
			this.lastLatitude = bdLoc.latitude;
		}
		if (GpsManager.getInstance().isGpsAvailable()) {
			String gpsLoc = GpsManager.getInstance().getLocationString();
			BDLocation gpsBdLoc = new BDLocation(gpsLoc);
			boolean applyTags = false;
			if (Config.tagMode.equals("all") || Config.needIndoorTag || Config.needPoiList) {
				float[] dist = new float[2];
				Location.distanceBetween(this.lastLatitude, this.lastLongitude, gpsBdLoc.latitude, gpsBdLoc.longitude, dist);
				if (dist[0] < 100.0f) {
					applyTags = true;
				}
			}
			if (applyTags) {
				if (this.lastTag != null) {
					gpsBdLoc.setTag(this.lastTag);
				}
				if (this.lastIndoorTag != null) {
					gpsBdLoc.indoorTag = this.lastIndoorTag;
				}
				if (this.lastPoiList != null) {
					gpsBdLoc.poiList = this.lastPoiList;
				}
			}
			LocationDispatcher.getInstance().dispatchLocation(gpsBdLoc);
			this.resetState();
		} else if (bdLoc.networkLocationType != null && bdLoc.networkLocationType.equals("sky")) {
			bdLoc.networkLocationType = "wf";
			LocationDispatcher.getInstance().dispatchLocation(bdLoc);
			this.lastCachedTime = System.currentTimeMillis();
			this.lastLocation = bdLoc;
		} else {
			// After an offline answer, the network result replaces lastLocation only when it lies
			// more than 10 m away, and is dispatched only when notified is false.
			if (this.offlineMode) {
				float[] dist = new float[2];
				if (this.lastLocation != null) {
					Location.distanceBetween(this.lastLocation.latitude, this.lastLocation.longitude,
							bdLoc.latitude, bdLoc.longitude, dist);
				}
				if (dist[0] > 10.0f) {
					this.lastLocation = bdLoc;
					if (!this.notified) {
						this.notified = false;
						LocationDispatcher.getInstance().dispatchLocation(bdLoc);
					}
				}
				this.resetState();
				return;
			}
			StatsCollector.getInstance().currentRecord.responseTime = System.currentTimeMillis();
			this.cachedLocation = null;
			// Reports the request for a cell type other than 0 when the result is locType 167 with
			// errorType 0 or 2.
			if (this.lastCellInfo != null && this.lastCellInfo.getCellType() != 0
					&& (bdLoc.errorType == 2 || bdLoc.errorType == 0) && bdLoc.locType == 167) {
				new ReportTask(this.lastCellInfo, this.lastWifiInfo).send();
			}
			boolean useLast = false;
			// Example: a "wf" result at t and a "cl" result at t+10 s make the "wf" one be re-sent
			// while the "cl" one waits in cachedLocation.
			if (bdLoc.locType == 161 && "cl".equals(bdLoc.networkLocationType) && this.lastLocation != null
					&& this.lastLocation.locType == 161 && "wf".equals(this.lastLocation.networkLocationType)
					&& System.currentTimeMillis() - this.lastCachedTime < 30000L) {
				useLast = true;
				this.cachedLocation = bdLoc;
			}
			if (useLast) {
				LocationDispatcher.getInstance().dispatchLocation(this.lastLocation);
			} else {
				LocationDispatcher.getInstance().dispatchLocation(bdLoc);
				this.lastCachedTime = System.currentTimeMillis();
				StatsCollector.getInstance().currentRecord.deliverTime = this.lastCachedTime;
				// A 161 result is recorded as "ons" without flushing; any other result is recorded
				// as "onf" and flushed.
				if (bdLoc.locType == 161) {
					StatsCollector.getInstance().currentRecord.resultType = "ons";
					if (this.lastCellInfo != null) {
						StatsCollector.getInstance().currentRecord.append(this.lastCellInfo.toReportString());
					}
				} else {
					StatsCollector.getInstance().currentRecord.resultType = "onf";
					if (this.lastCellInfo != null) {
						StatsCollector.getInstance().currentRecord.append(this.lastCellInfo.toReportString());
					}
					StatsCollector.getInstance().flush();
				}
			}
			// Results that Config does not accept as cacheable also clear lastLocation.
			if (Config.isCacheable(bdLoc)) {
				if (!useLast) {
					this.lastLocation = bdLoc;
				}
			} else {
				this.lastLocation = null;
			}
			String bssids = null;
			// Integer.MIN_VALUE means the response held no mask; the mask then selects scan
			// results by bit.
			int mask = Config.extractInt(this.wifiScanData, "ssid\":\"", "\"");
			if (mask != Integer.MIN_VALUE && this.lastWifiInfo != null) {
				WifiInfo2 wifi = this.lastWifiInfo;
				if (mask != 0 && wifi.size() > 0) {
					StringBuffer sb = new StringBuffer(256);
					wifi.scanResults.size();
					// each set bit of the mask selects the scan result at that index
					int bit = 1;
					int idx = 0;
					int count = 0;
					// Example: mask 5, binary 101, selects indices 0 and 2 and gives
					// "&ssid=<bssid0>;<ssid0>|<bssid2>;<ssid2>", with colons removed from each
					// BSSID.
					while (idx < Config.maxWifiCount) {
						if ((bit & mask) != 0) {
							if (count == 0) {
								sb.append("&ssid=");
							} else {
								sb.append("|");
							}
							sb.append(((ScanResult) wifi.scanResults.get(idx)).BSSID.replace(":", ""));
							sb.append(";");
							sb.append(((ScanResult) wifi.scanResults.get(idx)).SSID);
							count++;
						}
						bit <<= 1;
						idx++;
					}
					bssids = sb.toString();
				}
				// Saved so the next request carries it, as appended in handleLocationRequest.
				this.pendingWifiInfo = bssids;
			} else {
				this.pendingWifiInfo = null;
			}
			// A cell-based 161 result updates the offline store only when the cell differs from
			// the last one fed, while a Wi-Fi 161 result updates it every time.
			if (LocationProvider.getInstance().config.offlineEnabled && bdLoc.locType == 161
					&& "cl".equals(bdLoc.networkLocationType)) {
				boolean shouldCache = false;
				if (this.lastCellInfo != null && (this.cachedCellInfo == null
						|| !this.lastCellInfo.isSameAs(this.cachedCellInfo))) {
					shouldCache = true;
				}
				if (shouldCache) {
					LocationProvider.getInstance().process(this.lastCellInfo, null,
							origLoc, LocationSource.AFTER_REQUEST, LocationPriority.UPDATE);
					this.cachedCellInfo = this.lastCellInfo;
				}
			}
			if (LocationProvider.getInstance().config.offlineEnabled && bdLoc.locType == 161
					&& "wf".equals(bdLoc.networkLocationType)) {
				LocationProvider.getInstance().process(null, this.lastWifiInfo,
						origLoc, LocationSource.AFTER_REQUEST, LocationPriority.UPDATE);
				this.cachedWifiInfo = this.lastWifiInfo;
			}
			FallbackLocator fallback = FallbackLocator.getInstance();
			String response = this.wifiScanData;
			CellInfo cell = this.lastCellInfo;
			WifiInfo2 wifi = this.lastWifiInfo;
			boolean skipCell = !cell.isUsable() || !getInstance().locationChanged;
			// Wi-Fi data is used when the result is locType 161 and either "wf" or has a radius
			// under 300; for example, 161 "cl" with radius 200 qualifies.
			boolean skipWifi = origLoc.locType != 161
					|| !"wf".equals(origLoc.networkLocationType) && !(origLoc.radius < 300.0F);
			if (wifi.scanResults == null) {
				skipWifi = true;
			}
			// The running flag keeps a second FallbackUpdateTask from starting while one is
			// active.
			if ((!skipCell || !skipWifi) && !fallback.running) {
				fallback.running = true;
				new FallbackUpdateTask(fallback).execute(response, cell, wifi, origLoc);
			}
			this.resetState();
		}
	}

	/**
	 * Replies with the GPS fix to the client that sent the message. The fix is tagged when it is
	 * within 100 m of the tagged position; otherwise the drift flag is set and a fresh request is
	 * started before lastLocation is replaced.
	 */
	public final void replyWithGpsLocation(Message message) {
		String gpsLoc = GpsManager.getInstance().getLocationString();
		BDLocation bdLoc = new BDLocation(gpsLoc);
		boolean applyTags = false;
		if (Config.tagMode.equals("all") || Config.needIndoorTag || Config.needPoiList) {
			float[] dist = new float[2];
			Location.distanceBetween(this.lastLatitude, this.lastLongitude, bdLoc.latitude, bdLoc.longitude, dist);
			if (dist[0] < 100.0f) {
				applyTags = true;
			} else {
				this.locationDrifted = true;
				// Runs synchronously when not in flight and not scanning; the drift flag skips
				// only the unchanged-inputs shortcut, not the fast-interval one.
				this.requestLocation((Message) null);
			}
		}
		if (applyTags) {
			if (this.lastTag != null) {
				bdLoc.setTag(this.lastTag);
			}
			if (this.lastIndoorTag != null) {
				bdLoc.indoorTag = this.lastIndoorTag;
			}
			if (this.lastPoiList != null) {
				bdLoc.poiList = this.lastPoiList;
			}
		}
		this.lastLocation = bdLoc;
		this.cachedLocation = null;
		LocationDispatcher dispatcher = LocationDispatcher.getInstance();
		if (message != null) {
			ClientSession session = dispatcher.findClient(message.replyTo);
			if (session != null) {
				session.sendLocation(bdLoc);
				// A client whose failCount passes 4 is removed after this send.
				if (session.failCount > 4) {
					dispatcher.clients.remove(session);
				}
			}
		}
	}

	/**
	 * The flag is cleared after the request runs; DelayedRetryTask clears it before.
	 */
	public final void runPendingRequest() {
		if (this.pendingRequest) {
			this.handleLocationRequest(null);
			this.pendingRequest = false;
		}
	}

	/**
	 * Entry point. The first request runs at once; later ones are dropped while one is in flight
	 * and are deferred by slowIntervalMs (2000 ms) while Wi-Fi scans.
	 */
	public final void requestLocation(Message message) {
		if (this.firstRequest) {
			this.lastStartTime = System.currentTimeMillis();
		} else {
			if (this.requesting) {
				return;
			}
			this.lastStartTime = System.currentTimeMillis();
			if (WifiManager2.getInstance().isScanning()) {
				this.pendingRequest = true;
				this.handler.postDelayed(new DelayedRetryTask(this), (long) this.slowIntervalMs);
				return;
			}
		}
		this.handleLocationRequest(message);
	}
}
