/*
 * Receives upload progress as current and total counts, followed by one success result or an error
 * wrapper.
 */
package com.meituan.android.mss.net;

import com.meituan.android.mss.model.ModelConstants;
import com.meituan.android.mss.net.error.ErrorWrapper;

public interface TransferCallback {

    void onProgress(long current, long total);

    void onSuccess(ModelConstants object);

    void onError(ErrorWrapper error);

}
