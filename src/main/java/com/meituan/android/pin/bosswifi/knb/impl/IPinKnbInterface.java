/*
 * Contract for a handler that takes a context, a string and a JSON object and replies through a
 * callback.
 */
package com.meituan.android.pin.bosswifi.knb.impl;

import android.content.Context;

import org.json.JSONObject;

public interface IPinKnbInterface<T> {
    void exec(Context context, String str, JSONObject jsonObject, Callback2 callback);


    public interface Callback2 {
        void onError(int i, String str);

        void onSuccess(BossWifiResponse bossWifiResponse);
    }
}
