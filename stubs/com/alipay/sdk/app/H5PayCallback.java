// Stand-in for the Alipay payment SDK's page-pay callback (see PayTask).
package com.alipay.sdk.app;

public interface H5PayCallback {

    void onPayResult(com.alipay.sdk.util.a result);
}
