/*
 * Shows the slow-orders tab. It supplies OrderDataManager's slow-order stream, order type 13, a
 * fixed page identifier, and its own empty-view image and text, leaving loading and paging to
 * BaseDBOrderFragment.
 */
package com.sankuai.wme.order.view.proceed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.order.view.base.BaseDBOrderFragment;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

import rx.Observable;

/**
 * Tab fragment listing slow orders from OrderDataManager, using order type 13. It overrides neither
 * processOrders nor getPagingCallback, so the base class behaviour applies.
 */
public class OrderSlowFragment extends BaseDBOrderFragment {

    /**
     * Robust patch hook: while it is null, the PatchProxy checks below fall through to each
     * method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.trace("04f0590d7f200a17944fa808889f1c95");
    }

    @Override
    public final int getOrderType() {
        // Returns 13 where the new-orders tab returns 1.
        return 13;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "7f77ae78c438247be44badacb5cec467", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "7f77ae78c438247be44badacb5cec467");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Unlike the new-orders tab, this empty text stays fixed, because no poi observer replaces
        // it.
        setEmptyView(Paladin.trace(R.drawable.ic_order_empty_serven), getString(R.string.order_no_slow_orders));
    }

    @Override
    public final Observable<List<Order>> getOrderObservable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93db8b94e8b2899595a98ac8a7049e79", 4611686018427387904L)) {
            return (Observable<List<Order>>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93db8b94e8b2899595a98ac8a7049e79");
        }
        // Orders come straight from the slow-order stream with no extra tagging step, unlike the
        // new-orders tab's processOrders.
        return OrderDataManager.getInstance().getSlowOrders();
    }

    @Override
    @Nullable
    public final String getPageCid() {
        return "c_waimai_e_ueg2vu9i";
    }
}
