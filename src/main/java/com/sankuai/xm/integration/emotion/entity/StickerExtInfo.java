/*
 * Reads a single string from the "params" key of a JSON object into a public field.
 */
package com.sankuai.xm.integration.emotion.entity;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.log.MLog;

import org.json.JSONObject;

public class StickerExtInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String params;

    static {
        b.a("15366afe8cc577cdfc2aa5f55fc9b8b7");
    }

    /**
     * Null input is logged and skipped. A missing key yields an empty string through optString.
     */
    public void parse(JSONObject json) {
        if(json == null) {
            MLog.e(StickerExtInfo.class, "parse:: json is null");
            return;
        }
        params = json.optString("params");
    }
}
