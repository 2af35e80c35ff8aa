// The result callback of a Yoda verification, as its callers implement it.
package com.meituan.android.yoda;

import com.meituan.android.yoda.retrofit.Error;

/**
 * Result of a Yoda verification started for a request code: the response code on success, or
 * cancel, or the error.
 */
public interface YodaResponseListener {

    void onYodaResponse(String requestCode, String responseCode);

    void onCancel(String requestCode);

    void onError(String requestCode, Error error);
}
