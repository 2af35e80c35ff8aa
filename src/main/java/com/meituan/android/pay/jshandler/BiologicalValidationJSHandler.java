package com.meituan.android.pay.jshandler;

import android.app.Activity;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

import java.util.Map;

/**
 * pay.verifyBiometricInfo (registered by FingerprintBridge.init): 手机中校验指纹. Registers itself as
 * the page Activity's JsCallbackHandler and starts FingerprintVerifier; code 0 answers the page with
 * the verifier's data, any other code answers with an error carrying that code.
 */
public class BiologicalValidationJSHandler extends BaseJsHandler implements JsCallbackHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        Activity activity = jsHost() != null ? jsHost().getActivity() : null;
        FingerprintVerifier verifier = FingerprintVerifier.getInstance(activity);
        if (verifier == null) {
            jsCallbackError(FingerprintVerifier.RESULT_ERROR, "no activity");
            return;
        }
        ActivityJsHandlers.setHandler(activity, this);
        verifier.authenticate(activity);
    }

    @Override
    public void callBackFingerprintData(int code, boolean flag, Map<String, String> data) {
        if (code == FingerprintVerifier.RESULT_SUCCESS) {
            jsCallback(data != null ? new JSONObject(data) : new JSONObject());
        } else {
            jsCallbackError(code, flag ? "locked" : String.valueOf(code));
        }
    }
}
