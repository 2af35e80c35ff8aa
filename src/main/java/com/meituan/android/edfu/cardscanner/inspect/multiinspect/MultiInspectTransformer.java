/*
 * Passes a native multi-inspection result through unchanged. A null result is replaced by a failed
 * one with code -1 and message "failed", and a warning is logged, so callers always receive a
 * non-null result.
 */
package com.meituan.android.edfu.cardscanner.inspect.multiinspect;

import com.meituan.android.edfu.cardscanner.inspect.ResultTransformer;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;

public final class MultiInspectTransformer implements ResultTransformer {

    public static final String TAG = "MultiInspectTransformer";

    @Override
    public MultiInspectResult onInspectSuccess(Object input) {
       return nullToFailed((MultiInspectResult) input);
    }

    private MultiInspectResult nullToFailed(MultiInspectResult multiInspectResult) {
        if (multiInspectResult == null) {
            multiInspectResult = new MultiInspectResult();
            multiInspectResult.code = -1;
            multiInspectResult.message = "failed";
            EdfuLogWrapper.logTaggedWarn(TAG, "inspect result is null");
        }
        return multiInspectResult;
    }
}
