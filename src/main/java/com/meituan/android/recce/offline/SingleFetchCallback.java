/*
 * Receives the outcome of loading one specific resource version and turns it into a boolean for
 * the result callback, which may be null. A loaded resource is handed to the manager to be stored,
 * and the save reports the outcome. A null resource reports false, and a load failure is logged
 * and then reports false.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.meituan.met.mercury.load.core.DDResource;

public final class SingleFetchCallback implements com.meituan.met.mercury.load.core.LoadCallback {

    public final RecceOfflineManager2.ResultCallback callback;
    public final Context context;

    public SingleFetchCallback(RecceOfflineManager2.ResultCallback callback, Context context) {
        super();
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(@Nullable DDResource resource) {
        if (resource == null) {
            if (callback != null) {
                callback.onResult(false);
            }
        }
        else {
            RecceOfflineManager2.handleDownloadedResource(context, resource, callback);
        }
    }

    @Override
    public void onFail(Exception e) {
        Log.d("RecceOfflineManagerTag", e.getMessage(), e);
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
