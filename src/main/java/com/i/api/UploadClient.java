/*
 * Uploads files to the server's upload endpoint through one shared asynchronous HTTP client and
 * reports each outcome through a BaseCallback. Every upload first re-registers the https scheme on
 * that client, then builds multipart params with the auth token and the file, and posts to a URL
 * computed once when the class loads. The path-based overload also reduces images: non-GIF images,
 * and any file over 5 MB, are decoded and re-encoded as JPEG, falling back to the raw file when
 * decoding returns null. Callbacks get (error, null, null) on failure and (null, body, null) on
 * success.
 */
package com.i.api;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.i.api.request.RequestSettingStore;
import com.i.api.request.base.BaseCallback;
import com.i.core.utils.ImageUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.i.api.request.base.RequestParams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.Scheme;

public class UploadClient {

    protected static final String TAG = UploadClient.class.getSimpleName();

    /**
     * Shared by every upload, so the scheme registered by addSSLSocket applies to all callers.
     */
    private static AsyncHttpClient client;

    private final static int ERROR_CODE_SUCCESS = 200;

    static {
        client = new AsyncHttpClient();
    }

    /**
     * 注册https
     */
    public static void addSSLSocket(AsyncHttpClient client2) {
        // The empty keystore only satisfies the parent constructor; MySSLSocketFactory's own TLS
        // context does the trust checking.
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);
            MySSLSocketFactory sf = new MySSLSocketFactory(trustStore);
            sf.setHostnameVerifier(MySSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            HttpClient httpClient = client2.getHttpClient();
            // Registering under the name https replaces any earlier scheme of that name, so
            // calling this on every upload does not pile up entries.
            httpClient.getConnectionManager().getSchemeRegistry()
                    .register(new Scheme("https", sf, 443));
        } catch (Exception e) {
        }
    }

    /**
     * Evaluated once at class load, so a debug server set later in RequestSettingStore does not
     * change where uploads go.
     */
    private static final String API_UPLOAD_IMAGE = getApiUploadImage();

    public static String getApiUploadImage() {
        String debugRequestAddress = RequestSettingStore.getInstance().getDebugServer();
        String hostUrl;
        if (!TextUtils.isEmpty(debugRequestAddress)
                && debugRequestAddress.startsWith("http")) {
            hostUrl = RequestSettingStore.getInstance().getDebugServer();
        } else {
            hostUrl = Constant.URL_SERVER;
        }

        String uri = "/api/%s/files/upload";
        uri = String.format(uri, Constant.API_Version);

        return (hostUrl = hostUrl + uri);
    }

    public static void upLoadFile(File file, String authToken, final BaseCallback<String> callback) {
        addSSLSocket(client);
        try {

            RequestParams params = new RequestParams();
            params.put("auth_token", authToken);
            // Attaching a File can throw FileNotFoundException, which the catch below turns into a
            // callback error instead of a post.
            params.put("file", file);
            client.post(API_UPLOAD_IMAGE, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    callback.onCompleted(null, content, null);
                }

                @Override
                public void onFailure(Throwable error, String content) {
                    // The response body becomes the exception message and the transport error its
                    // cause.
                    callback.onCompleted(new Exception(content, error), null, null);
                }

            });

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            callback.onCompleted(e, null, null);
        }
    }

    public static void upLoadFile(final String path, String authToken,
            final BaseCallback<String> callback) {
        addSSLSocket(client);
        RequestParams params = new RequestParams();
        params.put("auth_token", authToken);
        // Only this overload sends a scope field.
        params.put("scope", "wishs_image");
        File file;
        try {
            file = new File(path);
            // A missing path fails through the callback before any request is made.
            if (!file.exists()) {
                callback.onCompleted(new Exception("file note found"), null, null);
                return;
            }

            InputStream is;
            is = new FileInputStream(file);
            // On a freshly opened FileInputStream, available() reports the bytes left to read; the
            // limit is 5 * 1024 * 1024 = 5,242,880 bytes.
            if (is.available() > 5 * 1024 * 1024) {
                is.close();
                // large files are always re-encoded as JPEG, GIF included
                Bitmap bitmap = ImageUtils.decodeBitmap(path, 2000, false);
                // When decoding returns null the unmodified file is attached instead.
                if (bitmap == null) {
                    params.put("file", file);
                } else {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // JPEG at quality 80; the bytes are copied into the array, so the bitmap can
                    // be recycled straight after.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                    InputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
                    params.put("file", inputStream, "photo.jpg");
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            } else {
                Bitmap bitmap;
                // Only the lowercase and uppercase suffixes match, so a path ending in Gif goes
                // down the decode branch like other images.
                if (path.endsWith("gif") || path.endsWith("GIF")) {
                    // The open stream is handed to params as is and is not closed here.
                    params.put("file", is, "photo.gif", "image/gif");
                } else {
                    // The size probe stream is closed first because only the path is needed from
                    // here on.
                    is.close();
                    bitmap = ImageUtils.decodeBitmap(path, 2000, false);
                    if (bitmap == null) {
                        params.put("file", file);
                    } else {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                        InputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
                        params.put("file", inputStream, "photo.jpg");
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            callback.onCompleted(e, null, null);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            callback.onCompleted(e, null, null);
            return;
        }
        // This is reached only when no IOException was caught above.
        client.post(API_UPLOAD_IMAGE, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                callback.onCompleted(null, content, null);
            }

            @Override
            public void onFailure(Throwable error, String content) {
                callback.onCompleted(new Exception(content, error), null, null);
            }

        });
    }
}
