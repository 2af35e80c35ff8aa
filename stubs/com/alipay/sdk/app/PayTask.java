// Stand-in for the Alipay payment SDK's PayTask (not served by any registry here): no payment app or SDK is
// present, so it intercepts no page and never reports a result.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        return false;
    }
}
