/*
 * Copies the inherited result, errorMsg, status and errorCode fields into a JSONObject under keys
 * of the same names, either into an object the caller passes in or into a new one.
 */
package com.dianping.titansmodel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public class TTBind extends TTResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2647518181455787206L);
    }


    @Override
    public void writeToJSON(JSONObject jsonObject) {
        // A JSONException only prints its stack trace, so any keys written before the failure stay
        // in the object.
        try {
            jsonObject.put("result", result);
            jsonObject.put("errorMsg", errorMsg);
            jsonObject.put("status", status);
            jsonObject.put("errorCode", errorCode);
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
