package com.meituan.android.paycommon.lib.webview.jshandler;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.pay.fingerprint.FingerprintBridge;
import com.meituan.android.pay.fingerprint.FingerprintVersion;
import com.meituan.android.pay.fingerprint.soter.DeviceInfoBuilder;
import com.meituan.android.pay.fingerprint.util.FingerprintAvailability;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * pay.getBiometricsInfo (registered by FingerprintBridge.init): answers the page with the device's
 * fingerprint parameters ("1"/"0" flags from FingerprintAvailability, device info, fingerprint id
 * and the fingerprint module version). The keys follow the getters' names.
 */
public class GetFingerprintParamJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        JSONObject result = new JSONObject();
        try {
            result.put("availableFlag", FingerprintAvailability.getAvailableFlag());
            result.put("enrolledFlag", FingerprintAvailability.getEnrolledFlag());
            result.put("deviceInfo", DeviceInfoBuilder.getDeviceInfo());
            result.put("fingerprintId", FingerprintBridge.getFingerprintId());
            result.put("version", FingerprintVersion.version);
        } catch (JSONException e) {
            jsCallbackErrorMsg(e.getMessage());
            return;
        }
        jsCallback(result);
    }
}
