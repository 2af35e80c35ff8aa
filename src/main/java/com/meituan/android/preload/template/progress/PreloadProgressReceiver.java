/*
 * Turns progress broadcasts into listener callbacks by parsing the JSON string in the "data"
 * extra. The constructor registers a default listener that passes state "1" to finishMainLoad and
 * state "2" to finishBusinessLoad on the shared manager. Further listeners can be added or
 * removed. Parse or listener failures are reported as errors instead of being thrown out of
 * onReceive.
 */
package com.meituan.android.preload.template.progress;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.template.EnlightManager;
import com.meituan.android.preload.util.PerformanceReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class PreloadProgressReceiver extends BroadcastReceiver {

    static {
        Paladin.record(3499004513909855369L);
    }

    public final List<ProgressListener> listeners = new ArrayList<>();

    public PreloadProgressReceiver() {
        addListener(new ProgressListener() {
            @Override
            public void onProgress(String webViewId, String state, boolean success, String errorMessage) {
                // Any other state value is ignored by this listener.
                if (TextUtils.equals("1", state)) {
                    EnlightManager.getInstance().finishMainLoad(webViewId, success, errorMessage);
                } else if (TextUtils.equals("2", state)) {
                    EnlightManager.getInstance().finishBusinessLoad(webViewId, success, errorMessage);
                }
            }
        });
    }

    public final void addListener(ProgressListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public final void removeListener(ProgressListener listener) {
        // Matching is by identity, and every occurrence of the listener is removed.
        Iterator<ProgressListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == listener) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extra = intent.getExtras();
        // Broadcasts with no extras or an empty payload are dropped silently.
        if (extra == null) {
            return;
        }
        String data = extra.getString("data");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        String action = intent.getAction();
        dispatchProgress(action, data);
    }

    private void dispatchProgress(String action, String data) {
        try {
            JSONObject json = new JSONObject(data);
            // optString yields "" and optBoolean yields false for missing keys, so partial
            // payloads are still dispatched.
            String enlightWebviewId = json.optString("enlightWebviewId");
            String state = json.optString("state");
            boolean success = json.optBoolean("success");
            String message = json.optString("message");
            // The loop runs from newest to oldest, so the default listener is called last.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onProgress(enlightWebviewId, state, success, message);
            }
        } catch (Exception e) {
            // The message includes the action and the raw data for diagnosis.
            PerformanceReporter.getInstance().reportError("enlight_progress 解析错误, action = " + action + ",data = " + data + ", ex = " + e);
        }
    }

}
