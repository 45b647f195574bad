package com.i.core.data;

import com.i.core.utils.FileUtil;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Keeps objects as JSON files, one per key, in getCacheFolder(). Keys are scoped by getIdString(),
 * so each user (and each cache version) has its own entries.
 */
public abstract class DataCache {

    /**
     * Prefix of every key, e.g. the current user's id.
     */
    public abstract String getIdString();

    /**
     * The folder that holds the cache files; it must exist.
     */
    public abstract String getCacheFolder();

    /**
     * Stores the object under the key, replacing what was there; null removes the entry.
     */
    public synchronized void saveObjectToCacheByKey(Object data, String key) {
        File file = fileForKey(key);
        if (data == null) {
            FileUtil.deleteFile(file);
            return;
        }
        try {
            FileUtil.writeString(file.getPath(), JsonUtil.getInstance().toJson(data));
        } catch (IOException e) {
            LogUtil.e("cache " + key + ": " + e);
        }
    }

    /**
     * The object stored under the key, or null when there is none or it no longer parses.
     */
    public synchronized <T> T getDataByKey(String key, Class<T> clazz) {
        return getDataByKey(key, (Type) clazz);
    }

    public synchronized <T> T getDataByKey(String key, Type type) {
        File file = fileForKey(key);
        if (!file.exists()) {
            return null;
        }
        return JsonUtil.getInstance().jsonObjectFromFilePath(null, file.getPath(), type);
    }

    private File fileForKey(String key) {
        return new File(getCacheFolder(), getIdString() + "_" + key);
    }
}
