/*
 * Keeps in memory, for the life of the process, the delivery type last committed for each order,
 * keyed by the order's view id. CampusDeliveryDialogHelper writes to it after a successful save.
 * UnionDeliveryHelper.getDeliveryPushType reads it and treats 0 as no stored choice.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class DeliveryTypeCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(254746225722603516L);
    }

    /**
     * A later save for the same view id replaces the earlier value, and nothing in this class
     * removes entries.
     */
    public static HashMap<Long, Integer> deliveryTypeByViewId = new HashMap<>();
    public static void saveDeliveryType(long viewId, int selectedType) {
        Object[] objArr = {new Long(viewId), new Integer(selectedType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "146ed1e661660ff4cd01f93911c24df7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "146ed1e661660ff4cd01f93911c24df7");
        } else {
            deliveryTypeByViewId.put(Long.valueOf(viewId), Integer.valueOf(selectedType));
        }
    }

    public static int getDeliveryType(long viewId) {
        Object[] objArr = {new Long(viewId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7daee493d0819c995c29e317b6760b91", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7daee493d0819c995c29e317b6760b91")).intValue();
        }
        Integer selectedType = deliveryTypeByViewId.get(Long.valueOf(viewId));
        // Unknown ids yield 0; for example, after saveDeliveryType(7, 501), getDeliveryType(7)
        // returns 501 and getDeliveryType(8) returns 0.
        return selectedType != null ? selectedType.intValue() : 0;
    }
}
