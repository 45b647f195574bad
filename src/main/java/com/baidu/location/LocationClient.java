package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.baidu.location.engine.LocationDispatcher;
import com.baidu.location.engine.LocationRequester;
import com.baidu.location.engine.MessageHandler;
import com.baidu.location.engine.ClientEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's handle on the location engine, which runs in this process on the main thread. The
 * app talks to it through handler: obtainMessage(5) with a BDLocationListener registers it,
 * obtainMessage(3) with a LocationClientOption sets the option, obtainMessage(1) starts and asks
 * for a fix. Fixes come back to handler from the engine and go to every listener unless stopped
 * is set; stop() stops.
 */
public final class LocationClient {
	public static final int MSG_START = 1;
	public static final int MSG_SET_OPTION = 3;
	public static final int MSG_REGISTER_LISTENER = 5;

	/** The application context the engine runs with. */
	public Context context;
	public Handler handler;
	/** Set by stop(), and fixes are not delivered while it is true. */
	public boolean stopped;
	/** The engine side of this client; created on the first start when the app has not. */
	public ClientEngine engine;

	LocationClientOption option = new LocationClientOption();
	final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	public final Messenger messenger;

	public LocationClient(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				handle(msg);
			}
		};
		this.messenger = new Messenger(this.handler);
	}

	final void handle(Message msg) {
		switch (msg.what) {
			case MSG_START:
				if (this.engine == null) {
					this.engine = new ClientEngine(this.context, this.option, this);
				}
				// start() is idempotent: it registers this client again after stop()
				this.engine.start();
				// the request carries this client's messenger, so a reply can find it
				Message request = LocationRequester.getInstance().handler.obtainMessage(MessageHandler.MSG_REQUEST);
				request.replyTo = this.messenger;
				request.sendToTarget();
				break;
			case MSG_SET_OPTION:
				this.option = (LocationClientOption) msg.obj;
				if (this.engine != null) {
					this.engine.setOption(this.option);
				}
				break;
			case MSG_REGISTER_LISTENER:
				if (msg.obj != null && !this.listeners.contains(msg.obj)) {
					this.listeners.add((BDLocationListener) msg.obj);
				}
				break;
			case LocationDispatcher.MSG_LOCATION:
				if (!this.stopped) {
					// a copy, since a listener may stop the client and so change the list
					List<BDLocationListener> current = new ArrayList<BDLocationListener>(this.listeners);
					for (BDLocationListener listener : current) {
						listener.onReceiveLocation((BDLocation) msg.obj);
					}
				}
				break;
			default:
				// the engine's other messages (the location tag bundle) are for clients that ask
				break;
		}
	}

	/**
	 * Stops: no further fixes are delivered and the engine forgets this client.
	 */
	public void stop() {
		this.stopped = true;
		if (this.engine != null) {
			this.engine.stop();
		}
	}
}
