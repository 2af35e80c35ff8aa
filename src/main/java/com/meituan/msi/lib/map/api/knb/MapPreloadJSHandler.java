/*
 * Handles a JS bridge call that preloads a map: it reads the "params" object from the call
 * arguments, converts it to a Gson JsonObject, and hands it to MapPreloader together with the host
 * activity. The JS callback runs both when params are missing and after the try block, so parse or
 * preload failures are only logged and never reach the caller as errors.
 */
package com.meituan.msi.lib.map.api.knb;

import android.app.Activity;

import com.dianping.titans.js.JsBean;
import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.lib.map.api.MapPreloader;
import com.meituan.msi.lib.map.utils.MapLog;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public class MapPreloadJSHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2898600837237593218L);
    }

    @Override
    public void exec() {
        Activity activity = jsHost().getActivity();
        JsBean bean = jsBean();
        // With no arguments or no "params" key there is nothing to preload, so the caller is
        // answered at once.
        if (bean.argsJson == null || !bean.argsJson.has("params")) {
            jsCallback();
            return;
        }
        try {
            JSONObject params = bean.argsJson.getJSONObject("params");
            // The org.json object is turned into a string and parsed again because MapPreloader
            // takes a Gson JsonObject, not an org.json type.
            JsonObject mapOptions = new Gson().fromJson(params.toString(), JsonObject.class);
            MapPreloader.getInstance().preloadMap(activity, mapOptions);
        } catch (Exception e) {
            MapLog.error("[Msi-Map] KNB Preload Error " + " info: [" + e.getMessage() + "]");
        }
        jsCallback();
    }

    @Override
    public String getSignature() {
        return "YuFoRuCj83nMsiYjRIeIObYXHwwOrJGAtZgicOI0SZafNNe1cSiT3qBhNFrmwynYGrufbn7XHhclE5haSwM0Bw==";
    }
}
