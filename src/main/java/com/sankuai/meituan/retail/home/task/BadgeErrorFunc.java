/*
 * Error fallback for the badge request in fetchBadges. It turns any Throwable into a
 * RetailBaseResponse with code 0 and unset data, so the error does not end the zip with the
 * monitor data.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.domain.bean.Badge;

import java.util.List;

import rx.functions.Func1;

public final class BadgeErrorFunc implements Func1<Throwable, RetailBaseResponse<List<Badge>>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRepository repository;

    public BadgeErrorFunc(TaskRepository instance) {
        this.repository = instance;
    }

    @Override
    public RetailBaseResponse<List<Badge>> call(Throwable throwable) {
        return errorBadgeResponse(throwable);
    }

    private RetailBaseResponse<List<Badge>> errorBadgeResponse(Throwable throwable) {
        RetailBaseResponse<List<Badge>> failBean = new RetailBaseResponse<>();
        // Whether 0 counts as success is left to isSuccess in BadgeFlatMapFunc, which picks an
        // empty list or null from it.
        failBean.code = 0;
        return failBean;
    }
}
