/*
 * Receives the fetched hash config and casts it to a map from business name to an inner map of
 * name to hash. It passes that map with the stored context to HashHornManager.applyConfig.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import java.util.HashMap;

public final class HashHornCallback implements ResultCallback {
    public final Context context;

    public HashHornCallback(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unused")
    private static ResultCallback create(Context context) {
        return new HashHornCallback(context);
    }

    @Override
    public void onReady(Object value) {
        HashHornManager.applyConfig(context, (HashMap<String, HashMap<String, String>>) value);
    }
}
