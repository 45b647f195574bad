package com.baidu.location.base;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ByteArrayEntity;

/**
 * One request to the location server, run on its own thread by execute(): buildParams() sets url
 * and params (NameValuePairs), then the request is sent (requestMethod 1 a form POST, otherwise a
 * GET with the params as query) and handleResponse(success) runs on that thread, with the body in
 * entity when the server answered 200.
 *
 * mode: PLAIN when base.Config has no URL; after a failed request, later ones switch between the
 * configured URL (mode null) and ALTERNATE, when HostManager has a host.
 */
public abstract class BaseRequest {
	static final int TIMEOUT_MS = 15000;

	public int requestMethod = 1;
	public String url = null;
	public List params = null;
	public RequestMode mode = null;
	public HttpEntity entity = null;

	public abstract void buildParams();

	public abstract void handleResponse(boolean success);

	public final void execute() {
		Thread thread = new Thread("location-request") {
			@Override
			public void run() {
				perform();
			}
		};
		thread.start();
	}

	/**
	 * The URL for the current mode: http://<host>/sdk.php in PLAIN and ALTERNATE mode, else
	 * base.Config's URL.
	 */
	protected final String serverUrl() {
		if (this.mode == RequestMode.PLAIN || this.mode == RequestMode.ALTERNATE) {
			return "http://" + HostManager.getInstance().getHost() + "/sdk.php";
		}
		return Config.getUrl();
	}

	final void perform() {
		if (Config.getUrl() == null) {
			this.mode = RequestMode.PLAIN;
		} else if (this.mode == RequestMode.PLAIN) {
			this.mode = null;
		}
		buildParams();
		this.entity = null;
		boolean success = false;
		HttpURLConnection connection = null;
		try {
			String query = URLEncodedUtils.format(this.params, "UTF-8");
			connection = (HttpURLConnection) new URL(this.requestMethod == 1 ? this.url : this.url + "?" + query)
					.openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			if (this.requestMethod == 1) {
				byte[] form = query.getBytes("UTF-8");
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				connection.setFixedLengthStreamingMode(form.length);
				OutputStream out = connection.getOutputStream();
				out.write(form);
				out.close();
			}
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					body.write(buffer, 0, n);
				}
				in.close();
				this.entity = new ByteArrayEntity(body.toByteArray());
				success = true;
			}
		} catch (Exception e) {
			// a bad URL, a refused or broken connection or a timeout: the request failed
			success = false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		if (!success && this.mode != RequestMode.PLAIN && HostManager.getInstance().getHost() != null) {
			this.mode = this.mode == null ? RequestMode.ALTERNATE : null;
		}
		handleResponse(success);
	}
}
