/*
 * Delivers the periods from a joint order period request to the summary view through showPeriods.
 * The order processing presenter creates this callback in loadJointPeriods. On completion it
 * writes an error log entry under the "OrderProcessingPresenter2" tag, unless a patch takes over.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.workbench2.usecase.JointOrderPeriodUseCase;
import com.sankuai.wme.utils.AppLogger;

public final class OrderProcessingCallback extends ModelCallback<JointOrderPeriodUseCase.JointOrderPeriodResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view is reached through this presenter's view field, which is cast to
     * SummaryContract.View2 on each call. That field must therefore hold a view of that type
     * before a result arrives.
     */
    public final OrderProcessingPresenter presenter;

    public OrderProcessingCallback(OrderProcessingPresenter orderProcessingPresenter, BasePresenter2 basePresenter2) {
        super(basePresenter2);
        this.presenter = orderProcessingPresenter;
    }

    @Override
    public final void handleResult(@NonNull JointOrderPeriodUseCase.JointOrderPeriodResult jointOrderPeriodResult) {
        Object[] objArr = {jointOrderPeriodResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7f030fde598a9c640da3628f42ad38d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7f030fde598a9c640da3628f42ad38d");
            return;
        }
        ((SummaryContract.View2) this.presenter.view).showPeriods(jointOrderPeriodResult.period);
    }

    @Override
    public final void handleComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered patch replaces the logging below. This body has no early return, so the
        // else branch is what keeps the patch and the log from both running.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a52574a1124639c9b51af942ce0ced9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a52574a1124639c9b51af942ce0ced9d");
        } else {
            AppLogger.error("OrderProcessingPresenter2", "requestJointOrderPeriodData error");
        }
    }
}
