/*
 * Replaces any error from the badge request in getTaskData with a RetailBaseResponse whose code is
 * 0 and whose data is unset, which lets the four-way zip continue. Unlike the task, bad-review and
 * monitor fallbacks, which use -1, this one reports 0.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.domain.bean.Badge;

import java.util.List;

import rx.functions.Func1;

public final class BadgeErrorAltFunc implements Func1<Throwable, RetailBaseResponse<List<Badge>>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRepository repository;

    public BadgeErrorAltFunc(TaskRepository instance) {
        this.repository = instance;
    }

    @Override
    public RetailBaseResponse<List<Badge>> call(Throwable throwable) {
        return errorBadgeResponse(throwable);
    }

    private RetailBaseResponse<List<Badge>> errorBadgeResponse(Throwable throwable) {
        // A patch accepted by PatchProxy for changeQuickRedirect takes over the call, and its
        // result is returned instead.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "749602a2d69e369b67edd8727f0b2fb5", 4611686018427387904L)) {
            return (RetailBaseResponse) PatchProxy.accessDispatch(new Object[]{throwable}, this,
                    changeQuickRedirect, false, "749602a2d69e369b67edd8727f0b2fb5");
        }
        RetailBaseResponse<List<Badge>> failBean = new RetailBaseResponse<>();
        // BadgeTaskFlatMapFunc then calls isSuccess to decide whether this 0 becomes an empty list
        // or a null item.
        failBean.code = 0;
        return failBean;
    }
}
