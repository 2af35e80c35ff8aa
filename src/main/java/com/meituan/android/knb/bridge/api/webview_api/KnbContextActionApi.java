/*
 * Bridge API that resets the KnbContext. asyncInvoke only checks that the context exists and posts
 * runAction through ThreadUtils2; the posted task does the reset and answers the callback.
 */
package com.meituan.android.knb.bridge.api.webview_api;

import com.meituan.android.knb.bridge.api.AsyncInvoker;
import com.meituan.android.knb.common.ThreadUtils2;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;

/**
 * 执行KNBContext动作
 * 目前主要执行重置操作, reset
 */
public final class KnbContextActionApi extends BaseWebViewApi implements AsyncInvoker {

    public KnbContextActionApi(KnbContext knbContext) {
        super(knbContext);
    }

    @Override
    public final void asyncInvoke(final MsiCallback callback, final Object arg) throws Exception {
        if (mKnbContext == null) {
            callback.onError(500, "knbContext为空", ApiError.error(57998));
            return;
        }
        ThreadUtils2.post(() -> runAction(callback));
    }

    /**
     * Any exception thrown by reset is reported as a 500 error rather than propagated, and on
     * success onSuccess receives null.
     */
    private void runAction(MsiCallback callback) {
        try {
            mKnbContext.reset();
            callback.onSuccess(null);
        } catch (Exception ex) {
            callback.onError(500, ex.getMessage(), ApiError.error(57998));
        }
    }
}
