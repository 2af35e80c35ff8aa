package com.meituan.android.pay.uniffi.kernel;

/**
 * A success delivers an IntStringPair, and a failure delivers an IdMapRecord.
 */
public interface ResultCallback {
    void onSuccess(IntStringPair value);
    void onFailure(IdMapRecord error);
}
