package com.i.core.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One shared Gson for the app. Field names follow @SerializedName. Dates travel as epoch
 * milliseconds, which is what the server sends and what this class writes back.
 */
public class JsonUtil {

    private static final JsonUtil ourInstance = new JsonUtil();

    private final Gson gson;

    public static JsonUtil getInstance() {
        return ourInstance;
    }

    private JsonUtil() {
        gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateAdapter())
                .create();
    }

    /**
     * Throws Gson's JsonParseException (JsonSyntaxException) on malformed input.
     */
    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(JsonElement json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Parses a JSON file. A missing, unreadable or malformed file gives null, so callers can fall
     * back to the bundled copy.
     */
    public <T> T jsonObjectFromFilePath(Context context, String path, Class<T> clazz) {
        return jsonObjectFromFilePath(context, path, (Type) clazz);
    }

    public <T> T jsonObjectFromFilePath(Context context, String path, Type type) {
        try {
            return fromText(readAll(new FileInputStream(path)), type);
        } catch (IOException e) {
            LogUtil.e("read json file " + path + ": " + e);
        } catch (JsonParseException e) {
            LogUtil.e("parse json file " + path + ": " + e);
        }
        return null;
    }

    /**
     * Parses a res/raw resource; null when it can't be read or parsed.
     */
    public <T> T jsonObjectFromRawFile(Context context, int rawId, Class<T> clazz) {
        return jsonObjectFromRawFile(context, rawId, (Type) clazz);
    }

    public <T> T jsonObjectFromRawFile(Context context, int rawId, Type type) {
        try {
            return fromText(readAll(context.getResources().openRawResource(rawId)), type);
        } catch (IOException e) {
            LogUtil.e("read raw json " + rawId + ": " + e);
        } catch (RuntimeException e) {
            // Resources.NotFoundException or a JsonParseException
            LogUtil.e("raw json " + rawId + ": " + e);
        }
        return null;
    }

    private <T> T fromText(String text, Type type) {
        return gson.fromJson(text, type);
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Writes a Date as epoch milliseconds. Reads epoch milliseconds (as a number or a numeric
     * string), and also the "yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd" texts.
     */
    static class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getTime());
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            if (!json.isJsonPrimitive()) {
                throw new JsonParseException("not a date: " + json);
            }
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isNumber()) {
                return new Date(primitive.getAsLong());
            }
            String text = primitive.getAsString().trim();
            if (text.length() == 0) {
                return null;
            }
            try {
                return new Date(Long.parseLong(text));
            } catch (NumberFormatException ignored) {
                // not epoch milliseconds; try the text forms
            }
            for (String pattern : PATTERNS) {
                try {
                    return new SimpleDateFormat(pattern, Locale.US).parse(text);
                } catch (ParseException ignored) {
                    // try the next form
                }
            }
            throw new JsonParseException("not a date: " + text);
        }
    }
}
