/*
 * Handles MSCNative.restoreLocation by clearing the static mock location fields in
 * MockLocationData, both the single location and the sequence, then replying with an empty result.
 * It always returns true.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.modules.devtools.automator.MockLocationData;

import okhttp3.WebSocket;

public final class RestoreLocationInterceptor extends BaseInterceptor {
    static {
        Paladin.record(5334393157422568420L);
    }

    @Override
    public final String getMethodName() {
        return "MSCNative.restoreLocation";
    }

    @Override
    public final boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean message, @NonNull String messageStr) {
        // Both fields are reset together so neither a single mocked location nor a mocked sequence
        // survives the restore.
        MockLocationData.mockLocation = null;
        MockLocationData.mockLocationSequence = null;
        sendEmptyResult(webSocket, message);
        return true;
    }
}
