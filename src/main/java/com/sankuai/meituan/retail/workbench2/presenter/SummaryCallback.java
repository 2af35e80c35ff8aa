/*
 * Updates a WorkbenchListPresenter's view with the outcome of a summary request: a delivered
 * result calls showSummary and completion calls showSummaryError, each on the presenter's view
 * cast to WorkbenchView. Each callback first asks PatchProxy whether a redirect applies for it
 * and, if so, hands its arguments to accessDispatch and skips its own body.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;

public final class SummaryCallback extends ModelCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WorkbenchListPresenter presenter;

    /**
     * host goes to ModelCallback. The presenter is kept so the view can be read when the callback
     * fires.
     */
    public SummaryCallback(WorkbenchListPresenter workbenchListPresenter, BasePresenter2 host) {
        super(host);
        this.presenter = workbenchListPresenter;
    }

    @Override
    public final void handleResult(@NonNull Object obj) {
        // The result contents are not read. Any handleResult shows the summary, and the view must
        // implement WorkbenchView.
        Object[] objArr = {(BasePresenter3.Response2) obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport is true the arguments in objArr go to accessDispatch and the method
        // returns before the view is touched; otherwise control falls through to showSummary.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f339f1af4d057ae292f7ef95712391e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f339f1af4d057ae292f7ef95712391e4");
            return;
        }
        ((WorkbenchListContract.WorkbenchView) this.presenter.view).showSummary();
    }

    private void onLoaded(@NonNull BasePresenter3.Response2 result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f339f1af4d057ae292f7ef95712391e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f339f1af4d057ae292f7ef95712391e4");
            return;
        }
        ((WorkbenchListContract.WorkbenchView) this.presenter.view).showSummary();
    }

    @Override
    public final void handleComplete() {
        // handleComplete has no arguments, so an empty array is what PatchProxy receives.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7bbdc933c2c93d51d27bb77fb892e38c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7bbdc933c2c93d51d27bb77fb892e38c");
            return;
        }
        ((WorkbenchListContract.WorkbenchView) this.presenter.view).showSummaryError();
    }
}
