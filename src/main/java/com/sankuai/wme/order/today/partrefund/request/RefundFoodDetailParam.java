/*
 * Builds the record sent to the server for one refunded item by copying a Food's item id, food id
 * and selected count into private fields. The class has no setters or getters, so only the static
 * factory fills those fields.
 */
package com.sankuai.wme.order.today.partrefund.request;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Food;

import java.io.Serializable;

/**
 * 部分退传给服务器数据
 */
public class RefundFoodDetailParam implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int count;
    private long wmFoodId;
    private String itemId;

    static {
        b.a("eecaa9e932566a8f86ebbcdc9906db94");
    }

    /**
     * 根据退款列表中food食物数据，封装 退菜参数包含字段
     */
    public static RefundFoodDetailParam toRefundFoodDetailParam(Food detail) {
        Object[] os = {detail};
        ChangeQuickRedirect changeQuickRedirect = RefundFoodDetailParam.changeQuickRedirect;
        // If PatchProxy.isSupport returns true, the result of PatchProxy.accessDispatch is
        // returned in place of the code below.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "e566632433d426422c602fa91c1c4160",
                4611686018427387904L)) {
            return (RefundFoodDetailParam) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "e566632433d426422c602fa91c1c4160");
        }

        // A null Food gives a null result rather than an empty param, so code collecting these
        // into a list can receive nulls.
        if (detail == null) {
            return null;
        }

        RefundFoodDetailParam refundFoodDetailParam = new RefundFoodDetailParam();
        refundFoodDetailParam.itemId = detail.itemId;
        refundFoodDetailParam.wmFoodId = detail.id;
        // count is copied from selectedCount without checks; e.g. selectedCount 2 sends count 2,
        // and 0 or a negative value passes through unchanged.
        refundFoodDetailParam.count = detail.selectedCount;

        return refundFoodDetailParam;
    }

}
