/*
 * Rx fallback for the category-tag request: given any Throwable, it ignores the error and emits
 * one newly built BaseResponse, so the subscriber gets onNext instead of onError. The repository
 * reference is stored but never read here.
 */
package com.sankuai.meituan.retail.modules.exfood.selector;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

/**
 * Replaces a failed request with an empty response carrying code 0.
 */
public final class EmptyResponseOnError implements Func1<Throwable, Observable<? extends BaseResponse<ArrayList<CategoryValue>>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GoodsCategoryRepository repository;

    public EmptyResponseOnError(GoodsCategoryRepository goodsCategoryRepository) {
        this.repository = goodsCategoryRepository;
    }

    @Override
    public Observable<? extends BaseResponse<ArrayList<CategoryValue>>> call(Throwable th) {
        Object[] objArr = {th};
        // If PatchProxy reports a redirect for this call, the dispatched Observable is returned
        // and the fallback below is not built.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bd40827ba15d5ce0b0e6e5a321b30a88", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bd40827ba15d5ce0b0e6e5a321b30a88");
        }
        BaseResponse<ArrayList<CategoryValue>> baseResponse = new BaseResponse<>();
        // Only code is assigned; the list payload is never filled in, so consumers must expect a
        // response with no category data.
        baseResponse.code = 0;
        return Observable.just(baseResponse);
    }
}
