/*
 * Shows refund food items as list rows built from the retail_order_adapter_refund_food layout.
 * onCreateViewHolder wraps each row view in an RGDetailVH, and onBindViewHolder fills its three
 * TextViews from a RefundFoodItemInfo. Every row shows the food name. The row at position 1 hides
 * the count and amount, and all other rows show the refund count and price descriptions.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.wme.orderapi.bean.RefundInfo;

public final class RetailRGFoodItemInfoVB extends BaseViewHolderAdapter<RefundInfo.RefundFoodItemInfo, RetailRGFoodItemInfoVB.RGDetailVH> {
    static {
        Paladin.record(-2138034643331665149L);
    }

    @Override
    public int getLayout() {
        return Paladin.trace(R.layout.retail_order_adapter_refund_food);
    }

    @NonNull
    @Override
    public RGDetailVH onCreateViewHolder(View itemView) {
        return new RGDetailVH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RGDetailVH viewHolder, RefundInfo.RefundFoodItemInfo item, int position) {
        viewHolder.mName.setText(item.food_name);
        // Visibility is set for every position, not only position 1, so a reused row view never
        // keeps the GONE state of a row it showed before.
        viewHolder.mCount.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        viewHolder.mAmount.setVisibility(position == 1 ? View.GONE : View.VISIBLE);

        // Position 1 skips the text update because both views were just hidden.
        if (position != 1) {
            // A null or empty description is shown as an empty string.
            viewHolder.mCount.setText(TextUtils.isEmpty(item.foodRefundCountDesc) ? "" : item.foodRefundCountDesc);
            viewHolder.mAmount.setText(TextUtils.isEmpty(item.foodRefundPriceDesc) ? "" : item.foodRefundPriceDesc);
        }
    }

    /**
     * mName, mCount and mAmount must be bound to views before onBindViewHolder runs, or its
     * setText and setVisibility calls throw NullPointerException.
     */
    public static class RGDetailVH extends BaseViewHolder2 {

        @BindView(R.id.tv_refund_food_name)
        public TextView mName;
        @BindView(R.id.tv_refund_food_count)
        public TextView mCount;
        @BindView(R.id.tv_refund_food_amount)
        public TextView mAmount;

        public RGDetailVH(View view) {
            super(view);
        }
    }
}
