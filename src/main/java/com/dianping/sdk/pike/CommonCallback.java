// Stand-in for com.dianping.sdk.pike.CommonCallback: result callback of Pike client operations (not the original).
package com.dianping.sdk.pike;

public interface CommonCallback {
    void onSuccess(String result);

    void onFailed(int errorCode, String errorMessage);
}
