/*
 * Does the same mapping as BadgeFlatMapFunc but is used by getTaskData and consults PatchProxy
 * first. A successful badge response becomes a one-item Observable of its list, or of an empty
 * list if data is missing; any other response emits null.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.domain.bean.Badge;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class BadgeTaskFlatMapFunc implements Func1<RetailBaseResponse<List<Badge>>, Observable<List<Badge>>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRepository repository;

    public BadgeTaskFlatMapFunc(TaskRepository instance) {
        this.repository = instance;
    }

    @Override
    public Observable<List<Badge>> call(RetailBaseResponse<List<Badge>> listRetailBaseResponse) {
        return toBadgeListObservable(listRetailBaseResponse);
    }

    private Observable<List<Badge>> toBadgeListObservable(RetailBaseResponse<List<Badge>> response) {
        // If PatchProxy supports this method through changeQuickRedirect, the dispatched
        // Observable is returned and the mapping below is skipped.
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "3866588eee98bb822c1d8c802effc566", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{response}, this,
                    changeQuickRedirect, false, "3866588eee98bb822c1d8c802effc566");
        }
        List<Badge> list = null;
        // Null marks failure in CombineAllFunc's mBadgeList, while an empty list means a
        // successful response that carried no badges.
        if (response != null && response.isSuccess()) {
            list = response.data;
            if (list == null) {
                list = new ArrayList<>();
            }
        }
        return Observable.just(list);
    }

}
