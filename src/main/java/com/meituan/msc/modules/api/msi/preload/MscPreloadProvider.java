/*
 * Bridges the container preload interface to PreloadManager. preload reads an optional
 * preloadWebView flag from the request's extra JSON and starts a preload for the bundle and page.
 * It then turns the manager's callback into the caller's PreloadCallback. Success becomes a JSON
 * response with appId, targetPath and the webview flag. Failure and cancellation become an error
 * message with a numeric code of 1 or 2.
 */
package com.meituan.msc.modules.api.msi.preload;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.framework.Callback;
import com.meituan.msc.modules.api.ApiException;
import com.meituan.msc.modules.preload.PreloadManager;
import com.meituan.msc.modules.preload.PreloadResultData;
import com.meituan.msi.api.preload.IContainerPreloadBizProvider;
import com.meituan.msi.api.preload.PreloadBizParam;
import com.meituan.msi.api.preload.PreloadBizResp;
import com.meituan.msi.api.preload.PreloadCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MscPreloadProvider implements IContainerPreloadBizProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MscPreloadProvider() {
    }

    static {
        Paladin.record(-2871260200197688181L);
    }


    @Override
    public final void preload(PreloadBizParam param, final PreloadCallback callback) {
        Object[] objArr = {param, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered replacement for this method, the call is dispatched
        // to it and the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "303c8ef61dbd0ac8648352cccb6efae0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "303c8ef61dbd0ac8648352cccb6efae0");
            return;
        }


        // 未在 extra 中指定时不预加载 webview
        boolean preloadWebView = false;
        JsonObject extra = param.extra;
        // If extra is absent, or has no preloadWebView key, the flag stays false.
        if (extra != null && extra.get("preloadWebView") != null) {
            preloadWebView = extra.get("preloadWebView").getAsBoolean();
        }

        // Each of the three handlers below forwards to the caller's callback.
        PreloadManager.getInstance().preload(param.bundleName, param.pageName, preloadWebView, new Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(Object data) {

                // 构造返回值
                PreloadResultData resultData = (PreloadResultData) data;
                // The cast expects PreloadResultData; another type would throw ClassCastException
                // before callback is reached.
                PreloadBizResp resp = new PreloadBizResp();
                resp.preloadResp = new JsonObject();
                resp.preloadResp.addProperty("mscPreload", "success");
                resp.preloadResp.addProperty("appId", resultData.getAppId());
                resp.preloadResp.addProperty("targetPath", resultData.getTargetPath());
                // This flag comes from the result, not the request. For appId a and targetPath p
                // the response is {mscPreload: "success", appId: a, targetPath: p, preloadWebView:
                // true or false}.
                resp.preloadResp.addProperty("preloadWebView", Boolean.valueOf(resultData.isPreloadWebView()));

                // 成功回调
                callback.onSuccess(resp);
            }

            @Override
            public final void onFail(String errorMsg, Exception e) {
                // Code 2 is the default. Only an ApiException with code 800000500 or 800000501
                // maps to 1, so a null exception or an ApiException with code 800000200 yields 2.
                int errCode = 2;
                if (e instanceof ApiException) {
                    int ecode = ((ApiException) e).getErrorCode();
                    if (ecode == 800000500 || ecode == 800000501) {
                        errCode = 1;
                    }
                }
                callback.onFail(errorMsg, errCode);
            }

            @Override
            public final void onCancel() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "4f665e176be0521aae5bce8ddddfd3fa", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "4f665e176be0521aae5bce8ddddfd3fa");
                } else {
                    // Cancellation reports code 1, the same code as the two listed ApiException
                    // codes.
                    callback.onFail("msc runtime exist, preload cancel!", 1);
                }
            }
        });
    }
}
