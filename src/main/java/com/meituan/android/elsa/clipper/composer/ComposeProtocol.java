package com.meituan.android.elsa.clipper.composer;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Reads the compose protocol JSON that the edit view hands out (MRNElsaEditView.getSynthesizeProtocol):
 * its "customInfo" object carries needCompose and sourceVideo, its "output" object the out_path.
 */
public final class ComposeProtocol {

    private ComposeProtocol() {
    }

    private static JSONObject parse(String protocol) {
        if (TextUtils.isEmpty(protocol)) {
            return null;
        }
        try {
            return new JSONObject(protocol);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The output object's out_path; empty when the protocol has none.
     */
    public static String getOutputFilePath(String protocol) {
        JSONObject json = parse(protocol);
        JSONObject output = json != null ? json.optJSONObject("output") : null;
        return output != null ? output.optString("out_path", "") : "";
    }

    /**
     * True when the media must really be composed (customInfo.needCompose); a protocol without
     * customInfo is composed too.
     */
    public static boolean shouldFallback(String protocol) {
        JSONObject json = parse(protocol);
        JSONObject customInfo = json != null ? json.optJSONObject("customInfo") : null;
        return customInfo == null || customInfo.optBoolean("needCompose", true);
    }

    /**
     * A value of the protocol's customInfo object; empty when absent.
     */
    public static String getParam(String protocol, String name) {
        JSONObject json = parse(protocol);
        JSONObject customInfo = json != null ? json.optJSONObject("customInfo") : null;
        return customInfo != null ? customInfo.optString(name, "") : "";
    }
}
