/*
 * Sends product-list analytics events through AnalyticsHelper, with one static method per event.
 * Each method builds an event by its id, adds parameters derived from its arguments, and sends it
 * as a click. Every method first asks PatchProxy whether a patch replaces it; if one does, the
 * call goes to the patch and the method sends nothing itself.
 */
package com.sankuai.meituan.retail.util.product.list;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.food.util.SaleTimeUtil;
import com.sankuai.meituan.retail.product.model.TagValue;

public final class ProductListTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7549390920546670302L);
    }

    public static void trackAuditStatus(int i) {
        // Defaults to 1, so unlisted states such as 2 or 5 report the same code as -1.
        int i2 = 1;
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1c7c057ab69b9ddefb8aa3db5c9fdc6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1c7c057ab69b9ddefb8aa3db5c9fdc6b");
            return;
        }
        // Maps audit states -1, 0, 1, 3 and 6 to codes 1 to 5 in that order; for example, state 3
        // sends status 4.
        switch (i) {
            case -1:
                i2 = 1;
                break;
            case 0:
                i2 = 2;
                break;
            case 1:
                i2 = 3;
                break;
            case 3:
                i2 = 4;
                break;
            case 6:
                i2 = 5;
                break;
        }
        AnalyticsHelper.createBuilder("b_4737p4b4").addParam("status", Integer.valueOf(i2)).sendClick();
    }

    public static void trackSpuCategory(TagValue tagValue) {
        // Set to 1 when the tag is at level 1, otherwise 0.
        int i = 1;
        Object[] objArr = {tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "821c5fe95747b210ec7354b928268612", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "821c5fe95747b210ec7354b928268612");
            return;
        }
        // tagValue must be non-null, because its level is read at once.
        if (tagValue.level != 1) {
            i = 0;
        }
        // A level-1 tag with id 7 sends category1 7 and category2 -1. A level-2 tag with id 9 and
        // parentId 7 sends 7 and 9. A level-0 tag sends its own id in both slots.
        long j = (i != 0 || tagValue.level == 0) ? tagValue.id : tagValue.parentId;
        // -1 in category2_id appears only in the level-1 case; every other level reuses the tag's
        // own id.
        long j2 = i != 0 ? -1L : tagValue.id;
        AnalyticsHelper.createBuilder("b_gcx69kx5").addParam("spu_level", SaleTimeUtil.getSpuLevel(tagValue)).addParam("category1_id", Long.valueOf(j)).addParam("category2_id", Long.valueOf(j2)).sendClick();
    }

    public static void trackPageShow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "23386c9e0a79102b5500d0ae07381039", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "23386c9e0a79102b5500d0ae07381039");
        } else {
            // Events without parameters send only their id.
            AnalyticsHelper.createBuilder("b_kn1mphhe").sendClick();
        }
    }

    public static void trackPageClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7cfa409d3e06fa50dfe503c75fd78c88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7cfa409d3e06fa50dfe503c75fd78c88");
        } else {
            AnalyticsHelper.createBuilder("b_as2vwiot").sendClick();
        }
    }

    public static void trackBatchAction() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3f953bd66c50058b5916ababc9053735", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3f953bd66c50058b5916ababc9053735");
        } else {
            AnalyticsHelper.createBuilder("b_ezh791na").sendClick();
        }
    }

    public static void trackSpuClick(long j, int i, int i2) {
        Object[] objArr = {new Long(j), new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9549b8f94fc8d53872a9d2ec01c12d4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9549b8f94fc8d53872a9d2ec01c12d4a");
        } else {
            // Only this event builds with two ids; spu_id, tab_id and index are passed through
            // unchanged.
            AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_0zpkzyxp").addParam("spu_id", Long.valueOf(j)).addParam("tab_id", Integer.valueOf(i)).addParam("index", Integer.valueOf(i2)).sendClick();
        }
    }

    public static void trackExpose() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bd9c9158f8a6c2ec0b7b8a8d5163652e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bd9c9158f8a6c2ec0b7b8a8d5163652e");
        } else {
            AnalyticsHelper.createBuilder("b_iic3hgz9").sendClick();
        }
    }
}
