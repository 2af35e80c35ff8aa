/*
 * Links the two stages of the batch tag update. Once a response passes the result filter, it
 * starts the follow-up spu list and top count request with the same params.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;
import rx.functions.Func1;

public final class UpdateProductTagUseCase$1 implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UpdateProductTagUseCase useCase;
    public final UpdateProductTagUseCase.BatchUpdateParams requestValues;

    public UpdateProductTagUseCase$1(UpdateProductTagUseCase usecase, UpdateProductTagUseCase.BatchUpdateParams batchUpdateParams) {
        this.useCase = usecase;
        this.requestValues = batchUpdateParams;
    }

    @Override
    public final Object call(Object obj) {
        Object[] objArr = {(BaseResponse) obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The incoming response is ignored, so the next Observable depends only on the params
        // captured at construction. A patch registered through changeQuickRedirect answers in
        // place of the normal call.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "91be80f9287945cb3df6360f6062196e", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "91be80f9287945cb3df6360f6062196e") : this.useCase.getSpuAndTopCount(this.requestValues);
    }
}
