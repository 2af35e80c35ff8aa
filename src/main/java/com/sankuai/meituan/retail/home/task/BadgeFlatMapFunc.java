/*
 * Maps a badge-list RetailBaseResponse to a one-item Observable for fetchBadges. A successful
 * response gives its list, or an empty list when data is missing.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.domain.bean.Badge;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class BadgeFlatMapFunc implements Func1<RetailBaseResponse<List<Badge>>, Observable<List<Badge>>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRepository repository;

    public BadgeFlatMapFunc(TaskRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<List<Badge>> call(RetailBaseResponse<List<Badge>> listRetailBaseResponse) {
        return toBadgeListObservable(listRetailBaseResponse);
    }

    private Observable<List<Badge>> toBadgeListObservable(RetailBaseResponse<List<Badge>> response) {
        List<Badge> list = null;
        // A null or unsuccessful response leaves list null, and Observable.just(null) still emits
        // that null, so CombineMonitorAndBadgeFunc can receive a null badge list.
        if (response != null && response.isSuccess()) {
            list = response.data;
            // Success with no data becomes an empty list, so null stands only for the failure
            // case.
            if (list == null) {
                list = new ArrayList<>();
            }
        }
        return Observable.just(list);
    }
}
