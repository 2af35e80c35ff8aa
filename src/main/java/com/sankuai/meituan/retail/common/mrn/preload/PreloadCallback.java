/*
 * Bridges MrnPreloader2 results back to PreloadManager. Success JSON and failure details are each
 * converted to a PreloadResult and reported against the PreloadRequest captured at construction.
 */
package com.sankuai.meituan.retail.common.mrn.preload;

import com.meituan.android.mrn.module.utils.ResultCallback;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class PreloadCallback implements ResultCallback {
    private final MrnPreloader preloader;
    private final PreloadRequest request;

    public PreloadCallback(MrnPreloader preloader, PreloadRequest request) {
        this.preloader = preloader;
        this.request = request;
    }

    @Override
    public final void onSuccessResult(JSONObject result) {
        PreloadResult r = PreloadResult.fromJson(result);
        PreloadManager.getInstance().notifySuccess(request, r);
    }

    @Override
    public final void onFailResult(String error, Throwable throwable, JSONObject result) {
        // The throwable is logged before the failure is forwarded, and the error text and result
        // object are carried into the PreloadResult.
        AppLogger.logThrowable(throwable);
        PreloadManager.getInstance().notifyFailure(request, PreloadResult.fromError(error, throwable, result));
    }
}
