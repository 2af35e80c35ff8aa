/*
 * flatMap step for the file-list chain in GroupSpaceUseCase. It turns each BaseResponse into an
 * Observable of its data, so that Observable.zip receives the file list and not the whole
 * response.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;
import rx.functions.Func1;

public final class FilesFunc implements Func1<BaseResponse<IMGroupSpaceFileBean>, Observable<IMGroupSpaceFileBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupSpaceUseCase outer;

    @Override // rx.functions.Func1
    public Observable<IMGroupSpaceFileBean> call(BaseResponse<IMGroupSpaceFileBean> baseResponse) {
        return extractFiles(baseResponse);
    }

    public FilesFunc(GroupSpaceUseCase groupSpaceUseCase) {
        this.outer = groupSpaceUseCase;
    }

    private Observable<IMGroupSpaceFileBean> extractFiles(BaseResponse<IMGroupSpaceFileBean> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b70ca6714d8d06a8e1308632e8a2b140", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b70ca6714d8d06a8e1308632e8a2b140");
        }
        // The response code is not checked, so the code-435 response from FileErrorResponseFunc
        // becomes a null item, not an error. Observable.just emits exactly one item per response,
        // which gives zip one value to pair with the announcement.
        return Observable.just(baseResponse != null ? baseResponse.data : null);
    }
}
