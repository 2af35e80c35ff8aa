/*
 * Handles the reply to a request that deletes spus from a tag. Both paths time the request from
 * data.startTime and report the spu list to OceanReporter with true or false, call the view's
 * onBusySelected and toast a fixed string resource. Success then resets the list to page one,
 * refreshes the adapter selection, resets the find timer and clears the view's selection.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.ModifyCategorySpuData;
import com.sankuai.meituan.retail.domain.ocean.OceanReporter;
import com.sankuai.meituan.retail.domain.usecase.DataCallback;
import com.sankuai.meituan.retail.view.adapter.SelectableProductAdapter;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.ToastUtils2;

public final class SpuDeleteCallback implements DataCallback<StringResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductSortPresenter presenter;
    /**
     * startTime must be set before the request is sent; elapsed time is now minus startTime.
     */
    public final ModifyCategorySpuData data;

    public SpuDeleteCallback(ProductSortPresenter presenter, ModifyCategorySpuData data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public final void onSuccess(String action, StringResponse result) {
        // When Robust holds a redirect for this method, the call goes there and the body is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{action, result}, this, changeQuickRedirect, false, "15ff5bcae5a76d2407dca9673462f9b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{action, result}, this, changeQuickRedirect, false, "15ff5bcae5a76d2407dca9673462f9b4");
            return;
        }
        long l = System.currentTimeMillis() - data.startTime;
        // The true flag marks a successful delete; onFailure sends false with the same spu list
        // and timing.
        OceanReporter.reportBooleanResult(data.spuVos, true, l);
        presenter.getView().onBusySelected();
        // A fixed resource string is shown, so the action text the caller passes in is not
        // displayed.
        ToastUtils2.showToastRes(R.string.retail_del_spu_success);
        // back to the first page before reloading
        presenter.pageNumber = 1;
        ((SelectableProductAdapter) presenter.listAdapter).refreshSelection(false, true);
        presenter.resetFindTimer();
        // The cast to SelectableProductAdapter above throws ClassCastException if listAdapter is
        // another type.
        presenter.getView().clearSelection();
    }

    @Override
    public final void onFailure(String message, StringResponse result) {
        if (PatchProxy.isSupport(new Object[]{message, result}, this, changeQuickRedirect, false, "b042f4b65ed7cf5fbd95bb9329154571", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message, result}, this, changeQuickRedirect, false, "b042f4b65ed7cf5fbd95bb9329154571");
            return;
        }
        long l = System.currentTimeMillis() - data.startTime;
        // Failure is timed the same way, so a reply at 2300 ms for a start at 2000 ms reports 300
        // with false.
        OceanReporter.reportBooleanResult(data.spuVos, false, l);
        presenter.getView().onBusySelected();
        // Failure leaves the page, selection and timer as they are.
        ToastUtils2.showToastRes(R.string.retail_del_spu_fail);
    }
}
