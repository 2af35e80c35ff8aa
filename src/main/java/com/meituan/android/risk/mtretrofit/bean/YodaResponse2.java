/*
 * Decodes a JSON response into a YodaResponse2 only when it asks for native handling: yodaCode
 * 406, yodaReady "native" and a non-empty customData.requestCode. Any other shape, an empty string
 * or malformed JSON yields null instead of an exception. isNativeRequest checks the same three
 * conditions on the fields. parse fills them so that they pass, while a default instance with
 * yodaCode -1 fails.
 */
package com.meituan.android.risk.mtretrofit.bean;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * description: 风控响应结构
 */

public final class YodaResponse2 {
    public static final int YODA_CODE_NATIVE_REQUIRED = 406;
    public static final String YODA_CODE_KEY = "yodaCode";
    public static final String REQUEST_CODE_KEY = "requestCode";
    public static final String CUSTOM_DATA_KEY = "customData";
    public static final int YODA_CODE_CHALLENGE = 418;
    public static ChangeQuickRedirect changeQuickRedirect;

    public int yodaCode = -1;
    public String requestCode = null;
    public String yodaReady = null;
    public int requestType;

    static {
        Paladin.record(-5492213849530293915L);
    }

    public final boolean isNativeRequest() {
        ChangeQuickRedirect changeQuickRedirect = YodaResponse2.changeQuickRedirect;
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abed3b873c358914ba3ed9db570a41c6",
                4611686018427387904L) ? (boolean) PatchProxy
                .accessDispatch(new Object[0], this, changeQuickRedirect, false, "abed3b873c358914ba3ed9db570a41c6")
                : this.yodaCode == YODA_CODE_NATIVE_REQUIRED && "native".equals(yodaReady) && !TextUtils.isEmpty(this.requestCode);
    }

    /**
     * 结果解析
     *
     * @param response 响应体
     * @return 响应结果描述
     */
    public static YodaResponse2 parse(String response) {
        ChangeQuickRedirect changeQuickRedirect = YodaResponse2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{response},
                null, changeQuickRedirect, true, "911a35ca92cb6c829ad54bff6d4bb449",
                4611686018427387904L)) {
            return (YodaResponse2) PatchProxy.accessDispatch(new Object[]{response},
                    null, changeQuickRedirect, true, "911a35ca92cb6c829ad54bff6d4bb449");
        }
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Each check returns null at once; only code 406 continues, so a response with
            // yodaCode 418 also gives null.
            if (!jsonObject.has(YODA_CODE_KEY)) {
                return null;
            }
            int yodaCode = jsonObject.getInt(YODA_CODE_KEY);
            if (yodaCode != YODA_CODE_NATIVE_REQUIRED) {
                return null;
            }

            // A missing yodaReady becomes null here and fails the native comparison.
            String yodaReadyValue = jsonObject.optString("yodaReady", null);
            if (!"native".equals(yodaReadyValue)) {
                return null;
            }

            if (!jsonObject.has(CUSTOM_DATA_KEY)) {
                return null;
            }
            // getJSONObject throws when customData is not an object, and the catch turns that into
            // null.
            JSONObject dataObj = jsonObject.getJSONObject(CUSTOM_DATA_KEY);
            if (dataObj == null) {
                return null;
            }
            if (!dataObj.has(REQUEST_CODE_KEY)) {
                return null;
            }

            String requestCode = dataObj.getString(REQUEST_CODE_KEY);
            if (TextUtils.isEmpty(requestCode)) {
                return null;
            }

            // Example: {"yodaCode":406,"yodaReady":"native","customData":{"requestCode":"abc"}}
            // gives yodaCode 406, requestCode abc and yodaReady native, while requestType stays 0.
            YodaResponse2 yodaResp = new YodaResponse2();
            yodaResp.yodaCode = yodaCode;
            yodaResp.requestCode = requestCode;
            yodaResp.yodaReady = yodaReadyValue;
            return yodaResp;
        } catch (Exception e) {

        }
        return null;
    }
}
