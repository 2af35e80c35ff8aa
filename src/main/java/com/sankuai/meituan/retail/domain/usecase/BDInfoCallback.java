/*
 * Handles the reply to the BD info request that BDInfoUseCase sends and passes the outcome to that
 * use case's callback. onSuccess wraps the response data in a BDInfoResult for callback.onResult,
 * while handleError runs the base handling and then calls callback.onComplete. Both paths read
 * outer.callback when the reply arrives, so a callback cleared before then gets nothing.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.IMBDInfoBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class BDInfoCallback extends ResponseSubscriber<BaseResponse<IMBDInfoBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The use case whose callback receives the outcome; set once by the constructor.
     */
    public final BDInfoUseCase outer;

    public BDInfoCallback(BDInfoUseCase bDInfoUseCase) {
        this.outer = bDInfoUseCase;
    }

    /**
     * When PatchProxy.isSupport reports a redirect, accessDispatch runs in place of the body.
     * Otherwise data is wrapped as it is, so a response with null data reaches onResult as a
     * BDInfoResult whose bdInfo is null. onComplete is not called on this path.
     */
    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void onSuccess(@NonNull BaseResponse<IMBDInfoBean> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c968f2a6d1b364b405c5466ce78b7680", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c968f2a6d1b364b405c5466ce78b7680");
        } else if (this.outer.callback != null) {
            this.outer.callback.onResult(new BDInfoUseCase.BDInfoResult(baseResponse.data));
        }
    }

    /**
     * On a redirect the method returns right after dispatch, so neither the base error handling
     * nor onComplete runs.
     */
    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMBDInfoBean>> wrapper) {
        Object[] objArr = {wrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40bee3b7fc39e65997c23a3d362d4b85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40bee3b7fc39e65997c23a3d362d4b85");
            return;
        }
        // Base error handling runs first; onComplete follows, and only when a callback is
        // attached.
        super.handleError(wrapper);
        if (this.outer.callback != null) {
            this.outer.callback.onComplete();
        }
    }
}
