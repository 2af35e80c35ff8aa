package com.meituan.android.pay.uniffi.kernel;

/**
 * A success delivers the response as an IdMapRecord, and a failure delivers an IntStringPair.
 */
public interface ResultCallback {
    void onSuccess(IdMapRecord response);
    void onFailure(IntStringPair error);
}
