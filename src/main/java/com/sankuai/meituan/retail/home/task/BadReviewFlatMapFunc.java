/*
 * Unwraps a bad-review RetailBaseResponse into a one-item Observable of its BadReviewResponse. It
 * stamps the response code onto the bean, so later code can tell a real result from the error
 * fallback.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReviewResponse;

import rx.Observable;
import rx.functions.Func1;

public final class BadReviewFlatMapFunc implements Func1<RetailBaseResponse<BadReviewResponse>, Observable<BadReviewResponse>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRepository repository;

    public BadReviewFlatMapFunc(TaskRepository instance) {
        this.repository = instance;
    }

    @Override
    public Observable<BadReviewResponse> call(RetailBaseResponse<BadReviewResponse> badReviewResponseRetailBaseResponse) {
        return toBadReviewObservable(badReviewResponseRetailBaseResponse);
    }

    private Observable<BadReviewResponse> toBadReviewObservable(RetailBaseResponse<BadReviewResponse> response) {
        // When a patch is registered on changeQuickRedirect and PatchProxy accepts it, the patched
        // result replaces everything below.
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5cfc3e3d5f5e2554ed428cd4ccdccd05", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{response}, this,
                    changeQuickRedirect, false, "5cfc3e3d5f5e2554ed428cd4ccdccd05");
        }
        BadReviewResponse bean = null;
        if (response != null) {
            bean = response.data;
        }
        // A null response or null data still yields a fresh empty bean, so the zip downstream gets
        // an object rather than null.
        if (bean == null) {
            bean = new BadReviewResponse();
        }
        // Example: the fallback from BadReviewErrorFunc has code -1 and no data, so it becomes an
        // empty bean with mNetCode -1; a null response also gives -1.
        bean.mNetCode = response != null ? response.code : -1;

        return Observable.just(bean);
    }

}
