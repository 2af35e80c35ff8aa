/*
 * Binds and unbinds the two tip views of OrderAbnormalLogisticsFragment through ButterKnife.
 * inject looks up each view by resource id inside the given source object and stores it in the
 * fragment's public field, and reset sets both fields back to null. Before running its body, each
 * method asks PatchProxy whether a replacement is installed and, if one is, dispatches to it
 * instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderAbnormalLogisticsFragment$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderAbnormalLogisticsFragment$$ViewInjector() {
        // The constructor has no body of its own, so whatever PatchProxy reports, the only work
        // that can happen here is the dispatch below.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88786158d5cb2a9deda307b54b4c08b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88786158d5cb2a9deda307b54b4c08b9", new Class[0], Void.TYPE);
    }

    public static void inject(ButterKnife.Finder finder, OrderAbnormalLogisticsFragment orderAbnormalLogisticsFragment, Object obj) {
        if (PatchProxy.isSupport(new Object[]{finder, orderAbnormalLogisticsFragment, obj}, null, changeQuickRedirect, true, "cbbd154ca3eae0606c29c8dc4078814f", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, OrderAbnormalLogisticsFragment.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, orderAbnormalLogisticsFragment, obj}, null, changeQuickRedirect, true, "cbbd154ca3eae0606c29c8dc4078814f", new Class[]{ButterKnife.Finder.class, OrderAbnormalLogisticsFragment.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails with an error naming the quoted field when the id is absent, so
        // both ids must exist in whatever layout obj holds; tipContent is cast to TextView while
        // tipLayout stays a plain View.
        orderAbnormalLogisticsFragment.tipContent = (TextView) finder.findRequiredView(obj, R.id.tip_content, "field 'tipContent'");
        orderAbnormalLogisticsFragment.tipLayout = finder.findRequiredView(obj, R.id.tip_layout, "field 'tipLayout'");
    }

    public static void reset(OrderAbnormalLogisticsFragment orderAbnormalLogisticsFragment) {
        if (!PatchProxy.isSupport(new Object[]{orderAbnormalLogisticsFragment}, null, changeQuickRedirect, true, "8122eb89e80842b77ae8a3e2e51b7e41", 4611686018427387904L, new Class[]{OrderAbnormalLogisticsFragment.class}, Void.TYPE)) {
            // After this, any code that reads tipContent or tipLayout without a fresh inject gets
            // null.
            orderAbnormalLogisticsFragment.tipContent = null;
            orderAbnormalLogisticsFragment.tipLayout = null;
        } else {
            PatchProxy.accessDispatch(new Object[]{orderAbnormalLogisticsFragment}, null, changeQuickRedirect, true, "8122eb89e80842b77ae8a3e2e51b7e41", new Class[]{OrderAbnormalLogisticsFragment.class}, Void.TYPE);
        }
    }
}
