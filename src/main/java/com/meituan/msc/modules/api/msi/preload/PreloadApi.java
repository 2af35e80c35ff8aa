/*
 * Exposes preloading as the MSI API method preloadMSCBiz. It passes the application context and
 * the appId, targetPath and preloadWebView values from PreloadParam to PreloadManager, then relays
 * the outcome to the MsiCallback. Success hands back the PreloadResultData object itself. Failures
 * go through toResponse to become an ApiError. Cancellation is reported as a fatal error with code
 * 800000500.
 */
package com.meituan.msc.modules.api.msi.preload;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.framework.Callback;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.api.ApiException;
import com.meituan.msc.modules.api.msi.ApiErrorConverter;
import com.meituan.msc.modules.preload.PreloadManager;
import com.meituan.msc.modules.preload.PreloadResultData;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PreloadApi implements IMsiApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PreloadApi() {
    }

    static {
        Paladin.record(7379708861285983836L);
    }

    /**
     * Fallback code used by toResponse when the exception yields no ApiError.
     */
    public static final int DEFAULT_ERROR_CODE = 800000200;

    /**
     * ApiExceptions go through ApiErrorConverter. A null result from it, a null exception or any
     * other exception type all fall back to DEFAULT_ERROR_CODE.
     */
    private ApiError toResponse(Exception e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy has a replacement registered, its returned ApiError is used instead of
        // the conversion below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c6a9b9b9be27821d4a86085fa6ad4dc", 4611686018427387904L)) {
            return (ApiError) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c6a9b9b9be27821d4a86085fa6ad4dc");
        }
        ApiError response = null;
        if (e instanceof ApiException) {
            response = ApiErrorConverter.toMsiResult((ApiException) e);
        }
        if (response == null) {
            response = ApiError.error(DEFAULT_ERROR_CODE);
        }
        return response;
    }

    @MsiApiMethod(name = "preloadMSCBiz", request = PreloadParam.class)
    public void preloadMSCBiz(final PreloadParam params, final MsiCallback callback) {
        Object[] objArr = {params, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "643eb0d8d60edecdee70777415f639d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "643eb0d8d60edecdee70777415f639d6");
            return;
        }

        // Unlike MscPreloadProvider, this path passes a Context from MSCEnvHelper and keys the
        // preload by appId and targetPath.
        PreloadManager.getInstance().preload(MSCEnvHelper.getContext(), params.appId, params.targetPath, params.preloadWebView, new Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(Object data) {
                // The result object goes to the MSI callback unchanged rather than being rebuilt
                // as JSON.
                sendSuccess((PreloadResultData) data);
            }

            private void sendSuccess(PreloadResultData data) {
                callback.onSuccess(data);
            }

            @Override
            public final void onFail(String errorMsg, Exception e) {
                callback.onFail(errorMsg, toResponse(e));
            }

            @Override
            public final void onCancel() {
                // Cancellation uses ApiError.fatal, while other failures use whatever toResponse
                // produces.
                callback.onFail("msc runtime exist, preload cancel!", ApiError.fatal(800000500));
            }
        });
    }


}
