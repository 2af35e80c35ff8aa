/*
 * Renders one refunded product row for the nested product list of a refund detail row. getLayout
 * names the row layout, onCreateViewHolder wraps a row view in a holder that caches five text
 * views, and onBindViewHolder casts the holder and item and hands them to bindItem. bindItem
 * chooses between a plain price display and a proportional-refund display, depending on whether
 * the item has an additional description.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.wme.orderapi.bean.RefundInfo;

public final class RefundFoodAdapter extends BaseViewHolderAdapter {

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object object, int position) {
        // Both casts assume the holder came from createViewHolder and the item is a
        // RefundFoodItemInfo; anything else throws ClassCastException.
        RefundFoodViewHolder refundFoodViewHolder = (RefundFoodViewHolder) holder;
        RefundInfo.RefundFoodItemInfo itemInfo = (RefundInfo.RefundFoodItemInfo) object;
        bindItem(refundFoodViewHolder, itemInfo, position);
    }


    @Override
    public final int getLayout() {
        return R.layout.retail_order_refund_item;
    }

    @NonNull
    private RefundFoodViewHolder createViewHolder(View view) {
        return new RefundFoodViewHolder(view);
    }

    private void bindItem(@NonNull RefundFoodViewHolder viewHolder, RefundInfo.RefundFoodItemInfo itemInfo, int position) {
        // A null item hides the row instead of failing; the later VISIBLE call restores a holder
        // that was hidden for an earlier null item.
        if (itemInfo == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        viewHolder.itemView.setVisibility(View.VISIBLE);
        viewHolder.nameText.setText(itemInfo.food_name);
        // A count of 2 or more gets the first color and a count of 1 or below the second; for
        // example, count 3 takes the first branch.
        if (itemInfo.count > 1) {
            viewHolder.countText.setTextColor(Color.parseColor("#FF192D"));
        } else {
            viewHolder.countText.setTextColor(Color.parseColor("#666666"));
        }
        // Empty or null descriptions become "", so a recycled row never keeps the previous item's
        // text.
        viewHolder.countText.setText(TextUtils.isEmpty(itemInfo.foodRefundCountDesc) ? "" : itemInfo.foodRefundCountDesc);
        // Without additionalDesc, priceText shows the refund price and both proportional views are
        // hidden. With it, priceText shows the total price, and the refund price moves to
        // proportionalPriceText beside the description. Both branches set both visibilities, so
        // recycled rows stay consistent.
        if (TextUtils.isEmpty(itemInfo.additionalDesc)) {
            viewHolder.priceText.setText(TextUtils.isEmpty(itemInfo.foodRefundPriceDesc) ? "" : itemInfo.foodRefundPriceDesc);
            viewHolder.proportionalDescText.setVisibility(View.GONE);
            viewHolder.proportionalPriceText.setVisibility(View.GONE);
        } else {
            viewHolder.priceText.setText(TextUtils.isEmpty(itemInfo.foodTotalPriceDesc) ? "" : itemInfo.foodTotalPriceDesc);
            viewHolder.proportionalDescText.setText(itemInfo.additionalDesc);
            viewHolder.proportionalPriceText.setText(TextUtils.isEmpty(itemInfo.foodRefundPriceDesc) ? "" : itemInfo.foodRefundPriceDesc);
            viewHolder.proportionalDescText.setVisibility(View.VISIBLE);
            viewHolder.proportionalPriceText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the row's text views once, so bindItem only sets text, color and visibility.
     */
    static final class RefundFoodViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView countText;
        public TextView priceText;
        public TextView proportionalDescText;
        public TextView proportionalPriceText;

        public RefundFoodViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_name);
            countText = view.findViewById(R.id.tv_count);
            priceText = view.findViewById(R.id.tv_price);
            proportionalDescText = view.findViewById(R.id.tv_proportional_refund_description);
            proportionalPriceText = view.findViewById(R.id.tv_proportional_refund_price);
        }

    }
}
