/*
 * Callback contract for success, a string result, integer progress and a KnbError failure.
 */
package com.meituan.android.knb.protocol;

public interface KnbCallback {
    /**
     * 回调成功
     */
    void onSuccess();

    void onResult(String s);

    void onProgress(int progress);

    void onError(KnbError error);
}
