/*
 * Keeps the tip popup in step with the tip strip whenever the strip's tip count changes, working
 * on the same TipListAdapter that TipPopupClickListener fills.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordersearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.tiplist.TipListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.tiplist.TipListCallbacks;

public final class TipSelectionAdapterListener implements TipListCallbacks.TipSelectionListener {

    public static ChangeQuickRedirect changeRedirect;
    private final OrderFindFragment fragment;
    private final TipListAdapter adapter;

    public TipSelectionAdapterListener(OrderFindFragment fragment, TipListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onTipCountChanged(int num) {
        if (PatchProxy.isSupport(new Object[]{num}, this, changeRedirect, false, "f158384ac572a1c91d4028df1c463aa1", 4611686018427387904L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeRedirect, false, "f158384ac572a1c91d4028df1c463aa1", new Class[]{Integer.TYPE}, void.class);
            return;
        }
        // A positive count refills the adapter with the strip's tips; zero or less hides the popup
        // if one was ever created. The strip view is updated in both cases.
        if (num > 0) {
            adapter.setTips(fragment.getTipListView().getTips());
        } else {
            if (fragment.getPopupHelper() != null) {
                fragment.getPopupHelper().hidePopup();
            }
        }
        fragment.getTipListView().updateView();
    }
}
