package com.i.api.request.base;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Request parameters kept in the order they were given. A null key or value is skipped. add keeps
 * earlier values of its key (the query then repeats the key), put replaces them. Every text value
 * is also handed to loopj's parameters, beside the files and streams put there, so UploadClient
 * can post the same object as a multipart body.
 */
public class RequestParams extends com.loopj.android.http.RequestParams {

    private final LinkedHashMap<String, List<String>> values = new LinkedHashMap<String, List<String>>();

    public RequestParams() {
        super();
    }

    @Override
    public void add(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        List<String> list = values.get(key);
        if (list == null) {
            list = new ArrayList<String>();
            values.put(key, list);
        }
        list.add(value);
        // loopj keeps one text value per key here, the last one given
        super.put(key, value);
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        add(key, String.valueOf(value));
    }

    @Override
    public void put(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        values.remove(key);
        add(key, value);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    /**
     * The value is sent as its String.valueOf text, e.g. an Integer index or a Boolean flag.
     */
    @Override
    public void put(String key, Object value) {
        if (value == null) {
            return;
        }
        put(key, String.valueOf(value));
    }

    /**
     * One value per key for a form body: when a key was added more than once, the last value wins.
     */
    public HashMap<String, String> convert2MapObject() {
        HashMap<String, String> map = new HashMap<String, String>();
        for (Map.Entry<String, List<String>> entry : values.entrySet()) {
            List<String> list = entry.getValue();
            map.put(entry.getKey(), list.get(list.size() - 1));
        }
        return map;
    }

    /**
     * The query string without "?": every value of every key in the order given, keys and values
     * URL-encoded as UTF-8 (a space becomes %20).
     */
    public String convert2url() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : values.entrySet()) {
            for (String value : entry.getValue()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(encode(entry.getKey())).append('=').append(encode(value));
            }
        }
        return builder.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
