/*
 * Receives the response to a paged product audit list request and forwards it to the errorCallback
 * of the ProductAuditUseCase that created it. On success the response data is wrapped in a
 * ProductAuditResult and passed to onResult. On failure only the error code goes to onError. Each
 * handler first asks PatchProxy whether a patch is installed for its key, and if one is, runs that
 * patch instead of its own body.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.net.NetResponseHandler;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

public final class ProductAuditCallback extends NetResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The use case whose errorCallback gets the outcome. Its errorCallback is read when the
     * response arrives, not when this handler is built, so a callback set or cleared in between is
     * the one used.
     */
    public final ProductAuditUseCase useCase;

    public ProductAuditCallback(ProductAuditUseCase productAuditUseCase) {
        this.useCase = productAuditUseCase;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        // The cast expects the network layer to deliver a RetailBaseResponse. The raw List cast on
        // its data does not check element types, so a wrong element only fails where the list is
        // later read.
        RetailBaseResponse retailBaseResponse = (RetailBaseResponse) baseResponse;
        Object[] args = {retailBaseResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "a5ca5a04e88572ce3ff6b2d7810d932a", 4611686018427387904L)) {
            // With no errorCallback set, the result is dropped and nothing is reported.
            if (this.useCase.errorCallback != null) {
                this.useCase.errorCallback.onResult(new ProductAuditUseCase.ProductAuditResult((List) retailBaseResponse.data));
            }
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "a5ca5a04e88572ce3ff6b2d7810d932a");
        }
    }

    /**
     * Typed form of onSuccess. It uses the same patch key, so a single patch replaces both.
     */
    private void handleSuccess(@NonNull RetailBaseResponse<List<WmProductSpuVo>> retailBaseResponse) {
        Object[] args = {retailBaseResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "a5ca5a04e88572ce3ff6b2d7810d932a", 4611686018427387904L)) {
            if (this.useCase.errorCallback != null) {
                this.useCase.errorCallback.onResult(new ProductAuditUseCase.ProductAuditResult(retailBaseResponse.data));
            }
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "a5ca5a04e88572ce3ff6b2d7810d932a");
        }
    }

    @Override
    public final void handleError(int errorCode, @NonNull ResponseWrapper errorResponse) {
        Object[] args = {Integer.valueOf(errorCode), errorResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // On the unpatched path the ResponseWrapper is ignored and only errorCode reaches the
        // caller.
        if (!PatchProxy.isSupport(args, this, redirect, false, "ad5a3ec85a9eaf5d95c1920ddba82bea", 4611686018427387904L)) {
            if (this.useCase.errorCallback != null) {
                this.useCase.errorCallback.onError(errorCode);
            }
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "ad5a3ec85a9eaf5d95c1920ddba82bea");
        }
    }
}
