/*
 * Delivers the result of the use case run by sendAtMessage to the presenter's view: the
 * AtUserNumResult's atUserNum goes to showAtUserNum. Completion needs no step, so handleComplete
 * is empty. The view is reached through FansGroupPresenter.viewOf because the presenter's getter
 * is private.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.domain.usecase.ImGroupAtUserNumUseCase;

public final class GroupCouponObserver extends LifecycleCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter whose view receives the count, fixed at construction.
     */
    public final FansGroupPresenter presenter;

    @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
    public final void handleComplete() {
    }

    /**
     * Passes the lifecycle owner to LifecycleCallback and keeps the presenter. Unlike the
     * presenter's inner observers, this constructor has no patch check.
     */
    public GroupCouponObserver(FansGroupPresenter fansGroupPresenter, android.arch.lifecycle.LifecycleOwner lifecycle) {
        super(lifecycle);
        this.presenter = fansGroupPresenter;
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
    public final void handleResult(@NonNull Object obj) {
        // The cast runs before the patch check, so a result of another type throws before any
        // patch could take over.
        ImGroupAtUserNumUseCase.AtUserNumResult atUserNumResult = (ImGroupAtUserNumUseCase.AtUserNumResult) obj;
        Object[] objArr = {atUserNumResult};
        ChangeQuickRedirect changeQuickRedirect = GroupCouponObserver.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8fbe9e71ece553ba4f638c87fc65d6e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8fbe9e71ece553ba4f638c87fc65d6e6");
        } else if (FansGroupPresenter.viewOf(this.presenter) != null) {
            // viewOf is called twice, once for the null test and once for the update. A null view
            // skips the update, so the count is dropped instead of failing.
            FansGroupPresenter.viewOf(this.presenter).showAtUserNum(atUserNumResult.atUserNum);
        }
    }

    private void handleGroupCoupon(@NonNull ImGroupAtUserNumUseCase.AtUserNumResult atUserNumResult) {
        Object[] objArr = {atUserNumResult};
        ChangeQuickRedirect changeQuickRedirect = GroupCouponObserver.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8fbe9e71ece553ba4f638c87fc65d6e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8fbe9e71ece553ba4f638c87fc65d6e6");
        } else if (FansGroupPresenter.viewOf(this.presenter) != null) {
            FansGroupPresenter.viewOf(this.presenter).showAtUserNum(atUserNumResult.atUserNum);
        }
    }
}
