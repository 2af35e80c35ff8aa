package com.dianping.titans.service;

import com.google.gson.Gson;

import java.io.Closeable;
import java.lang.reflect.Type;
import java.security.MessageDigest;

/**
 * JSON conversion (Gson) and quiet closing for the offline and cache services.
 */
public final class Util {

    private static final Gson GSON = new Gson();

    private Util() {
    }

    /**
     * @return the object read from the JSON, or null when the text is not of that type
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * @return the MD5 of the address as lowercase hex; "" for a null address
     */
    public static String getUrlMD5Safe(String url) {
        if (url == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }

    public static void closeCloseable(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
