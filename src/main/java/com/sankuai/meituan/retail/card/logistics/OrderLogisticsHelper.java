/*
 * Decides whether an order counts as self-delivered by combining four checks on the order and on
 * the store flags from PoiLicenseHelper. Any single check being true is enough.
 */
package com.sankuai.meituan.retail.card.logistics;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderLogisticsHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8143199755555535142L);
    }

    public static boolean needsSelfLogistics(Order order) {
        // When PatchProxy reports a redirect for this method, the redirected result is returned
        // and the checks below are skipped.
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "ddbbd0b1b4422003bd33ade668353522", 4611686018427387904L)) {
            return (Boolean) (PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "ddbbd0b1b4422003bd33ade668353522"));
        }
        // Each flag is computed before the final OR, with no short-circuit across flags, so
        // isChangeToSelfLogistics and hasDelivery run on every unpatched call. The order must be
        // non-null.
        boolean bc = (order.pickType == 1);
        // The logistics status is read only when the store lacks delivery and orderLogistics is
        // present. A null orderLogistics makes this flag false.
        boolean bcz = !PoiLicenseHelper.hasDelivery() && order.orderLogistics != null && order.orderLogistics.status.intValue() == -1;
        boolean bf = order.order_status < 4 && !PoiLicenseHelper.needsPreRestaurant();
        boolean po = order.isChangeToSelfLogistics();

        return bc || bcz || bf || po;
    }
}
