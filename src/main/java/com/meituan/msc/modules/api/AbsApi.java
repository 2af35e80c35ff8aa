/*
 * Builds and formats the JSON results that APIs return. codeJson makes an object holding errCode
 * and, optionally, errMsg. assembleResult adds a msc.status field, prefixes errMsg with the method
 * name and status, then serializes the object and logs failures. Both static methods check the
 * patch redirect first.
 */
package com.meituan.msc.modules.api;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public abstract class AbsApi {
    public static final String ERR_CODE = "errCode";

    public static final String ERR_MSG = "errMsg";

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static JSONObject codeJson(int code, String msg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), msg}, null, changeQuickRedirect,
                true, "fd8c763fab9a0e5a200dbf0b4f6c3823", 4611686018427387904L))
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{new Integer(code), msg}, null,
                    changeQuickRedirect, true, "fd8c763fab9a0e5a200dbf0b4f6c3823");
        try {
            JSONObject json = new JSONObject();
            json.put(ERR_CODE, code);
            // A null msg leaves errMsg out, which sends assembleResult down its bare "name:status"
            // branch.
            if (msg != null) json.put(ERR_MSG, msg);
            return json;
        } catch (JSONException e) {
            // On a JSONException an empty object is returned instead of a partly filled one.
            return new JSONObject();
        }
    }

    public static String assembleResult(JSONObject json, String methodName, String status) {
        if (PatchProxy.isSupport(new Object[]{json, methodName, status}, null, changeQuickRedirect,
                true, "93c7650fe619597c7bb6db0154bf0ec6", 4611686018427387904L))
            return (String) PatchProxy.accessDispatch(new Object[]{json, methodName, status}, null,
                    changeQuickRedirect, true, "93c7650fe619597c7bb6db0154bf0ec6");
        // A non-null json is modified in place rather than copied; null starts from a fresh empty
        // object.
        JSONObject result = json == null ? new JSONObject() : json;

        try {
            // "ok" becomes "success" and "fail" becomes "failure"; any other status, such as
            // "cancel", is stored as given.
            result.put("msc.status", "ok".equals(status) ? "success" :
                    ("fail".equals(status) ? "failure" : status));

            // Example: methodName "reLaunch", status "fail" and errMsg "no page" give
            // "reLaunch:fail no page"; with no errMsg the result is just "reLaunch:fail".
            if (result.has(ERR_MSG) && result.get(ERR_MSG) != null) {
                // {errMsg：”reLaunch:ok”} errMsg拼上“apiName”+“执行结果状态”
                result.put(ERR_MSG, String.format("%s:%s %s", methodName, status, result.getString(ERR_MSG)));
            } else {
                // {errMsg：”reLaunch:ok”} errMsg拼上“apiName”+“执行结果状态”
                result.put(ERR_MSG, String.format("%s:%s", methodName, status));
            }
        } catch (JSONException e) {
            // A JSON error is only logged, and the object is still serialized with whichever
            // fields were already set.
            ReporterLogger.log("Api", "assemble result exception!");
        }
        String resultStr = result.toString();
        // Only the exact status "fail" is logged as an error; other non-ok statuses are returned
        // silently.
        if ("fail".equals(status)) {
            ReporterLogger.e("BaseApiCallback", "api call failed: " + resultStr);
        }
        return resultStr;
    }
}
