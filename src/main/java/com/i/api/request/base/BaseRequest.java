/*
 * Builds, sends and decodes API calls through Ion. A subclass supplies the path, the parameters
 * and the HTTP method, and run or upload starts the call. run stores the callback and then
 * dispatches on getMethod: POST and DELETE must first pass tokenCheckSuccess and send the
 * parameters plus the stored auth token as a form body, while GET puts them in the query string.
 * Every response, the upload one included, ends in handlerRequestCallback. That method reads the
 * common status envelope and turns the data field into T using the subclass's declared type
 * argument. Server address, token, channel and version all come from the shared
 * RequestSettingStore singleton.
 */
package com.i.api.request.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.i.api.NoTokenException;
import com.i.api.NoWishCreateException;
import com.i.api.TokenException;
import com.i.api.UploadClient;
import com.i.api.model.AuthorUser;
import com.i.api.model.base.BaseModel;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.RequestSettingStore;
import com.i.core.model.BaseType;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.LogUtil;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T must be fixed by a subclass's extends clause, because getType reads it by reflection to decode
 * the data field.
 */
public abstract class BaseRequest<T> {

    public enum Method {
        POST, GET, DELETE
    }

    /**
     * These header names are sent on every call made by the three start methods.
     */
    private static final String OS_TYPE_KEY = "os_type";
    private static final String API_VERSION_KEY = "api_version";
    private static final String CHANNEL = "channel";
    private static final String VERSION = "version";
    private static final String CLIENT_TYPE = "client_type";
    /**
     * Stored by run; upload passes its context straight to uploadFile instead.
     */
    private Context context;
    /**
     * Read by handlerRequestCallback, so it must be set before any call starts; run and upload
     * both assign it first.
     */
    protected BaseCallback<T> callback;
    protected ProgressCallback progressCallback;
    /**
     * Timeout in milliseconds (30 seconds) given to Ion's setTimeout by the POST, DELETE and GET
     * paths; the upload path does not use it.
     */
    private int timeOutDuration = 30000;

    public BaseRequest() {

    }

    /**
     * Builds the form body for POST and DELETE from the subclass's parameters, using an empty set
     * when getRequestParams returns null. It adds auth_token when shouldAuth is true and the store
     * holds a token.
     */
    private HashMap<String, String> getPostObject() {
        RequestParams params = getRequestParams();
        if (params == null) {
            params = new RequestParams();
        }
        if (shouldAuth()) {
            if (RequestSettingStore.getInstance().getToken() != null) {
                params.add("auth_token", RequestSettingStore.getInstance().getToken());
            }
        }
        if (params != null) {
            return params.convert2MapObject();
        }
        return null;
    }

    /**
     * Ion takes each body parameter as a list of values.
     */
    private static Map<String, List<String>> toBodyParameters(Map<String, String> map) {
        // Each value becomes a one-element list, so {"invite_code": "AB12"} is sent as
        // {"invite_code": ["AB12"]}.
        Map<String, List<String>> body = new HashMap<String, List<String>>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            body.put(entry.getKey(), Collections.singletonList(entry.getValue()));
        }
        return body;
    }

    /**
     * Joins the server base and the subclass path. Only GET gets a query string, because POST and
     * DELETE carry their parameters in the body. For GET the token is added whenever one is
     * stored, without consulting shouldAuth.
     */
    private String getRequestUrl() {
        RequestParams params = getRequestParams();
        String url = getServerUrl() + getUrl();
        if (params == null) {
            params = new RequestParams();
        }
        if (getMethod() == Method.GET) {
            /**
             * 针对GET请求需要自动添加token
             */

            if (RequestSettingStore.getInstance().getToken() != null) {
                params.add("auth_token", RequestSettingStore.getInstance().getToken());
            }
            // For GET the "?" is appended even when there are no parameters and no token.
            url += "?" + params.convert2url();
        }

        // the query may carry the auth token, so it is not logged
        LogUtil.d("url" + url.split("\\?")[0]);
        return url;
    }

    /**
     * Uses the store's debug server only when it is non-empty and starts with "http". A value such
     * as "staging", with no scheme, fails that check, so the built-in address is used instead.
     */
    private String getServerUrl() {
        String prefix = "https://api.service.example";
        if (TextUtils.isEmpty(RequestSettingStore.getInstance().getDebugServer()) || !RequestSettingStore.getInstance().getDebugServer().startsWith("http")) {
            return prefix;
        }
        return RequestSettingStore.getInstance().getDebugServer();
    }

    /**
     * Defaults to POST. Subclasses override it to pick GET or DELETE, which changes both how
     * parameters travel and whether the token check runs.
     */
    public Method getMethod() {
        return Method.POST;
    }

    public abstract RequestParams getRequestParams();

    /**
     * Walks up the generic superclass chain until it meets a parameterized type, then returns that
     * type's first type argument. For ResumesRequest extends BaseRequest<List<Resume>>, the first
     * step already yields BaseRequest<List<Resume>>, so the result is List<Resume>. If Object is
     * reached first, the cast throws ClassCastException, which handlerRequestCallback passes to
     * the callback.
     */
    protected Type getType() {
        Type superclass = getClass().getGenericSuperclass();
        while (superclass instanceof Class<?>) {
            if (superclass.equals(Object.class)) {
                break;
            }
            superclass = ((Class<?>) superclass).getGenericSuperclass();
        }
        ParameterizedType parameterized = ((ParameterizedType) superclass);
        return parameterized.getActualTypeArguments()[0];
    }

    public abstract String getUrl();

    /**
     * Only the upload path reads this; the default null is handed to UploadClient unchanged.
     */
    public File getFile() {
        return null;
    }

    /**
     * The callback is stored before dispatching because tokenCheckSuccess can report failure
     * through it synchronously. GET skips tokenCheckSuccess, while POST and DELETE return without
     * sending anything when it fails.
     */
    public void run(Context context, BaseCallback<T> callback) {
        this.context = context;
        this.callback = callback;
        if (getMethod() == Method.GET) {
            startGetMethod(context);
        } else if (getMethod() == Method.DELETE) {
            if (this.tokenCheckSuccess()) {
                startDeleteMethod(context);
            }
        } else {
            if (this.tokenCheckSuccess()) {
                startPostMethod(context);
            }
        }
    }

    /**
     * Sends getFile() through UploadClient with the stored token, and the reply string goes
     * through the same status handling as every other call.
     */
    public void upload(Context context, BaseCallback<T> callback, ProgressCallback progressCallback) {

        this.callback = callback;
        this.progressCallback = progressCallback;
        uploadFile(context);
    }

    /**
     * Override to return false to skip both the token check and the body auth_token; GET URLs
     * still carry the token regardless.
     */
    public boolean shouldAuth() {
        return true;
    }

    /**
     * When authentication is needed and the stored token equals the constant compared here,
     * reports a NoTokenException with a null result and null status through the callback and
     * returns false.
     */
    public boolean tokenCheckSuccess() {
        if (shouldAuth() && "00000000000000000000000000000000".equals(RequestSettingStore.getInstance().getToken())) {
            Exception e = new NoTokenException("用户未登录");
            handlerRequestCallback(e, null);
            return false;
        }
        return true;
    }

    private void startPostMethod(Context context) {

        // POST: the URL has no query string, and all parameters, including any token, go in the
        // form body.
        Ion.with(context)
                .load(getRequestUrl())
                .setHeader(OS_TYPE_KEY, "android")
                .setHeader(API_VERSION_KEY, "v1")
                .setHeader(CHANNEL, RequestSettingStore.getInstance().getChannel())
                .setHeader(VERSION, RequestSettingStore.getInstance().getVersion())
                .setHeader(CLIENT_TYPE, "android")
                .setTimeout(timeOutDuration)
                .setBodyParameters(toBodyParameters(getPostObject()))
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String s) {
                        handlerRequestCallback(e, s);
                    }
                });
    }


    private void startDeleteMethod(Context context) {

        // Uses the same headers, timeout and body as POST, with the verb set to DELETE.
        Ion.with(context)
                .load("DELETE", getRequestUrl())
                .setHeader(OS_TYPE_KEY, "android")
                .setHeader(API_VERSION_KEY, "v1")
                .setHeader(CHANNEL, RequestSettingStore.getInstance().getChannel())
                .setHeader(VERSION, RequestSettingStore.getInstance().getVersion())
                .setHeader(CLIENT_TYPE, "android")
                .setTimeout(timeOutDuration)
                .setBodyParameters(toBodyParameters(getPostObject()))
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String s) {
                        handlerRequestCallback(e, s);
                    }
                });
    }

    private void startGetMethod(Context context) {

        Ion.with(context)
                .load(getRequestUrl())
                .setHeader(OS_TYPE_KEY, "android")
                .setHeader(API_VERSION_KEY, "v1")
                .setHeader(CHANNEL, RequestSettingStore.getInstance().getChannel())
                .setHeader(VERSION, RequestSettingStore.getInstance().getVersion())
                .setHeader(CLIENT_TYPE, "android")
                .setTimeout(timeOutDuration)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String s) {
                        handlerRequestCallback(e, s);
                    }
                });
        // This runs as soon as the request is queued, not when the response arrives. It empties
        // the whole default Ion cache, not just this URL's entry.
        Ion.getDefault(context).getCache().clear();
    }

    /**
     * The result is forwarded only when the given context is non-null; otherwise the callback is
     * never told of the upload.
     */
    private void uploadFile(final Context context) {
        UploadClient.upLoadFile(getFile(), RequestSettingStore.getInstance().getToken(), new BaseCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result, BaseStatus status) {
                if (context != null) {
                    handlerRequestCallback(e, result);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    final void handlerRequestCallback(Exception e, final String s) {
        if (e != null) {
            callback.onCompleted(e, null, null);
        } else {
            try {
                BaseModel baseModel = JsonUtil.getInstance().fromJson(s, BaseModel.class);
                if (baseModel.status.code > 0) {
                    if (baseModel.status.code == 403) {
                        TokenException noTokenException = new TokenException(baseModel.status.message);
                        callback.onCompleted(noTokenException, null, baseModel.status);
                    } else if (baseModel.status.code == 405) {
                        NoWishCreateException noTokenException = new NoWishCreateException(baseModel.status.message);
                        callback.onCompleted(noTokenException, null, baseModel.status);
                    } else {
                        Exception exception = new Exception(baseModel.status.message);
                        callback.onCompleted(exception, null, baseModel.status);
                    }
                } else {
                    // A missing data field, or one that is an instance of JsonNull, yields a null result
                    // with the success status.
                    if (baseModel.getData() != null && !(baseModel.getData() instanceof JsonNull)) {
                        Type clazz = getType();
                        Object data = JsonUtil.getInstance().fromJson(baseModel.getData(), clazz);
                        // Only an exact AuthorUser result, not a subclass, replaces the stored
                        // token, so later requests send the new one.
                        if (data != null&&data.getClass()== AuthorUser.class) {
                            RequestSettingStore.getInstance().setToken(((AuthorUser) data).getToken());
                        }
                        if (data != null) {
                            callback.onCompleted(null, (T) data, baseModel.status);
                        }
                    } else {
                        callback.onCompleted(null, null, baseModel.status);
                    }
                }
            } catch (Exception e1) {
                // A NullPointerException, such as one from an envelope with no status field, is
                // rethrown rather than handed to the callback. Other parse or decode failures
                // reach the callback with a null result and null status.
                if (e1 instanceof NullPointerException) {
                    throw e1;
                } else {
                    callback.onCompleted(e1, null, null);
                }
            }
        }
    }

    /**
     * These three helpers turn null into "" so every parameter value is a string. Lists are
     * serialized to JSON by JsonUtil, and a BaseType by its own toJson.
     */
    public String NullToArrayString(List list) {
        return list == null ? "" : JsonUtil.getInstance().toJson(list);
    }

    public String NullToDicJson(BaseType baseType) {
        return baseType == null ? "" : baseType.toJson();
    }

    public String NullToString(String string) {
        return string == null ? "" : string;
    }
}
