/*
 * Carries one refunded food line for the amount and apply requests, and converts a Food into that
 * form. Its fields are private with no accessors, so they are filled only by
 * toRefundFoodDetailParam and read when the builders serialise the collection to JSON.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Food;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

public class RefundFoodDetailParam implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long wmFoodId;
    private String itemId;
    private int count;

    public RefundFoodDetailParam() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "959856c277af283f1fe6d9bc45924863", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "959856c277af283f1fe6d9bc45924863", new Class[0], Void.TYPE);
        }
    }

    public static RefundFoodDetailParam toRefundFoodDetailParam(Food food) {
        Exist.consume(Exist.check() ? 1 : 0);
        // For this static method the patch is offered a null target and true as the static flag.
        if (PatchProxy.isSupport(new Object[]{food}, null, changeQuickRedirect, true, "81662211925d4bec4117b6daff392199", 4611686018427387904L, new Class[]{Food.class}, RefundFoodDetailParam.class)) {
            return (RefundFoodDetailParam) PatchProxy.accessDispatch(new Object[]{food}, null, changeQuickRedirect, true, "81662211925d4bec4117b6daff392199", new Class[]{Food.class}, RefundFoodDetailParam.class);
        } else if (food == null) {
            return null;
        } else {
            RefundFoodDetailParam param = new RefundFoodDetailParam();
            // Copies three values, e.g. a Food with id 101, itemId "A7" and selectedCount 2
            // becomes wmFoodId 101, itemId "A7", count 2.
            param.itemId = food.itemId;
            param.wmFoodId = food.id;
            param.count = food.selectedCount;
            return param;
        }
    }
}
