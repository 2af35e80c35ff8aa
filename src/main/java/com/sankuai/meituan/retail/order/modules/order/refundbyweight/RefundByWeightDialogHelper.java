/*
 * Opens RefundByWeightDialog in two forms: one order Food shown with the detail adapter, or a list
 * of refund item records converted to Food objects and shown with the image adapter. Both paths
 * set the Builder's public fields directly and call build(), which also shows the dialog. Neither
 * path passes a price, so the total is always summed from each Food's refund details. Null input
 * opens no dialog.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.adapter.RefundByWeightDetailDialogAdapter;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.adapter.RefundByWeightDetailDialogWithImageAdapter;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.RefundInfo;

import java.util.ArrayList;
import java.util.List;

public final class RefundByWeightDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7511479511623887050L);
    }

    /**
     * Shows one Food's refund breakdown; the item goes through setItem, which totals its
     * priceDiffDetail entries.
     */
    public static void showDetailDialog(Context context, Food food) {
        Object[] objArr = {context, food};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0f53434a18298edd84149de78313c798", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0f53434a18298edd84149de78313c798");
        } else if (food != null) {
            RefundByWeightDialog.Builder<Food> builder = new RefundByWeightDialog.Builder<>(context);
            builder.adapter = new RefundByWeightDetailDialogAdapter();
            builder.layoutId = Paladin.trace(R.layout.retail_order_dialog_refund_by_weight_detail);
            builder.item = food;
            builder.build();
        }
    }

    public static void showDetailListDialog(Context context, List<RefundInfo.RefundFoodItemInfo> list) {
        List<Food> foodList;
        Object[] objArr = {context, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8abe3d95d3f533a11253dc3a3a6bb2f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8abe3d95d3f533a11253dc3a3a6bb2f8");
        } else if (list != null) {
            // The conversion below repeats toFoodList's body, including its PatchProxy guard under
            // the same key.
            Object[] objArr2 = {list};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect3, true, "6c718d7de7afae6027bdc946b88424f6", 4611686018427387904L)) {
                foodList = (List) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect3, true, "6c718d7de7afae6027bdc946b88424f6");
            } else {
                foodList = new ArrayList<>();
                for (RefundInfo.RefundFoodItemInfo item : list) {
                    Food food = new Food();
                    // Price and count are stored as strings via String.valueOf, and the refund
                    // detail list is assigned rather than copied, so the record and the Food share
                    // it.
                    food.food_price = String.valueOf(item.food_price);
                    food.food_count = String.valueOf(item.count);
                    food.food_name = item.food_name;
                    food.food_pic_url = item.picUrl;
                    food.priceDiffDetail = item.priceDiffRefundList;
                    food.refundableDiffPrice = item.refundableDiffPrice;
                    foodList.add(food);
                }
            }
            RefundByWeightDialog.Builder<Food> builder = new RefundByWeightDialog.Builder<>(context);
            // This path uses the adapter with images, while the single-Food path uses the plain
            // detail adapter.
            builder.adapter = new RefundByWeightDetailDialogWithImageAdapter();
            builder.layoutId = Paladin.trace(R.layout.retail_order_dialog_refund_by_weight_detail);
            builder.items = foodList;
            builder.build();
        }
    }

    /**
     * Maps each refund item record to a new Food carrying its name, picture, price, count, refund
     * details and refundable amount, in list order; the list must be non-null.
     */
    private static List<Food> toFoodList(List<RefundInfo.RefundFoodItemInfo> itemList) {
        Object[] objArr = {itemList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6c718d7de7afae6027bdc946b88424f6", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6c718d7de7afae6027bdc946b88424f6");
        }
        List<Food> foodList = new ArrayList<>();
        for (RefundInfo.RefundFoodItemInfo item : itemList) {
            Food food = new Food();
            food.food_price = String.valueOf(item.food_price);
            food.food_count = String.valueOf(item.count);
            food.food_name = item.food_name;
            food.food_pic_url = item.picUrl;
            food.priceDiffDetail = item.priceDiffRefundList;
            food.refundableDiffPrice = item.refundableDiffPrice;
            foodList.add(food);
        }
        return foodList;
    }
}
