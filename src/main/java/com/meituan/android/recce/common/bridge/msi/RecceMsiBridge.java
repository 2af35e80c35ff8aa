/*
 * Entry point for Recce JS calls into MSI: callMsi looks up or creates one MsiEventBridge per
 * RecceContext2, passes the call to it, and returns the bridge's string result as bytes. JS
 * callbacks are wrapped in an MSI ApiCallback that forwards success and failure strings unchanged.
 */
package com.meituan.android.recce.common.bridge.msi;

import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.bridge.JsCallback2;
import com.meituan.android.recce.bridge.RecceInterface;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.msi.api.ApiCallback;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Transfers MSI api calls from js.
 *
 * @see RecceInterface
 * @see MsiEventBridge
 */
public class RecceMsiBridge extends CustomApi {
    /**
     * Weak keys let a collected RecceContext2 drop its bridge; the synchronized wrapper serializes
     * each single map call.
     */
    public static final Map<RecceContext2, MsiEventBridge> sessions = Collections.synchronizedMap(new WeakHashMap<RecceContext2, MsiEventBridge>());

    @RecceInterface(paramsList = {
            "name",
            "args",
            "is_continuous",
            "callbackId",
            "scope"
    })
    public byte[] callMsi(String name, String args, boolean isContinuous, String callbackId, String scope, final JsCallback2 callback) {
        final RecceContext2 recceContext = getRecceContext();
        // Without a context no session can be keyed, so the call fails at once and returns an
        // empty byte array instead of null.
        if (recceContext == null) {
            if (callback != null) {
                callback.onFail("RecceContext is null");
            }
            return new byte[0];
        }

        MsiEventBridge eventBridge = sessions.get(recceContext);
        if (eventBridge == null) {
            eventBridge = new MsiEventBridge(recceContext);
            sessions.put(recceContext, eventBridge);
        }

        // A missing JS callback is passed on as null rather than wrapped.
        String result = eventBridge.invoke(name, args, isContinuous, callbackId, scope, callback != null ? new ApiCallback() {
            @Override
            public void onSuccess(Object o1) {
                // The payload is cast to String and handed to JS unchanged; failures take the same
                // path through handleFail.
                handleSuccess((String) o1);
            }

            private void handleSuccess(String rs) {
                if (callback != null) {
                    callback.onSuccess(rs);
                }
            }

            @Override
            public void onFail(Object o1) {
                handleFail((String) o1);
            }

            private void handleFail(String err) {
                if (callback != null) {
                    callback.onFail(err);
                }
            }
        } : null);
        // A null result becomes an empty array; getBytes uses the platform default charset, UTF-8
        // on Android.
        return result == null ? new byte[0] : result.getBytes();
    }
}
