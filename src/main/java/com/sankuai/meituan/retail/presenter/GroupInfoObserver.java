/*
 * Delivers the result of the ConsumeAtUserNumUseCase run by openGroupSettings to the view as an
 * at-user count. It is shaped like GroupCouponObserver, but the count comes from the result's data
 * field instead of atUserNum, and completion is likewise ignored.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.domain.usecase.ConsumeAtUserNumUseCase;

public final class GroupInfoObserver extends LifecycleCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter whose view receives the count, fixed at construction.
     */
    public final FansGroupPresenter presenter;

    @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
    public final void handleComplete() {
    }

    /**
     * Hands the lifecycle owner to LifecycleCallback and keeps the presenter, with no patch check.
     */
    public GroupInfoObserver(FansGroupPresenter fansGroupPresenter, android.arch.lifecycle.LifecycleOwner lifecycle) {
        super(lifecycle);
        this.presenter = fansGroupPresenter;
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
    public final void handleResult(@NonNull Object obj) {
        // The cast expects ConsumeAtUserNumUseCase.AtUserNumResult, a different type from the one
        // GroupCouponObserver expects, so the two observers cannot be swapped.
        ConsumeAtUserNumUseCase.AtUserNumResult atUserNumResult = (ConsumeAtUserNumUseCase.AtUserNumResult) obj;
        Object[] objArr = {atUserNumResult};
        ChangeQuickRedirect changeQuickRedirect = GroupInfoObserver.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1c1771274841aa438ff0d45fa21889e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1c1771274841aa438ff0d45fa21889e1");
        } else if (FansGroupPresenter.viewOf(this.presenter) != null) {
            // Skips the update when the presenter holds no view. Otherwise it passes data to
            // showAtUserNum.
            FansGroupPresenter.viewOf(this.presenter).showAtUserNum(atUserNumResult.data);
        }
    }

    private void handleGroupInfo(@NonNull ConsumeAtUserNumUseCase.AtUserNumResult atUserNumResult) {
        Object[] objArr = {atUserNumResult};
        ChangeQuickRedirect changeQuickRedirect = GroupInfoObserver.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1c1771274841aa438ff0d45fa21889e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1c1771274841aa438ff0d45fa21889e1");
        } else if (FansGroupPresenter.viewOf(this.presenter) != null) {
            FansGroupPresenter.viewOf(this.presenter).showAtUserNum(atUserNumResult.data);
        }
    }
}
