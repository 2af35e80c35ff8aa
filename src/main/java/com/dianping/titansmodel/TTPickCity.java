/*
 * Serializes a city-picking result into JSON: the inherited result, errorMsg, status and
 * errorCode, then cityId and cityName. These go into a given JSONObject, or into a new one that
 * the no-argument overload returns.
 */
package com.dianping.titansmodel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public class TTPickCity extends TTResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1113201308789244042L);
    }

    public String cityId;
    public String cityName;

    @Override
    public void writeToJSON(JSONObject jsonObject) {
        try {
            jsonObject.put("result", result);
            jsonObject.put("errorMsg", errorMsg);
            jsonObject.put("status", status);
            jsonObject.put("errorCode", errorCode);
            // A null cityId or cityName leaves its key out of the JSON, because org.json removes
            // the mapping when the value is null.
            jsonObject.put("cityId", cityId);
            jsonObject.put("cityName", cityName);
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
