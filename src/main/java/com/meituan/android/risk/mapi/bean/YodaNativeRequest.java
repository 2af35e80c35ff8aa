/*
 * Parses a JSON response into a request descriptor only when it carries the native yoda code, a
 * yodaReady of "native" and a non-empty request code inside customData. Every other input,
 * including malformed JSON, yields null instead of an exception. The two predicates recheck the
 * same fields on an instance.
 */
package com.meituan.android.risk.mapi.bean;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

import org.json.JSONObject;

public final class YodaNativeRequest {

    public static final int CODE_RISK_BLOCKED = 418;
    public static final int CODE_TOKEN_EXPIRED = 452;
    public static final int YODA_CODE_NATIVE = 406;


    public static final String KEY_YODA_CODE = "yodaCode";
    public static final String KEY_CUSTOM_DATA = "customData";
    public static final String KEY_REQUEST_CODE = "requestCode";
    public static final String KEY_CODE = "code";

    /**
     * These defaults make both predicates false on a freshly constructed instance: -1 never equals
     * the native code, and a null request code counts as empty.
     */
    public int yodaCode = -1;
    public String requestCode = null;

    public int statusCode;

    public String  yodaReady = null;

    static {
        Paladin.record(6006467449786012656L);
    }

    public YodaNativeRequest() {
    }


    /**
     * True for the native code with any non-empty request code, whatever yodaReady holds.
     */
    public boolean isYodaRequest() {
        return yodaCode == YODA_CODE_NATIVE && !TextUtils.isEmpty(requestCode);
    }

    public boolean isNativeYodaRequest() {
        return yodaCode == YODA_CODE_NATIVE && "native".equals(yodaReady) && !TextUtils.isEmpty(requestCode);
    }

    /**
     * Example: {"yodaCode":406,"yodaReady":"native","customData":{"requestCode":"abc"}} gives
     * yodaCode 406, requestCode "abc" and yodaReady "native", with statusCode left at 0; any other
     * yodaCode, or yodaReady missing, returns null.
     */
    public static YodaNativeRequest parse(String responseString) {
        if (TextUtils.isEmpty(responseString)) {
            return null;
        }
        // getInt, getJSONObject and getString throw on bad JSON or wrong value types; the catch
        // below turns every such case into a null result.
        try {
            JSONObject jsonObject = new JSONObject(responseString);

            String requestCode;
            String yodaReady;

            if (!jsonObject.has(KEY_YODA_CODE)) {
                return null;
            }

            int yodaCode = jsonObject.getInt(KEY_YODA_CODE);
            if (yodaCode != YODA_CODE_NATIVE) {
                return null;
            }
            // With a null fallback, a missing key yields null, which then fails the "native"
            // check.
            yodaReady = jsonObject.optString("yodaReady", null);
            if (!"native".equals(yodaReady)) {
                return null;
            }

            if (!jsonObject.has(KEY_CUSTOM_DATA)) {
                return null;
            }

            JSONObject customDataObject = jsonObject.getJSONObject(KEY_CUSTOM_DATA);
            if (customDataObject == null) {
                return null;
            }

            if (!customDataObject.has(KEY_REQUEST_CODE)) {
                return null;
            }

            requestCode = customDataObject.getString(KEY_REQUEST_CODE);
            if (TextUtils.isEmpty(requestCode)) {
                return null;
            }
            YodaNativeRequest yodaRequest = new YodaNativeRequest();
            yodaRequest.yodaCode = yodaCode;
            yodaRequest.requestCode = requestCode;
            yodaRequest.yodaReady = yodaReady;

            return yodaRequest;

        } catch (Exception e) {
            // do nothing
        }
        return null;
    }
}
