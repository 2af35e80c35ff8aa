/*
 * Sends the business-stream adapter's load-more request to the owning fragment's
 * businessStreamHelper, and does nothing while that helper is null.
 */
package com.sankuai.meituan.retail.workbench.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.today.increase.ads.BusinessStreamAdapter;

public final class RetailNewOrderLoadMoreListener implements BusinessStreamAdapter.OnLoadMoreListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The helper is read from this fragment on each call, so a helper assigned after this listener
     * was built is still used.
     */
    public final RetailNewOrderFragment fragment;

    public RetailNewOrderLoadMoreListener(RetailNewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "abc1432e9bcc4e39d511b1b8c50f617d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "abc1432e9bcc4e39d511b1b8c50f617d");
        } else if (this.fragment.businessStreamHelper != null) {
            this.fragment.businessStreamHelper.loadMore();
        }
    }
}
