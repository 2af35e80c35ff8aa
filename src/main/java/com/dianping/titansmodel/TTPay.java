/*
 * Turns a payment result into JSON by writing the inherited result, errorMsg, status and
 * errorCode, followed by order and type. The no-argument overload makes a new JSONObject, fills it
 * through the other overload and returns it.
 */
package com.dianping.titansmodel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public class TTPay extends TTResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5794326072316528520L);
    }

    public String order;

    public int type;

    @Override
    public void writeToJSON(JSONObject jsonObject) {
        try {
            jsonObject.put("result", result);
            jsonObject.put("errorMsg", errorMsg);
            jsonObject.put("status", status);
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("order", order);
            // Because type is an int, it is written even when unset, as 0; a null order, by
            // contrast, leaves no key, since org.json drops null values.
            jsonObject.put("type", type);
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
