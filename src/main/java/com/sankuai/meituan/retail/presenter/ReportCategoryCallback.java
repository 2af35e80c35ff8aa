/*
 * Handles the outcome of a category report made by ReportCategoryPresenter and reads that
 * presenter's view. On a result it records API success. If the view or its activity is gone, it
 * records a jump failure and stops; otherwise it records jump success, shows a success toast and
 * routes to the category search page. onComplete records an API error and shows a failure toast.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback;
import com.sankuai.meituan.retail.util.sniffer.CategorySniffer;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ToastUtils2;

public final class ReportCategoryCallback implements PresenterCallback {
    public final ReportCategoryPresenter presenter;

    public ReportCategoryCallback(ReportCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(@NonNull Object data) {
        // The cast expects the use case to deliver an EmptyResponse2. Any other type throws
        // ClassCastException.
        handleResult((EmptyResponse2) data);
    }

    private void handleResult(@NonNull EmptyResponse2 response) {
        CategorySniffer.reportApiSuccess();
        // Navigation needs a live activity, so a missing view or activity ends the flow before the
        // toast and the route.
        if (presenter.view == null || presenter.view.getFragmentActivity() == null) {
            CategorySniffer.reportJumpFail();
            return;
        }
        CategorySniffer.reportJumpSuccess();
        ToastUtils2.showToastRes(R.string.retail_product_category_report_success);
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/commodity/category/search")
                .navigate(presenter.view.getFragmentActivity());
    }

    @Override
    public final void onComplete() {
        CategorySniffer.reportApiError();
        ToastUtils2.showToastRes(R.string.retail_product_category_report_fail);
    }
}
