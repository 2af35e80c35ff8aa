/*
 * Adapts a config registration to Horn's change listener. registerConfig creates one instance per
 * key, holding the key, context, type token and result callback. On each onChanged it forwards the
 * raw string to HornConfigSecurity.onConfigChanged, which parses the string into the token's type
 * and passes the object to the callback.
 */
package com.meituan.android.recce.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.recce.offline.ResultCallback;

public final class HornConfigCallback implements HornCallback {

    public final ResultCallback callback;
    public final TypeToken typeToken;
    public final Context context;
    public final String key;

    private HornConfigCallback(String key, ResultCallback callback, Context context, TypeToken typeToken) {
        this.key = key;
        this.callback = callback;
        this.context = context;
        this.typeToken = typeToken;
    }

    public static HornCallback create(String key, ResultCallback callback, Context context, TypeToken typeToken) {
        return new HornConfigCallback(key, callback, context, typeToken);
    }

    @Override
    public final void onChanged(boolean success, String s) {
        HornConfigSecurity.onConfigChanged(key, callback, context, typeToken, success, s);
    }
}
