/*
 * Packs one Food from an order into a small Serializable object holding its item id, food id and
 * selected count, so those values can be passed on together.
 */
package com.sankuai.meituan.retail.card.footer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Food;

import java.io.Serializable;

public class RefundFoodDetailParam implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;
    public String itemId;
    public long wmFoodId;

    static {
        Paladin.record(-2451091088420762215L);
    }

    /**
     * A null food gives null; otherwise a new object is returned on every call with the three
     * values copied as they are now, so later changes to the Food's selectedCount don't reach it.
     */
    public static RefundFoodDetailParam toRefundFoodDetailParam(Food food) {
        Object[] objArr = {food};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same PatchProxy guard as above: a dispatched result is returned in place of the
        // conversion below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "24a0af96cbd249fb9ee0b4615ad6e296", 4611686018427387904L)) {
            return (RefundFoodDetailParam) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "24a0af96cbd249fb9ee0b4615ad6e296");
        } else if (food == null) {
            return null;
        } else {
            RefundFoodDetailParam refundFoodDetailParam = new RefundFoodDetailParam();
            refundFoodDetailParam.itemId = food.itemId;
            refundFoodDetailParam.wmFoodId = food.id;
            refundFoodDetailParam.count = food.selectedCount;
            return refundFoodDetailParam;
        }
    }
}
