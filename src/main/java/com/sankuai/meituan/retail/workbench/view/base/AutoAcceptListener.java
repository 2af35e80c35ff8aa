package com.sankuai.meituan.retail.workbench.view.base;

import com.sankuai.meituan.retail.workbench.presenter.RetailNewOrderContract;
import com.sankuai.wme.orderapi.autoaccept.AutoAcceptCallback;

import java.lang.ref.WeakReference;

/**
 * Auto-accept listener of the new-order page: every auto-accept result refreshes the page's accept
 * status. Holds the page weakly, so the manager's registration does not keep it alive.
 */
public final class AutoAcceptListener implements AutoAcceptCallback {
    public final WeakReference<RetailNewOrderContract.OrderView> viewRef;

    public AutoAcceptListener(RetailNewOrderContract.OrderView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public final void onAutoAccept(int result) {
        RetailNewOrderContract.OrderView view = viewRef.get();
        if (view != null) {
            view.refreshAcceptStatus();
        }
    }
}
