/*
 * Receives the outcome of a batch resource load and passes it on. A loaded resource is first
 * reported to the ready callback as LATEST_NET, using the loader's own local path and version, and
 * is then handed to the manager to be stored as offline content. A null resource or a load failure
 * becomes an error message, and a failure is logged first.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.meituan.met.mercury.load.core.DDResource;

public final class BatchFetchCallback implements com.meituan.met.mercury.load.core.LoadCallback {

    public final ResourceReadyCallback callback;
    public final Context context;

    public BatchFetchCallback(ResourceReadyCallback callback, Context context) {
        super();
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(@Nullable DDResource ddResource) {
        if (ddResource == null) {
            callback.onError("ddResource 为空");
            return;
        }
        callback.onReady(
                ddResource.getLocalPath(), ddResource.getVersion(),
                ResourceReadyCallback.RecceOfflineSource.LATEST_NET);
        RecceOfflineManager2.handleDownloadedResource(context, ddResource);
    }

    @Override
    public void onFail(Exception e) {
        Log.d("RecceOfflineManagerTag", e.getMessage(), e);
        callback.onError("batchFetchResource: " + e.getMessage());
    }
}
