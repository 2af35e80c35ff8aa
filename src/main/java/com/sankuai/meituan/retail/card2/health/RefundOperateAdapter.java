/*
 * Binds refund records to rows of a timeline list, one row per refund step, showing a dot, title,
 * time, amount, cycle number, refunded products, reason and pictures. onBindViewHolder casts each
 * holder and item, then shows or hides each section of the row based on which fields of the refund
 * record are filled. The public order field is read while binding, for the reason prefix, and
 * again when the price-rule link is tapped. Tapping the price-rule link opens a dialog, and
 * tapping the difference-detail link on weight refunds opens a detail list.
 */
package com.sankuai.meituan.retail.card2.health;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.refundreturn.RefundPicAdapter;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.RefundByWeightDialogHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.FormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class RefundOperateAdapter extends BaseViewHolderAdapter {

    static {
        Paladin.record(5151647080500157905L);
    }

    @Nullable
    public BaseOrderCard listener;
    public SimpleDateFormat dateFormat;
    public Order order;

    public RefundOperateAdapter() {
        // The pattern gives month, day, hour and minute with no year; the formatter uses the
        // device's default locale and time zone, and one instance is reused for every row.
        dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    }

    private void setOrder(Order order) {
        this.order = order;
    }

    private void setListener(@Nullable BaseOrderCard listener) {
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
        // The holder must come from onCreateViewHolder below and the item must be a RefundInfo or
        // null, or these casts throw ClassCastException.
        RefundDetailViewHolder viewHolder = (RefundDetailViewHolder) holder;
        final RefundInfo info = (RefundInfo) item;
        // A null record collapses the row and returns before any other view is touched, so the row
        // keeps whatever it showed before apart from its visibility.
        if (info == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        if (viewHolder.getAdapterPosition() == 0) {
            viewHolder.lineTop.setVisibility(View.GONE);
        } else {
            viewHolder.lineTop.setVisibility(View.VISIBLE);
        }

        // the last item has no bottom line and no extra bottom padding
        if (viewHolder.getAdapterPosition() == position - 1) {
            viewHolder.lineBottom.setVisibility(View.GONE);
            viewHolder.contentLayout.setPadding(0, 0, 0, 0);
        } else {
            viewHolder.lineBottom.setVisibility(View.VISIBLE);
            viewHolder.contentLayout.setPadding(0, 0, 0, DisplayUtil2.dpToPx(20.0F));
        }

        viewHolder.itemView.setVisibility(View.VISIBLE);
        viewHolder.viewPoint.setBackgroundResource(Paladin.trace(viewHolder.getAdapterPosition() == 0 ? R.drawable.retail_order_black_point : R.drawable.retail_order_grey_point));
        viewHolder.titleText.setTextColor(Color.parseColor(viewHolder.getAdapterPosition() == 0 ? "#222222" : "#666666"));
        viewHolder.titleText.setText(info.title);
        // The record time is in seconds and Date needs milliseconds; the L suffix makes the
        // product a long, so 1700000000 becomes 1700000000000 without int overflow.
        viewHolder.timeText.setText(dateFormat.format(new Date(info.time * 1000L)));

        boolean noFoodItems = CollectionUtils2.isEmpty(info.refundFoodItemInfolist);
        // The amount block is hidden only when the amount is zero and there are no products; a
        // zero amount with one product still shows the amount as "0.0" after the yuan prefix.
        if (NumberUtils.doubleEquals(info.money, 0.0) && noFoodItems) {
            viewHolder.moneyGroup.setVisibility(View.GONE);
        } else {
            viewHolder.moneyGroup.setVisibility(View.VISIBLE);
            viewHolder.moneyText.setText(FormatUtils.prefixYuan(String.valueOf(info.money)));
            viewHolder.priceRuleText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    FragmentActivity activity = ActivityFinder.findFragmentActivity(view.getContext());
                    if (activity == null) {
                        return;
                    }
                    // The order is read when the link is tapped, not when the row is bound.
                    OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_pgsxaaq7_mc",
                            order);
                    WmAlertDialog alertDialog = new WmAlertDialog.Builder(activity)
                            .setTitle("退款商品计价规则")
                            .setMessage(info.priceRule)
                            .setNegativeButton(view.getContext()
                                    .getString(R.string.retail_order_alert_i_know), null)
                            .create();
                    // With cancel turned off, the dialog closes only through its button.
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                }
            });
        }
        if (!TextUtils.isEmpty(info.mergeRefundCycleIndex)) {
            viewHolder.cycleText.setVisibility(View.VISIBLE);
            String cycle = "期数：" + info.mergeRefundCycleIndex;
            viewHolder.cycleText.setText(cycle);
        } else {
            viewHolder.cycleText.setVisibility(View.GONE);
        }

        if (noFoodItems) {
            viewHolder.productGroup.setVisibility(View.GONE);
        } else {
            viewHolder.productGroup.setVisibility(View.VISIBLE);
            // If the product list's adapter is not a DefaultMultiTypeAdapter, the block is shown
            // but its items are not updated.
            if (viewHolder.productList.getAdapter() instanceof DefaultMultiTypeAdapter) {
                DefaultMultiTypeAdapter adapter = (DefaultMultiTypeAdapter) viewHolder.productList.getAdapter();
                adapter.setItems(info.refundFoodItemInfolist);
            }
        }

        if (TextUtils.isEmpty(info.reason)) {
            viewHolder.reasonText.setVisibility(View.GONE);
        } else {
            viewHolder.reasonText.setVisibility(View.VISIBLE);

            String refundReason;
            // The reason gets the label prefix for cycle orders or refund status 2 or 3; for
            // example status 2 with reason A and reminder B shows the label, then A, a newline and
            // B, while status 1 on a plain order shows A, a newline and B.
            if (OrderUtils.isCycleOrder(order) || info.refundStatus == 2 || info.refundStatus == 3) {
                refundReason = "理由：";
            } else {
                refundReason = "";
            }
            refundReason += info.reason;
            if (!TextUtils.isEmpty(info.rejectRefundRemind)) {
                refundReason += "\n" + info.rejectRefundRemind;
            }
            viewHolder.reasonText.setText(refundReason);
        }
        if (CollectionUtils2.isEmpty(info.pictures)) {
            viewHolder.picList.setVisibility(View.GONE);
        } else {
            viewHolder.picList.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind, so pictures from a recycled row are replaced
            // rather than merged.
            final DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
            final RefundPicAdapter pictureAdapter = new RefundPicAdapter();
            // The item width is read from the list's current width at bind time.
            pictureAdapter.setItemWidth(viewHolder.picList.getWidth());
            pictureAdapter.addPictures(info.pictures);
            adapter.registerViewType(RefundInfo.RefundPicture.class, pictureAdapter);
            viewHolder.picList.setAdapter(adapter);
            adapter.setItems(info.pictures);
        }

        // Weight refunds show the difference-detail link in place of the price-rule link, so at
        // most one of the two links is visible at a time.
        if (info.isWeightRefund()) {
            viewHolder.diffDetailText.setVisibility(View.VISIBLE);
            viewHolder.priceRuleText.setVisibility(View.GONE);
            viewHolder.diffDetailText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    FragmentActivity activity = ActivityFinder.findFragmentActivity(view.getContext());
                    if (activity == null) {
                        return;
                    }
                    // The dialog gets the product list of the record captured at bind time.
                    RefundByWeightDialogHelper.showDetailListDialog(activity,
                            info.refundFoodItemInfolist);
                }
            });
        } else {
            viewHolder.diffDetailText.setVisibility(View.GONE);
            viewHolder.priceRuleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getLayout() {
        // onBindViewHolder relies on the views of this layout through RefundDetailViewHolder.
        return Paladin.trace(R.layout.retail_order_card_item_health_refund_operate);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        // Each item view is wrapped in a RefundDetailViewHolder, the type that onBindViewHolder
        // casts every holder to.
        return new RefundDetailViewHolder(itemView);
    }
}
