/*
 * Reads image size values from a JSON object and keeps that object so it can be turned back into a
 * string. parse fills the four string fields and stores the object. asJSONString serializes only
 * the stored object, so later edits to the public fields do not appear in its output.
 */
package com.sankuai.xm.integration.emotion.entity;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.log.MLog;

import org.json.JSONObject;

public class EmotionExtInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String primaryW;

    public String primaryH;

    public String thumbW;

    public String thumbH;

    public JSONObject mJson;

    static {
        b.a("4ace74acef074859c156a1e59974c2bd");
    }

    /**
     * Null input is logged and ignored, which leaves earlier values in place. Missing keys become
     * empty strings through optString, not null.
     */
    public void parse(JSONObject json) {
        if(json == null) {
            MLog.e(EmotionExtInfo.class, "parse:: json is null");
            return;
        }
        this.mJson = json;
        primaryW = json.optString("primaryW");
        primaryH = json.optString("primaryH");
        thumbW = json.optString("thumbW");
        thumbH = json.optString("thumbH");
    }

    public String asJSONString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, its dispatched result is returned instead
        // of the local body.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3919a7e15ea57e1e3ad4c213b59c0aba", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3919a7e15ea57e1e3ad4c213b59c0aba");
        }
        return mJson == null? null:mJson.toString();
    }
}
