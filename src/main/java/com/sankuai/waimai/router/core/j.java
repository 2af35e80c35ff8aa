package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

/**
 * One routing request: the context it starts from (d_3), its uri (e), and named fields (f_3) that
 * interceptors and handlers read and write, e.g. the intent extras under
 * "com.sankuai.waimai.router.activity.intent_extra". Every request is made as a UriRequest (or its
 * subclass common.b), so code that names either type gets the same object.
 */
public abstract class j {
    public final Context d_3;
    public Uri e;
    public final HashMap<String, Object> f_3 = new HashMap<>();
    private e listener;
    private int resultCode;
    private String resultMessage = "";

    j(Context context, String uri) {
        this.d_3 = context;
        this.e = Uri.parse(uri == null ? "" : uri);
    }

    /**
     * The field under key when it is of the given type, else defaultValue.
     */
    public <T> T a(Class<T> type, String key, T defaultValue) {
        Object value = f_3.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public <T> T a(Class<T> type, String key) {
        return a(type, key, null);
    }

    public j a(String key, Object value) {
        f_3.put(key, value);
        return this;
    }

    /**
     * Points the request at another uri; the handlers after this see the new one.
     */
    public j a(Uri uri) {
        this.e = uri;
        return this;
    }

    public e a() {
        return listener;
    }

    public j b(e listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The code the request ended with (0 until it ends).
     */
    public int b() {
        return resultCode;
    }

    /**
     * Why the request ended as it did; empty when a handler gave no reason.
     */
    public String c() {
        return resultMessage;
    }

    public String d() {
        return e.toString();
    }

    /**
     * The uri with every field, for logs.
     */
    public String e() {
        return e + " " + f_3;
    }

    void complete(int code, String message) {
        this.resultCode = code;
        this.resultMessage = message == null ? "" : message;
    }

    @Override
    public String toString() {
        return e.toString();
    }
}
