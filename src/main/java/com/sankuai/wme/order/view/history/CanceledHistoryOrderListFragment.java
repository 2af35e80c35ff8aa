/*
 * Lists a day's history orders with status 3 and page type 10, with the summary hidden and its own
 * empty-state icon; loading, paging and captcha handling all come from
 * AbstractHistoryOrderFragment.
 */
package com.sankuai.wme.order.view.history;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CanceledHistoryOrderListFragment extends AbstractHistoryOrderFragment {
    public static ChangeQuickRedirect quickRedirect5;

    static {
        b.a("33c8568e9894f95cc0d35558a9a2350a");
    }

    @Override
    public final int getPageType() {
        return 10;
    }

    @Override
    public final int getOrderStatus() {
        // Status 3 is sent as the order status of both the list request and the totals request.
        return 3;
    }

    @Override
    public final boolean isSummaryVisible() {
        return false;
    }

    @Override
    @Nullable
    public final String getPageCid() {
        return "c_waimai_e_vl4f0kd0";
    }

    @Override
    public final void showEmptyView() {

        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect5;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5fb92dc19891d52813d33c974d9c879c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5fb92dc19891d52813d33c974d9c879c");
        } else {
            // Same empty text as the status-0 list, but with a different icon.
            setEmptyView(b.a(R.drawable.ic_order_empty_nine), getString(R.string.empty_order));
        }
    }
}
