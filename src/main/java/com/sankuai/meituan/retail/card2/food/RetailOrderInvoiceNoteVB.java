/*
 * Order card that shows an order's customer message, invoice title and wish in one layout, and
 * hides the whole card when all three are absent. bindView looks up the child views once and saves
 * the invoice block's original backgrounds and key text colour. These are restored whenever a
 * later order does not use the special invoice styling. bindOrderWithFlags and onOrderClick both
 * redraw the content through updateInvoiceNote. bindOrder hides the card for a fixed set of order
 * types. bindView has to run first, because updateInvoiceNote uses the fields it sets.
 */
package com.sankuai.meituan.retail.card2.food;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.text.TextResources;

/**
 * 留言和发票部分
 */
public final class RetailOrderInvoiceNoteVB extends BaseOrderCard {
    public FrameLayout customerMessageBlock;
    public TextView customerMessage;
    public LinearLayout invoiceBlock;
    public TextView invoiceTitle;
    public TextView invoiceKey;
    public FrameLayout wishMessageBlock;
    public TextView wishMessage;
    public TextView wishModifyTag;
    public TextView remarkModifyTag;
    /**
     * Saved from the inflated layout in bindView and put back whenever invoiceShowType is not 1,
     * so a recycled card does not keep the special styling of an earlier order.
     */
    private Drawable defaultInvoiceBlockBg;
    private Drawable defaultInvoiceKeyBg;
    private ColorStateList defaultInvoiceKeyColor;
    /**
     * Resolved once per instance. updateInvoiceNote uses gray for the three texts when the
     * inherited bound flag is true and black otherwise.
     */
    public final int grayColor = TextResources.getColor4(R.color.retail_order_color_gray_666666);
    public final int blackColor = TextResources.getColor4(R.color.retail_order_color_black_222222);

    @Override
    public final void bindView(View view) {
        super.bindView(view);
        customerMessageBlock = (FrameLayout) view.findViewById(R.id.ll_customer_message);
        customerMessage = (TextView) view.findViewById(R.id.tv_customer_message);
        invoiceBlock = (LinearLayout) view.findViewById(R.id.ll_customer_invoice);
        invoiceKey = (TextView) view.findViewById(R.id.tv_customer_invoice_key);
        invoiceTitle = (TextView) view.findViewById(R.id.tv_customer_invoice);
        wishMessageBlock = (FrameLayout) view.findViewById(R.id.wish_message_block);
        wishMessage = (TextView) view.findViewById(R.id.wish_message);
        wishModifyTag = (TextView) view.findViewById(R.id.wish_modify_tag);
        remarkModifyTag = (TextView) view.findViewById(R.id.remark_modify_tag);
        // Read before any order has changed the styling, so these hold the layout's own defaults.
        // Reading them after updateInvoiceNote could save the special styling instead.
        defaultInvoiceBlockBg = invoiceBlock.getBackground();
        defaultInvoiceKeyBg = invoiceKey.getBackground();
        defaultInvoiceKeyColor = invoiceKey.getTextColors();
    }

    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull Order order,
                                      boolean isEbai, boolean isUnitHide, int orderType) {
        // Context, the flags and orderType are ignored here, so the content depends only on the
        // order.
        updateInvoiceNote(order);
    }

    private void updateInvoiceNote(Order order) {
        // The card is hidden only when the message is empty, the invoice title is empty and there
        // is no wish. In that case the per-block visibilities below are left as they were.
        if (TextUtils.isEmpty(order.customer_message) && TextUtils.isEmpty(order.invoice_title) && !OrderActionUtils.hasWish(order)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);

            // The colour is set on every pass through this branch, so switching between bound and
            // unbound states recolours the texts on the next redraw.
            if (bound) {
                customerMessage.setTextColor(grayColor);
                invoiceTitle.setTextColor(grayColor);
                wishMessage.setTextColor(grayColor);
            } else {
                customerMessage.setTextColor(blackColor);
                invoiceTitle.setTextColor(blackColor);
                wishMessage.setTextColor(blackColor);
            }
            if (TextUtils.isEmpty(order.customer_message)) {
                customerMessageBlock.setVisibility(View.GONE);
            } else {
                customerMessage.setText(order.customer_message);
                customerMessageBlock.setVisibility(View.VISIBLE);
                // commonExtendAttr may be null; then the remark tag is hidden, as it is when
                // modifyRemark is false.
                if (order.commonExtendAttr != null && order.commonExtendAttr.modifyRemark) {
                    remarkModifyTag.setVisibility(View.VISIBLE);
                } else {
                    remarkModifyTag.setVisibility(View.GONE);
                }
            }

            if (TextUtils.isEmpty(order.invoice_title)) {
                invoiceBlock.setVisibility(View.GONE);
            } else {
                invoiceTitle.setText(order.invoice_title);
                invoiceBlock.setVisibility(View.VISIBLE);
            }

            if (!OrderActionUtils.hasWish(order)) {
                wishMessageBlock.setVisibility(View.GONE);
            } else {
                wishMessageBlock.setVisibility(View.VISIBLE);
                // Reads the wish text from commonExtendAttr only on the branch where hasWish
                // returned true.
                wishMessage.setText(order.commonExtendAttr.wish);
                // canModifyWish is consulted only when a wish is shown. Otherwise the wish block,
                // tag included, stays hidden.
                if (OrderActionUtils.canModifyWish(order)) {
                    wishModifyTag.setVisibility(View.VISIBLE);
                } else {
                    wishModifyTag.setVisibility(View.GONE);
                }
            }
            // Only the value 1 switches the invoice styling. Other values restore the default
            // backgrounds and key colour.
            if (order.invoiceShowType == 1) {
                invoiceBlock.setBackground(TextResources.getDrawable3(R.drawable.retail_order_invoice_layout_sqt_bg));
                invoiceKey.setBackground(TextResources.getDrawable3(R.drawable.retail_order_invoice_text_sqt_bg));
                invoiceKey.setTextColor(TextResources.getColor4(R.color.retail_order_color_gray_666666));
            } else {
                invoiceBlock.setBackground(defaultInvoiceBlockBg);
                invoiceKey.setBackground(defaultInvoiceKeyBg);
                invoiceKey.setTextColor(defaultInvoiceKeyColor);
            }
        }
    }

    @Override
    public final void bindOrder(Context context, @NonNull Order order, int orderType) {
        super.bindOrder(context, order, orderType);
        // Runs after the base bind so the hide overrides the visibility set there. For other order
        // types the visibility is left as set elsewhere.
        if (isHiddenType(orderType)) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onOrderClick(Context context, @NonNull Order order, int orderType) {
        super.onOrderClick(context, order, orderType);
        // Redraws after the base handling of the click, so the text colours follow the value of
        // bound at that point.
        updateInvoiceNote(order);
    }

    @Override
    public final int getType2() {
        // Layout inflated for this card. It must contain every id looked up in bindView, or the
        // casts and later calls fail.
        return R.layout.retail_order_item_invoice_note;
    }

    /**
     * True only for the seven listed order type codes. Any other value, including zero or a
     * negative one, returns false.
     */
    private boolean isHiddenType(int orderType) {
        return orderType == 7 || orderType == 12
                || orderType == 6 || orderType == 10 || orderType == 13
                || orderType == 9 || orderType == 11;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

}
