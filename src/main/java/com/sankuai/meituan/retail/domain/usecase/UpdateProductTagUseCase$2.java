/*
 * Fallback for the batch tag update stream, installed with onErrorReturn in
 * UpdateProductTagUseCase.execute. A thrown error therefore reaches the result filter as an
 * ordinary response instead of ending the stream.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.BatchUpdateTagBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.functions.Func1;

// Turns a failed request into a response with an error code and message.
public final class UpdateProductTagUseCase$2 implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UpdateProductTagUseCase useCase;

    public UpdateProductTagUseCase$2(UpdateProductTagUseCase usecase) {
        this.useCase = usecase;
    }

    @Override
    public final Object call(Object obj) {
        Object[] objArr = {(Throwable) obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b7abf01fd71d267de3047d98954e275", 4611686018427387904L)) {
            return (BaseResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b7abf01fd71d267de3047d98954e275");
        }
        BaseResponse<BatchUpdateTagBean> response = new BaseResponse<>();
        // Code -21 equals ERROR_CODE_REQUEST_FAILED. Because it is not 0, the result filter treats
        // this response as a failure, passes this msg to onFailure and drops it.
        response.code = -21;
        response.msg = "接口请求失败";
        return response;
    }
}
