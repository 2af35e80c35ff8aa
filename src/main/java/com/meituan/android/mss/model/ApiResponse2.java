/*
 * Reads a JSON reply into a flat result: the success flag, then either data.originalLink on
 * success or error.type and error.message on failure.
 */
package com.meituan.android.mss.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponse2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;
    public String originalLink;
    public String errorType;
    public String errorMessage;

    static {
        Paladin.record(-5168253036965080465L);
    }

    public ApiResponse2() {

    }

    /**
     * Never returns null; if the bytes are not JSON or the branch's data or error object is
     * missing, the JSONException is printed and the fields keep what was set so far, e.g.
     * {"success":false} gives success false with null error fields.
     */
    public static ApiResponse2 parse(byte[] content) {
        if (PatchProxy.isSupport(new Object[]{content}, null, changeQuickRedirect, true, "6ddf30127f9ceec6b7c9544039fc2acd", 4611686018427387904L)) {
            return (ApiResponse2)PatchProxy.accessDispatch(new Object[]{content}, null, changeQuickRedirect, true, "6ddf30127f9ceec6b7c9544039fc2acd");
        }
        ApiResponse2 rbody = new ApiResponse2();
        // The bytes are decoded with the platform default charset.
        String str = new String(content);
        try {
            JSONObject jsonObject = new JSONObject(str);
            rbody.success = jsonObject.optBoolean("success", false);
            if (rbody.success) {
                JSONObject dataObj = jsonObject.getJSONObject("data");
                rbody.originalLink = dataObj.optString("originalLink", "");
            } else {
                JSONObject errObj = jsonObject.getJSONObject("error");
                rbody.errorType = errObj.optString("type", "unknown");
                rbody.errorMessage = errObj.optString("message", "unknown");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rbody;
    }

}
