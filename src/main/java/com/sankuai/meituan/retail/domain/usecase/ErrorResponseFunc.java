/*
 * Fallback for the announcement query in GroupSpaceUseCase. onErrorReturn calls it with the
 * failure and emits its result in place of the error, so the zip still gets an announcement item
 * and the load goes on. The Throwable is ignored.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.im.domain.model.SGGroupNoticeModel;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.functions.Func1;

public final class ErrorResponseFunc implements Func1<Throwable, BaseResponse<SGGroupNoticeModel>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupSpaceUseCase outer;

    @Override // rx.functions.Func1
    public BaseResponse<SGGroupNoticeModel> call(Throwable th) {
        return errorResponse(th);
    }

    public ErrorResponseFunc(GroupSpaceUseCase groupSpaceUseCase) {
        this.outer = groupSpaceUseCase;
    }

    private BaseResponse<SGGroupNoticeModel> errorResponse(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b22515513a4b72863b1ba6edd61e2cab", 4611686018427387904L)) {
            return (BaseResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b22515513a4b72863b1ba6edd61e2cab");
        }
        // A new response on each call, with code 435 and null data; NoticeFunc then emits
        // Observable.just(null), so the announcement half of the combined bean is null.
        BaseResponse<SGGroupNoticeModel> baseResponse = new BaseResponse<>();
        baseResponse.code = GroupSpaceUseCase.ERROR_CODE;
        baseResponse.data = null;
        return baseResponse;
    }
}
