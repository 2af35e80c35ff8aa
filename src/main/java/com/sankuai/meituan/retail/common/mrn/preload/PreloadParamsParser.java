package com.sankuai.meituan.retail.common.mrn.preload;

import android.support.annotation.Nullable;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * Builds the PreloadManager key of an MRN request from its params: the url, the method and the
 * "params" entries in name order, so a preload and the page's later request with the same
 * arguments share one key.
 */
public final class PreloadParamsParser {

    private PreloadParamsParser() {
    }

    @Nullable
    public static String parse(@Nullable JSONObject params) {
        if (params == null) {
            return null;
        }
        StringBuilder key = new StringBuilder();
        key.append(params.optString("url")).append('|').append(params.optString("method"));
        JSONObject args = params.optJSONObject("params");
        if (args != null) {
            TreeMap<String, String> sorted = new TreeMap<>();
            Iterator<String> names = args.keys();
            while (names.hasNext()) {
                String name = names.next();
                sorted.put(name, args.optString(name));
            }
            key.append('|').append(sorted.toString());
        }
        return key.toString();
    }
}
