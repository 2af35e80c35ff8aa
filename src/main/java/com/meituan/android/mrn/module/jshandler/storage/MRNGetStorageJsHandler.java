/*
 * Serves the JS call mrn.getStorage. It reads one key through MsiStorage and returns the result to
 * JS inside an object under "value". An empty or missing key, or a read that throws, produces an
 * error callback instead.
 */
package com.meituan.android.mrn.module.jshandler.storage;

import android.text.TextUtils;

import com.meituan.android.mrn.module.jshandler.MRNBaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiStorage;

import org.json.JSONObject;

public class MRNGetStorageJsHandler extends MRNBaseJsHandler {
    public static final String KEY = "mrn.getStorage";

    static {
        Paladin.record(-4823265200709351384L);
    }

    @Override
    public void exec() {
        String key = jsBean().argsJson.optString("key");
        if (TextUtils.isEmpty(key)) {
            jsCallbackErrorMsg("empty key");
            return;
        }

        // If the read throws, JS gets an error callback.
        JSONObject data = new JSONObject();
        try {
            String value = MsiStorage.getStorage(key);
            // A missing entry is sent as JSON null, so JS still receives a "value" field rather
            // than an empty object.
            if (value == null) {
                data.put("value", JSONObject.NULL);
            } else {
                data.put("value", value);
            }
        } catch (Exception e) {
            jsCallbackErrorMsg("getStorage failed: " + e.getMessage());
            return;
        }
        jsCallback(data);
    }

    @Override
    public String getSignature() {
        return "iWIw0gZOW51c3wGs0JJiq26zw9kR+S4QUngHy3xJKGqi1Yw6JyykVYI89EbQ+YvT5DJVtpBv1Wws8vK/DY7uhw==";
    }
}
