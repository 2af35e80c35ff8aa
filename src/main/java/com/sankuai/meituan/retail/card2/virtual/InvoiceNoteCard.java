/*
 * Card that shows an order's customer message and invoice title, each in its own row, and hides
 * itself when both are empty. bindView must run first to look up both rows and their text views.
 * bindOrderWithFlags and onOrderClick then redraw the card from the order. bindOrder hides the
 * card for a fixed set of status codes. Text is gray when the base card's bound flag is set and
 * black otherwise.
 */
package com.sankuai.meituan.retail.card2.virtual;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.text.TextResourceUtils;

public final class InvoiceNoteCard extends BaseOrderCard {
    static {
        Paladin.record(-8127787818909846946L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView customerMessageView;
    public TextView invoiceView;
    public LinearLayout customerMessageLayout;
    /**
     * Both colors are resolved once, when each card instance is created, not on every redraw.
     */
    public final int grayColor = TextResourceUtils.getColor(R.color.retail_order_color_gray_666666);
    public LinearLayout invoiceLayout;
    public final int blackColor = TextResourceUtils.getColor(R.color.retail_order_color_black_222222);

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void bindView(View view) {
        super.bindView(view);
        // These lookups depend on the layout from getType2 having these ids; a missing id leaves a
        // field null, and updateNoteVisibility would then throw.
        customerMessageLayout = (LinearLayout) view.findViewById(R.id.ll_customer_message);
        customerMessageView = (TextView) view.findViewById(R.id.tv_customer_message);
        invoiceLayout = (LinearLayout) view.findViewById(R.id.ll_customer_invoice);
        invoiceView = (TextView) view.findViewById(R.id.tv_customer_invoice);
    }

    @Override
    public final int getType2() {
        // Returns the layout resource id, passed through Paladin.trace.
        return Paladin.trace(R.layout.retail_order_virtual_item_invoice_note);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull Order order, boolean bound, boolean overTimeDelivery, int renderingStrategy) {
        // Redraws from the order alone.
        updateNoteVisibility(order);
    }

    @Override
    public final void bindOrder(Context context, @NonNull Order order, int orderStatus) {
        super.bindOrder(context, order, orderStatus);
        // The base bind runs first; statuses in isHiddenStatus then force the card to GONE, and
        // other statuses leave visibility as earlier code set it.
        if (isHiddenStatus(orderStatus)) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onOrderClick(Context context, @NonNull Order order, int orderStatus) {
        super.onOrderClick(context, order, orderStatus);
        // Repeats the same redraw as bindOrderWithFlags, after the base click handling.
        updateNoteVisibility(order);
    }

    private void updateNoteVisibility(Order order) {
        // If both fields are empty, the card is hidden and the method returns before any color or
        // text is set. Example: message "no onions" with an empty invoice title shows the card
        // with only the message row.
        if (TextUtils.isEmpty(order.customer_message)
                && TextUtils.isEmpty(order.invoice_title)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        // bound is not a parameter here; it is read from the base card at the time of the call.
        if (bound) {
            customerMessageView.setTextColor(grayColor);
            invoiceView.setTextColor(grayColor);
        } else {
            customerMessageView.setTextColor(blackColor);
            invoiceView.setTextColor(blackColor);
        }
        // Each row is toggled on its own, so an empty field only hides its row and never clears
        // the text left from an earlier order.
        if (TextUtils.isEmpty(order.customer_message)) {
            customerMessageLayout.setVisibility(View.GONE);
        } else {
            customerMessageView.setText(order.customer_message);
            customerMessageLayout.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(order.invoice_title)) {
            invoiceLayout.setVisibility(View.GONE);
        } else {
            invoiceView.setText(order.invoice_title);
            invoiceLayout.setVisibility(View.VISIBLE);
        }
    }

    // Order statuses for which the note block is hidden
    private boolean isHiddenStatus(int orderStatus) {
        // True for seven literal status codes; any other value, including codes not listed, keeps
        // the card.
        return orderStatus == 7 ||
                orderStatus == 12 ||
                orderStatus == 6 ||
                orderStatus == 10 ||
                orderStatus == 13 ||
                orderStatus == 9 ||
                orderStatus == 11;
    }
}
