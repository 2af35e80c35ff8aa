/*
 * Recovery step for queryGroupStatus. Whatever the server query throws is dropped, and the status
 * is read from the local "group_status" cache instead. The cached Observable already has the
 * BaseResponse shape, so StatusTypeExtractor handles both paths alike.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.UserGroupState.UserGroupStateData;
import com.sankuai.meituan.retail.domain.usecase.GroupStatusUseCase.GroupStatusParams;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;
import rx.functions.Func1;

final class StatusFallbackFunc implements Func1<Throwable, Observable<? extends BaseResponse<UserGroupStateData>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupStatusParams params;
    private final GroupStatusUseCase useCase;

    public StatusFallbackFunc(GroupStatusUseCase groupStatusUseCase, GroupStatusParams groupStatusParams) {
        this.useCase = groupStatusUseCase;
        this.params = groupStatusParams;
    }

    @Override
    public Observable<? extends BaseResponse<UserGroupStateData>> call(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6db96be93f2017bbdc211b21f60a4d97", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6db96be93f2017bbdc211b21f60a4d97") : fallbackStatus(th);
    }

    /**
     * The Throwable is not inspected, so every error takes this path. If the cache read fails too,
     * that error travels on through zip to StatusSubscriber.onError.
     */
    private Observable<? extends BaseResponse<UserGroupStateData>> fallbackStatus(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6db96be93f2017bbdc211b21f60a4d97", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6db96be93f2017bbdc211b21f60a4d97") : this.useCase.loadCachedStatus(this.params);
    }
}
