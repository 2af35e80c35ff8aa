package com.meituan.android.cashier.bridge;

import com.dianping.titans.js.jshandler.BaseJsHandler;

/**
 * The "pay.callThirdPay" bridge: asks a third-party payment app (Alipay, WeChat) to pay. No
 * payment app SDK is in this build, so every call is answered as failed; no payment is made.
 */
public class CallThirdPayJsHandler extends BaseJsHandler {

    @Override
    public void exec() {
        jsCallbackErrorMsg("third-party payment unavailable");
    }
}
