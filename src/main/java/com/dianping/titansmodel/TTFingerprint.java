/*
 * Serializes a fingerprint result as JSON: the four inherited fields plus fingerprint. It writes
 * them either into a supplied JSONObject or, through the no-argument overload, into a new object
 * that is returned.
 */
package com.dianping.titansmodel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public class TTFingerprint extends TTResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4217290036920765376L);
    }

    public String fingerprint;

    @Override
    public void writeToJSON(JSONObject jsonObject) {
        try {
            jsonObject.put("result", result);
            jsonObject.put("errorMsg", errorMsg);
            jsonObject.put("status", status);
            jsonObject.put("errorCode", errorCode);
            // With org.json, putting a null value removes the key, so an unset fingerprint leaves
            // no fingerprint entry in the output.
            jsonObject.put("fingerprint", fingerprint);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        JSONObject json = new JSONObject();
        writeToJSON(json);
        return json;
    }
}
