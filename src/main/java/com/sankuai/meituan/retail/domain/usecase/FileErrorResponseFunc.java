/*
 * Fallback for the file-list query in GroupSpaceUseCase. onErrorReturn emits its result in place
 * of the error, so the zip still gets a files item even when the query fails. The Throwable is not
 * read.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.functions.Func1;

public final class FileErrorResponseFunc implements Func1<Throwable, BaseResponse<IMGroupSpaceFileBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupSpaceUseCase outer;

    @Override // rx.functions.Func1
    public BaseResponse<IMGroupSpaceFileBean> call(Throwable th) {
        return fileErrorResponse(th);
    }

    public FileErrorResponseFunc(GroupSpaceUseCase groupSpaceUseCase) {
        this.outer = groupSpaceUseCase;
    }

    private BaseResponse<IMGroupSpaceFileBean> fileErrorResponse(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "616a3504498ef16a6291ae52a35aba03", 4611686018427387904L)) {
            return (BaseResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "616a3504498ef16a6291ae52a35aba03");
        }
        // A new response on each call, with GroupSpaceUseCase.ERROR_CODE and null data. FilesFunc
        // turns this into a null item, so the files model of the combined bean ends up null.
        BaseResponse<IMGroupSpaceFileBean> baseResponse = new BaseResponse<>();
        baseResponse.code = GroupSpaceUseCase.ERROR_CODE;
        baseResponse.data = null;
        return baseResponse;
    }
}
