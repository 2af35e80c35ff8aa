/*
 * Turns recognised text into a product lookup and routes the outcome back to the recognition view.
 * onRecognitionText puts the text into ProductRecognitionParams as a barcode. It registers a
 * ProductRecognitionPresenter, built with the view's network tag, through the shared
 * PresenterManager, together with a callback bound to the view's Lifecycle. A result object
 * reaching handleResult is shown as a product list, or as a recognition error when null.
 * onResponse never shows results and only chooses between the network-error and recognition-error
 * messages.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.RecognitionContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.service.ProductRecognitionPresenter;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.net.ConnectException;
import java.net.UnknownHostException;

public final class RecognitionPresenter extends BasePresenter2<RecognitionContract.RecognitionView>
        implements RecognitionContract.RecognitionPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1318445166199456405L);
    }

    @Override
    public final void onRecognitionText(String text) {
        Object[] objArr = {text};
        ChangeQuickRedirect changeQuickRedirect = RecognitionPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ef2789cc70cd87e763c938dde31d1794", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ef2789cc70cd87e763c938dde31d1794");
            return;
        }

        ProductRecognitionPresenter.ProductRecognitionParams params = new ProductRecognitionPresenter.ProductRecognitionParams();
        // The text is used as the barcode exactly as received; no trimming or validation happens
        // before the lookup starts.
        params.barcode = text;
        // The callback is built from the view's Lifecycle and the request presenter from the
        // view's network tag, so the view must be attached before this runs.
        PresenterManager.getInstance().attach(new ProductRecognitionPresenter(this.view.getNetWorkTag()), params, new LifecycleResponseCallback(this.view.getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResponse(@NonNull ResponseWrapper wrappedResult) {
                Object[] objArr = {wrappedResult};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "1ffe1b7cf3445128bf85b05f6e22adf3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "1ffe1b7cf3445128bf85b05f6e22adf3");
                    return;
                }

                // ConnectException and UnknownHostException mean the server could not be reached,
                // so the user sees the network-error view; any other error, or none at all, shows
                // the recognition-error view.
                if (isConnectionError(wrappedResult)) {
                    view.showNetError();
                } else {
                    view.showRecognitionError();
                }
            }

            private boolean isConnectionError(@NonNull ResponseWrapper<BaseResponse<String>> wrappedResult) {
                Object[] objArr = {wrappedResult};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "d45d719b9861bedb925f3a07784781c1", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "d45d719b9861bedb925f3a07784781c1");
                }

                // instanceof is false for a null error, so a wrapper carrying no error counts as a
                // non-connection failure.
                return wrappedResult.error instanceof ConnectException ||
                        wrappedResult.error instanceof UnknownHostException;
            }

            @Override
            public final void handleResult(@NonNull Object result) {
                // The cast assumes the lookup delivers a ProductRecognitionResult; any other type
                // throws ClassCastException here.
                handleRecognitionResult((ProductRecognitionPresenter.ProductRecognitionResult) result);
            }

            private void handleRecognitionResult(@NonNull ProductRecognitionPresenter.ProductRecognitionResult result) {
                // A null result is treated as a failed recognition; otherwise its products list
                // goes to the view as is.
                if (result == null) {
                    view.showRecognitionError();
                } else {
                    view.showRecognitionResult(result.products);
                }
            }
        });
    }

}
