package com.meituan.banma.errand.quickpublish.ui;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.banma.errand.quickpublish.model.OrderEditor;

import java.util.ArrayList;

/**
 * The rows of RelatedQuickOrderListActivity: one row per related errand order with its source number, the
 * receiver's address and contact, and the goods; tapping a row opens that order's detail.
 */
public class RelatedQuickOrderAdapter extends RecyclerView.Adapter<RelatedQuickOrderAdapter.OrderViewHolder> {
    private final ArrayList<RelatedQuickOrderListActivity.IntentData> orders;

    public RelatedQuickOrderAdapter(ArrayList<RelatedQuickOrderListActivity.IntentData> orders) {
        this.orders = orders;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OrderViewHolder(row);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        final RelatedQuickOrderListActivity.IntentData order = orders.get(position);
        holder.title.setText(TextUtils.isEmpty(order.sourceSeq) ? order.orderId : "#" + order.sourceSeq);
        holder.address.setText(order.address);
        String phone = TextUtils.isEmpty(order.privacyPhone) ? order.phone : order.privacyPhone;
        holder.contact.setText((order.contactName == null ? "" : order.contactName) + " " + (phone == null ? "" : phone));
        holder.goods.setText(order.goodTypeName + " " + order.goodsWeight + "kg");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderEditor.openOrderDetail(v.getContext(), order.orderId, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView address;
        final TextView contact;
        final TextView goods;

        OrderViewHolder(LinearLayout row) {
            super(row);
            title = addLine(row);
            address = addLine(row);
            contact = addLine(row);
            goods = addLine(row);
        }

        private static TextView addLine(LinearLayout row) {
            TextView line = new TextView(row.getContext());
            row.addView(line);
            return line;
        }
    }
}
