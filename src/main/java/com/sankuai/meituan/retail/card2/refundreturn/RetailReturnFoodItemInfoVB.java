/*
 * Binder for one refunded item row: it supplies the layout, builds an RGDetailVH for it and fills
 * the row from a RefundInfo.RefundFoodItemInfo. The count is bold and formatted when more than one
 * unit is refunded, and otherwise shows a plain description. When an additional description is
 * present, the row shows the total price plus an extra line pairing that description with the
 * refund price.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.utils.text.TextResources;

public final class RetailReturnFoodItemInfoVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-260710247454197880L);
    }

    @Override
    public final int getLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5464bac389b5d5747526b47dc2d86b2", 4611686018427387904L)) {
            // A PatchProxy dispatch result is unboxed as the layout id in place of the local one.
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5464bac389b5d5747526b47dc2d86b2");
        }
        return Paladin.trace(R.layout.retail_order_adapter_return_food);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8230dbb9ed4d7b6823042772f327d4a2", 4611686018427387904L)) {
            return (RGDetailVH) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8230dbb9ed4d7b6823042772f327d4a2");
        }
        return new RGDetailVH(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, @NonNull Object item, int pos) {
        RGDetailVH viewHolder = (RGDetailVH) vh;
        // Items must be RefundFoodItemInfo; any other item type throws ClassCastException here.
        RefundInfo.RefundFoodItemInfo foodItemInfo = (RefundInfo.RefundFoodItemInfo) item;
        if (PatchProxy.isSupport(new Object[]{viewHolder, foodItemInfo, pos}, this, changeQuickRedirect, false, "625da4219985b35026f175c7815e948e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, foodItemInfo, pos}, this, changeQuickRedirect, false, "625da4219985b35026f175c7815e948e");
            return;
        }
        viewHolder.mName.setText(foodItemInfo.food_name);
        // Example: count 3 is formatted into the red count resource, parsed as HTML and shown
        // bold. For count 1 or less, the refund count description is shown in normal weight
        // instead.
        if (foodItemInfo.count > 1) {
            // Both branches set the typeface because holders are recycled, so a bold row would
            // otherwise stay bold.
            viewHolder.mCount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.mCount.setText(Html.fromHtml(TextResources.getFormattedString(R.string.retail_order_food_count_red, foodItemInfo.count)));
        } else {
            viewHolder.mCount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // A null or empty description becomes "", which clears text left over from a recycled
            // row.
            viewHolder.mCount.setText(TextUtils.isEmpty(foodItemInfo.foodRefundCountDesc) ? "" : foodItemInfo.foodRefundCountDesc);
        }
        // Without an additional description, the amount shows the refund price and both
        // proportional lines are hidden. With one, the amount shows the total price, and the
        // proportional lines show the description and the refund price.
        if (TextUtils.isEmpty(foodItemInfo.additionalDesc)) {
            viewHolder.mAmount.setText(TextUtils.isEmpty(foodItemInfo.foodRefundPriceDesc) ? "" : foodItemInfo.foodRefundPriceDesc);
            viewHolder.proportionalDes.setVisibility(View.GONE);
            viewHolder.proportionalPrice.setVisibility(View.GONE);
        } else {
            viewHolder.mAmount.setText(TextUtils.isEmpty(foodItemInfo.foodTotalPriceDesc) ? "" : foodItemInfo.foodTotalPriceDesc);
            viewHolder.proportionalDes.setText(foodItemInfo.additionalDesc);
            viewHolder.proportionalPrice.setText(TextUtils.isEmpty(foodItemInfo.foodRefundPriceDesc) ? "" : foodItemInfo.foodRefundPriceDesc);
            viewHolder.proportionalDes.setVisibility(View.VISIBLE);
            viewHolder.proportionalPrice.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Holder whose five text views are annotated with R2 ids; its companion _ViewBinding class
     * fills them from R ids.
     */
    public static class RGDetailVH extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R2.id.tv_refund_food_name)
        public TextView mName;
        @BindView(R2.id.tv_refund_food_count)
        public TextView mCount;
        @BindView(R2.id.tv_refund_food_amount)
        public TextView mAmount;
        @BindView(R2.id.tv_proportional_refund_description)
        public TextView proportionalDes;
        @BindView(R2.id.tv_proportional_refund_price)
        public TextView proportionalPrice;

        public RGDetailVH(View view) {
            super(view);
        }
    }
}
