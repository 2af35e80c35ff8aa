/*
 * Sends MRN network requests for a page, either straight to MRNRequestLoader or, in
 * preloadAndNotify, through PreloadManager, so that a response fetched in advance can answer the
 * caller. The loader is built once from the constructor's Context and serves both paths. Results
 * reach the caller through its ResultCallback. Each method runs its own body only when PatchProxy
 * does not dispatch the call to a patch registered in changeQuickRedirect.
 */
package com.sankuai.meituan.retail.common.mrn.preload;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * MRN接口请求预加载器。
 */
public final class MrnPreloader2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3548520087312843891L);
    }
    public com.meituan.android.mrn.network.MRNRequestLoader networkLoader;

    public MrnPreloader2(Context contextIn) {
        networkLoader = new com.meituan.android.mrn.network.MRNRequestLoader(contextIn);
    }

    public final void preload(JSONObject params, @NonNull final com.meituan.android.mrn.module.utils.ResultCallback callback) {
        Object[] objArr = {params, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f8cba50bfb735e4891b2fbd29604854", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f8cba50bfb735e4891b2fbd29604854");
        } else {
            // No preload lookup happens here: every unpatched call goes straight to the network,
            // so callback receives the live response.
            networkLoader.request(params, callback);
        }
    }

    // 先查预加载结果；没有对应的预加载请求时走正常网络请求
    private void preloadAndNotify(JSONObject params, @NonNull final com.meituan.android.mrn.module.utils.ResultCallback callback) {
        Object[] objArr = {params, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c1ee76346e9b1249d7401f189cbc182", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c1ee76346e9b1249d7401f189cbc182");
            return;
        }
        PreloadRequest preloadRequest = PreloadRequest.of(PreloadParamsParser.parse(params));
        // The callback given here forwards results that PreloadManager delivers later. The
        // returned outcome reports the state at the time of this call and is handled below.
        PreloadOutcome preloadOutcome = PreloadManager.getInstance().requestPreload(preloadRequest, new PreloadManager.Callback2() {
            @Override
            public final void onSuccess(@NonNull PreloadResult preloadResult) {
                Object[] objArr2 = {preloadResult};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "2e91b4bb970aba0864b910ff42c0b838", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "2e91b4bb970aba0864b910ff42c0b838");
                } else {
                    callback.onSuccessResult(preloadResult.json);
                }
            }

            @Override
            public final void onFailure(@NonNull PreloadResult preloadResult) {
                Object[] objArr2 = {preloadResult};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "d8e93094f4a74610bdca8309a6560f76", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "d8e93094f4a74610bdca8309a6560f76");
                } else {
                    callback.onFailResult(preloadResult.message, preloadResult.throwable, preloadResult.extra);
                }
            }
        });
        // A null state means no preload entry answered this request, so the call falls back to a
        // normal network request with the original params.
        if (preloadOutcome.state == null) {
            networkLoader.request(params, callback);
        } else if (preloadOutcome.state == PreState.SUCCESS) {
            // A finished preload answers at once; a missing result yields a success with null JSON
            // rather than an exception.
            callback.onSuccessResult(preloadOutcome.result != null ? preloadOutcome.result.json : null);
        } else if (preloadOutcome.state == PreState.FAILED) {
            // Each field is null-guarded on its own, so a FAILED outcome without a result still
            // reports failure with all three arguments null. For any other state nothing is called
            // here, and the callback fires only if PreloadManager later invokes the Callback2
            // above.
            callback.onFailResult(preloadOutcome.result != null ? preloadOutcome.result.message : null, preloadOutcome.result != null ? preloadOutcome.result.throwable : null, preloadOutcome.result != null ? preloadOutcome.result.extra : null);
        }
    }
}
