/*
 * Holds two lazily built, shared Gson instances and wraps conversions so they return a fallback
 * instead of throwing. toJson and fromJson use the plain instance. The instance from getExposeGson
 * handles only fields marked with @Expose.
 */
package com.meituan.android.knb.common;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class JsonUtils2 {

    public static final String TAG = "JsonUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1136429404364972524L);
    }

    public static volatile Gson exposeGsonInstance = null;
    public static volatile Gson gsonInstance = null;

    /**
     * Double-checked locking on the class object, a lock both getters share. The volatile field
     * makes the fully built instance visible to threads that skip the lock.
     */
    public static Gson getExposeGson() {
        if (exposeGsonInstance == null) {
            synchronized (JsonUtils2.class) {
                if (exposeGsonInstance == null) {
                    GsonBuilder builder = new GsonBuilder();
                    builder.excludeFieldsWithoutExposeAnnotation();
                    exposeGsonInstance = builder.create();
                }
            }
        }
        return exposeGsonInstance;
    }

    public static Gson getGson() {
        if (gsonInstance == null) {
            synchronized (JsonUtils2.class) {
                if (gsonInstance == null) {
                    GsonBuilder builder = new GsonBuilder();
                    gsonInstance = builder.create();
                }
            }
        }
        return gsonInstance;
    }

    /**
     * Returns "" on failure, logged through android.util.Log rather than KnbLog.
     */
    public static String toJson(Object source) {
        try {
            return getGson().toJson(source);
        } catch (Exception e) {
            Log.e(TAG, "Failed to convert object to JSON string", e);
        }
        return "";
    }

    /**
     * Returns null on failure, such as malformed JSON or a type mismatch, so callers must check
     * the result for null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return getGson().fromJson(json, clazz);
        } catch (Exception e) {
            KnbLog.logError(TAG, TAG, "Failed to convert JSON string to object", e);
        }
        return null;
    }
}
