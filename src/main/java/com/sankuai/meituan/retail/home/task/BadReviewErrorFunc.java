/*
 * Turns any error from the bad-review request into a fallback RetailBaseResponse with code -1 and
 * data left unset. Because it is used with onErrorReturn in TaskRepository.getTaskData, the stream
 * emits this fallback instead of failing, and BadReviewFlatMapFunc then unwraps it.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReviewResponse;

import rx.functions.Func1;

public final class BadReviewErrorFunc implements Func1<Throwable, RetailBaseResponse<BadReviewResponse>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRepository repository;

    public BadReviewErrorFunc(TaskRepository instance) {
        this.repository = instance;
    }

    @Override
    public RetailBaseResponse<BadReviewResponse> call(Throwable throwable) {
        return errorBadReviewResponse(throwable);
    }

    private RetailBaseResponse<BadReviewResponse> errorBadReviewResponse(Throwable throwable) {
        // If PatchProxy reports that changeQuickRedirect handles this method, the dispatched
        // result is returned and the fallback below is never built.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "23386b96b0df1efe1ecee5e6caaa74e5", 4611686018427387904L)) {
            return (RetailBaseResponse) PatchProxy.accessDispatch(new Object[]{throwable}, this,
                    changeQuickRedirect, false, "23386b96b0df1efe1ecee5e6caaa74e5");
        }

        RetailBaseResponse<BadReviewResponse> failBean = new RetailBaseResponse<>();
        // -1 marks the failure; BadReviewFlatMapFunc copies it into mNetCode of the bean it emits.
        failBean.code = -1;
        return failBean;
    }
}
