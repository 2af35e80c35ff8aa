/*
 * Handles MSCNative.subscribeLog by reading a key_words array from the raw message, publishing it
 * to AutomatorAopHelper and saving it under the "subscribeKeyWords" preference key. An empty reply
 * is sent and true returned whether or not any key words were saved.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.AutomatorAopHelper;
import com.meituan.msc.dev.automator.WebSocketMessageBean;

import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubscribeLogInterceptor extends BaseInterceptor {
    public static final String TAG = "NativeSubscribeLogInterceptor";

    static {
        Paladin.record(7993558905794979479L);
    }

    @Override
    public final String getMethodName() {
        return "MSCNative.subscribeLog";
    }

    @Override
    public final boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean message, @NonNull String messageStr) {
        saveKeyWords(messageStr);
        sendEmptyResult(webSocket, message);
        return true;
    }

    private void saveKeyWords(String webSocketMessageStr) {
        if (TextUtils.isEmpty(webSocketMessageStr)) {
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(webSocketMessageStr);
        } catch (JSONException e) {
            return;
        }
        final JSONObject params = jsonObject.optJSONObject("params");
        if (params == null) {
            return;
        }
        final JSONArray jsonArray = params.optJSONArray("key_words");
        // A missing or empty array, like bad JSON or a missing params object, leaves any earlier
        // subscription in place instead of clearing it.
        if(jsonArray == null || jsonArray.length() == 0){
            return;
        }
        // The static field and the cacheLoading flag are updated before the asynchronous
        // preference write, so readers in this process see the new words at once.
        AutomatorAopHelper.subscribeKeyWords = jsonArray;
        AutomatorAopHelper.cacheLoading.set(true);
        getSharedPreferences().edit().putString("subscribeKeyWords",jsonArray.toString()).apply();
    }

}
