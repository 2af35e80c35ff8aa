package com.meituan.android.pay.jshandler;

import java.util.Map;

/**
 * The JS handler an Activity registers (ActivityJsHandlers.setHandler) to hear the outcome of a
 * fingerprint check: FingerprintVerifier's result code, a flag that is set only for a lockout
 * reported with code 3, and the data to hand back to the page (may be null).
 */
public interface JsCallbackHandler {
    void callBackFingerprintData(int code, boolean flag, Map<String, String> data);
}
