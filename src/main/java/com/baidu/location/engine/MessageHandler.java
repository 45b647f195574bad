package com.baidu.location.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.location.device.GpsManager;

/**
 * The requester's handler, on the main thread. MSG_REQUEST comes from a client (replyTo its
 * messenger): a fresh GPS fix answers it directly, otherwise the requester runs a request.
 * MSG_RESULT (obj a BDLocation) and MSG_FAILURE come from LocationReporter's thread.
 */
public final class MessageHandler extends Handler {
	public static final int MSG_REQUEST = 1;
	public static final int MSG_RESULT = 2;
	public static final int MSG_FAILURE = 3;

	final LocationRequester requester;

	MessageHandler(LocationRequester requester) {
		super(Looper.getMainLooper());
		this.requester = requester;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_REQUEST:
				if (GpsManager.getInstance().isGpsAvailable()) {
					this.requester.replyWithGpsLocation(msg);
				} else {
					this.requester.requestLocation(msg);
				}
				// remembered after the request, so getInterval sees the time since the one before
				ClientSession session = LocationDispatcher.getInstance().findClient(msg.replyTo);
				if (session != null) {
					session.lastRequestTime = System.currentTimeMillis();
				}
				break;
			case MSG_RESULT:
				this.requester.onNetworkResult(msg);
				break;
			case MSG_FAILURE:
				this.requester.onNetworkFailure();
				break;
			default:
				break;
		}
	}
}
