/*
 * Shares one Gson instance, set to write null fields, for converting objects to and from JSON, and
 * parses MSI response strings into MSIApiResponseNode objects with org.json.
 */
package com.meituan.android.mrn.msi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public final class MsiJsonHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Gson GSON;

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJsonType(String json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }

    static {
        Paladin.record(5126271874093549100L);
        // With serializeNulls, toJsonString writes null fields as "key": null instead of dropping
        // them.
        GSON = new GsonBuilder().serializeNulls().create();
    }

    public static MSIApiResponseNode<org.json.JSONObject> parseApiResponse(String responseString) throws JSONException {
        Object[] objArr = {responseString};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9a6b687beffd3b792e38fc1ffe08647a", 4611686018427387904L)) {
            return (MSIApiResponseNode) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9a6b687beffd3b792e38fc1ffe08647a");
        }
        // This throws JSONException if the string is not a JSON object; after that point, missing
        // keys do not throw.
        JSONObject resObj = new JSONObject(responseString);
        MSIApiResponseNode<JSONObject> response = new MSIApiResponseNode<>();
        response.callbackId = resObj.optString("callbackId");
        response.invokeType = resObj.optString("invokeType");
        // Absent or non-numeric fields fall back to defaults: optString gives "", optInt gives 0,
        // and optJSONObject gives null when data is missing or not an object. For example,
        // {"code":2} yields statusCode 2, callbackId "" and responseBody null.
        int code = resObj.optInt("code");
        JSONObject data = resObj.optJSONObject("data");
        response.statusCode = code;
        response.responseBody = data;
        response.statusMsg = resObj.optString("statusMsg");
        return response;
    }
}
