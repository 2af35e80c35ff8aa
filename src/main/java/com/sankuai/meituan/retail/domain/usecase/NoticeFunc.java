/*
 * flatMap step for the announcement chain in GroupSpaceUseCase. It turns each BaseResponse into an
 * Observable of its data, so that Observable.zip receives the notice model itself.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.im.domain.model.SGGroupNoticeModel;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;
import rx.functions.Func1;

public final class NoticeFunc implements Func1<BaseResponse<SGGroupNoticeModel>, Observable<SGGroupNoticeModel>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupSpaceUseCase outer;

    @Override // rx.functions.Func1
    public Observable<SGGroupNoticeModel> call(BaseResponse<SGGroupNoticeModel> baseResponse) {
        return extractNotice(baseResponse);
    }

    public NoticeFunc(GroupSpaceUseCase groupSpaceUseCase) {
        this.outer = groupSpaceUseCase;
    }

    private Observable<SGGroupNoticeModel> extractNotice(BaseResponse<SGGroupNoticeModel> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26d39cfbf8c7f8a344afa0db6487ef16", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26d39cfbf8c7f8a344afa0db6487ef16");
        }
        // No response code check is made: the code-435 response from ErrorResponseFunc, like a
        // null response, becomes a single null item. Observable.just always emits exactly one
        // item, so zip still gets an announcement to pair with the files.
        return Observable.just(baseResponse != null ? baseResponse.data : null);
    }
}
