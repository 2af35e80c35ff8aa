/*
 * Callback that reports one result as a name string and a value string.
 */
package com.meituan.android.mercury.msc.adaptor.callback;

public interface StringPairCallback {
    void onResult(String paramName,String paramsValue);
}
