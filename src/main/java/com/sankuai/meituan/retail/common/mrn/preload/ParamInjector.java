package com.sankuai.meituan.retail.common.mrn.preload;

import android.net.Uri;
import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies the query parameters of the page uri into the request's "params" object; values the
 * request already carries are kept.
 */
public final class ParamInjector {

    private ParamInjector() {
    }

    public static void inject(@NonNull JSONObject param, @NonNull Uri uri) throws JSONException {
        JSONObject args = param.optJSONObject("params");
        if (args == null) {
            args = new JSONObject();
            param.put("params", args);
        }
        for (String name : uri.getQueryParameterNames()) {
            if (!args.has(name)) {
                args.put(name, uri.getQueryParameter(name));
            }
        }
    }
}
