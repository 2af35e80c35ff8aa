/*
 * Handles the reply to a batch tag update request. On success it times the request from
 * data.startTime, reports that time with the spu list and reply data to OceanReporter, toasts the
 * action text, and resets the list to page one with selection refreshed, the find timer reset and
 * the view's selection cleared. On failure it only calls the view's onBusySelected and toasts the
 * message.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.BatchUpdateTagBean;
import com.sankuai.meituan.retail.domain.bean.ModifyCategorySpuData;
import com.sankuai.meituan.retail.domain.ocean.OceanReporter;
import com.sankuai.meituan.retail.domain.usecase.DataCallback;
import com.sankuai.meituan.retail.view.adapter.SelectableProductAdapter;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.ToastUtils2;

public final class BatchTagUpdateCallback implements DataCallback<BaseResponse<BatchUpdateTagBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductSortPresenter presenter;
    /**
     * Supplies spuVos and startTime for the report; the elapsed value is now minus startTime, so a
     * start of 1000 ms and a reply at 1450 ms gives 450.
     */
    public final ModifyCategorySpuData data;

    public BatchTagUpdateCallback(ProductSortPresenter presenter, ModifyCategorySpuData data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public final void onSuccess(String action, BaseResponse<BatchUpdateTagBean> result) {
        // When Robust holds a redirect for this method, the call goes there and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{action, result}, this, changeQuickRedirect, false, "a252a609bacc144c1e2837d507957798", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{action, result}, this, changeQuickRedirect, false, "a252a609bacc144c1e2837d507957798");
            return;
        }
        long l = System.currentTimeMillis() - data.startTime;
        OceanReporter.reportBatchUpdate(data.spuVos, result.data, l);
        presenter.getView().onBusySelected();
        // The toast text is the action string passed in; the reset that follows casts listAdapter
        // to SelectableProductAdapter, which throws ClassCastException if the presenter holds
        // another adapter type.
        ToastUtils2.showToast(action);
        // back to the first page before reloading
        presenter.pageNumber = 1;
        ((SelectableProductAdapter) presenter.listAdapter).refreshSelection(false, true);
        presenter.resetFindTimer();
        presenter.getView().clearSelection();
    }

    @Override
    public final void onFailure(String message, BaseResponse<BatchUpdateTagBean> result) {
        if (PatchProxy.isSupport(new Object[]{message, result}, this, changeQuickRedirect, false, "01883a5d4aba09c73172bc45ac2a1f44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message, result}, this, changeQuickRedirect, false, "01883a5d4aba09c73172bc45ac2a1f44");
            return;
        }
        // Unlike onSuccess, failure keeps the page number, selection and timer as they are and
        // sends nothing to OceanReporter.
        presenter.getView().onBusySelected();
        ToastUtils2.showToast(message);
    }
}
