/*
 * Lists a day's history orders with status 0 and page type 12, with a filter the user can toggle.
 * Toggling inverts the filter state, reports one of two click events for the new state, stores and
 * applies it, and redraws the adapter. When the adapter is an OrderAdapter, a data-count listener
 * asks the paging loader for the next page whenever the adapter reports zero items.
 */
package com.sankuai.wme.order.view.history;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderBinderUtil;
import com.sankuai.wme.order.base.OnDataCountChangeListener;
import com.sankuai.wme.order.base.OrderAdapter;
import com.sankuai.wme.fragment.page.PagingLoader;

public class AllHistoryOrderListFragment extends AbstractHistoryOrderFragment {
    public static ChangeQuickRedirect quickRedirect4;

    static {
        b.a("35a7fde14bd14ffc0c7f4ba98c6ed5c7");
    }

    @Override
    public final int getPageType() {
        // The same 12 is passed to reportOrderTab in toggleOrderFilter, so keep the two in step.
        return 12;
    }

    /**
     * Status 0 is sent as the order status of both the list request and the totals request.
     */
    @Override
    public final int getOrderStatus() {
        return 0;
    }

    @Override
    public final boolean isFilterAvailable() {
        return true;
    }

    @Override
    @Nullable
    public final String getPageCid() {
        return "c_waimai_e_ssgj1npu";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {

        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect4;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "44b26ce173cc89fb84fb911a5a381070", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "44b26ce173cc89fb84fb911a5a381070");
            return;
        }
        super.onViewCreated(view, bundle);
        // The listener is set only when the adapter is an OrderAdapter; for any other adapter, no
        // automatic next-page load happens.
        if (orderAdapter instanceof OrderAdapter) {
            ((OrderAdapter) orderAdapter).setOnDataCountChangeListener(new OnDataCountChangeListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onCountChanged(int count) {

                    Object[] objArr = {Integer.valueOf(count)};
                    ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9b9297cb9221fa177dd909d6822a6fa6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9b9297cb9221fa177dd909d6822a6fa6");
                    } else if (count == 0) {
                        AllHistoryOrderListFragment.this.getPagingLoader().load(PagingLoader.PagingLoadType.LOAD_MORE);
                    }
                }
            });
        }
    }

    @Override
    public final void toggleOrderFilter() {

        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect4;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e1ca06cd448a01b517e3eea5d81a0342", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e1ca06cd448a01b517e3eea5d81a0342");
            return;
        }
        // The new state is the inverse of the current one, and it picks which of the two click
        // events is reported before the state is stored.
        boolean selected = !isFilterEnabled();
        if (selected) {
            OrderBinderUtil.reportOrderTab(getContext(), 12, "b_waimai_e_86jmu1jx_mc", "c_waimai_e_hwefx10v");
        } else {
            OrderBinderUtil.reportOrderTab(getContext(), 12, "b_waimai_e_6guona9z_mc", "c_waimai_e_hwefx10v");
        }
        // The state is stored, then the filter is applied, then the adapter is redrawn, so the
        // redraw reflects the new filter.
        setFilterEnabled(selected);
        applyFilter(selected);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showEmptyView() {

        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect4;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2b8d194749dfef93f6162461b6676c32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2b8d194749dfef93f6162461b6676c32");
            return;
        }
        // Icon and text shown while the list has no orders.
        setEmptyView(b.a(R.drawable.ic_order_empty_eight), getString(R.string.empty_order));
    }
}
