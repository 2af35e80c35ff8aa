/*
 * The flatMap step in fetchPermits. Each permit flag is rewrapped with Observable.just, which
 * emits that one value and completes, so the flags leave unchanged. Example: false in gives a
 * one-item stream of false, which zip then pairs with the status code.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func1;

final class PermitWrapper implements Func1<Boolean, Observable<Boolean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupStatusUseCase useCase;

    public PermitWrapper(GroupStatusUseCase groupStatusUseCase) {
        this.useCase = groupStatusUseCase;
    }

    @Override
    public Observable<Boolean> call(Boolean bool) {
        Object[] objArr = {bool};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ff9dd15ddbca10961ff422faa2222a8", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ff9dd15ddbca10961ff422faa2222a8") : wrapPermit(bool);
    }

    private Observable<Boolean> wrapPermit(Boolean bool) {
        Object[] objArr = {bool};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ff9dd15ddbca10961ff422faa2222a8", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ff9dd15ddbca10961ff422faa2222a8") : Observable.just(bool);
    }
}
