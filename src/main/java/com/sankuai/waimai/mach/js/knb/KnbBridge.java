package com.sankuai.waimai.mach.js.knb;

import android.app.Activity;

import com.dianping.titans.js.BridgeManager;
import com.dianping.titans.js.CommonJsHost;
import com.dianping.titans.js.JsCallback;
import com.dianping.titans.js.jshandler.CaptureJsHandler;
import com.sankuai.waimai.mach.jsv8.KnbResultCallback;

import org.json.JSONObject;

/**
 * Runs a KNB bridge call that a Mach card's script makes, on the activity that shows the card,
 * and hands each reply of the bridge back under the script's callback name.
 */
public final class KnbBridge {

    private KnbBridge() {
    }

    public static void execute(Activity activity, String knbName, String knbParam, final String callbackName,
                               final KnbResultCallback callback) {
        // KNB handlers act on an activity; without one there is nothing to run the call on.
        if (activity == null) {
            return;
        }
        CommonJsHost host = new CommonJsHost(activity) {
            @Override
            public void getCapture(String location, CaptureJsHandler.BitmapCallbackListener listener) {
            }
        };
        BridgeManager bridgeManager = new BridgeManager(host, new JsCallback() {
            @Override
            public void jsCallback(JSONObject jsonObject) {
                if (jsonObject != null && callback != null) {
                    callback.onResult(callbackName, jsonObject.toString());
                }
            }
        });
        bridgeManager.invoke(knbName, knbParam, callbackName);
    }
}
