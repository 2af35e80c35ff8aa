/*
 * RecyclerView row holder that finds each child view of a refund or return row once, in its
 * constructor, and exposes them as public fields for a binder to fill. Each lookup is cast to its
 * field's type, so the inflated layout must use matching widget types for these ids or
 * construction fails with a ClassCastException. The constructor also sets up the nested product
 * list so it works inside the outer list.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.RetailCustomCountDownView;
import com.sankuai.meituan.retail.order.modules.order.widget.GridEntryView;
import com.sankuai.ixvoza.roodesign.widgets.button.BRooButton;

public final class RefundReturnViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Plain TextView, like the refund agree and reject buttons and the rider-position button.
     */
    public TextView btnExpressNumberCopy;
    /**
     * The return reject, return agree and only-refund buttons are `BRooButton`, so the layout must
     * use that widget for their ids.
     */
    public BRooButton btnOnlyRefund;
    public TextView btnRefundAgree;
    public TextView btnRefundReject;
    public BRooButton btnReturnAgree;
    public BRooButton btnReturnReject;
    public TextView btnViewRiderPosition;
    /**
     * Container view, held so the whole block can be shown or hidden at once.
     */
    public ConstraintLayout clReturnInfo;
    public TextView expressCompany;
    /**
     * `expressNumber` is the container, and `expressNumberValue` holds its text.
     */
    public ConstraintLayout expressNumber;
    public TextView expressNumberValue;
    public ImageView retailOrderReturnFeeIconTips;
    public TextView retailOrderReturnFreeTag;
    public ImageView retailOrderReturnTimeIconTips;
    public TextView returnAddress;
    /**
     * `returnMoney` is the container for the `returnMoneyKey` and `returnMoneyValue` pair.
     */
    public ConstraintLayout returnMoney;
    public TextView returnMoneyKey;
    public TextView returnMoneyValue;
    public TextView returnName;
    /**
     * `returnProduct` is the container for `returnProductKey` and the nested `rvProduct` list.
     */
    public ConstraintLayout returnProduct;
    public TextView returnProductKey;
    public TextView returnReason;
    /**
     * Nested list, configured at the end of the constructor.
     */
    public RecyclerView rvProduct;
    /**
     * Typed as `GridEntryView`, not RecyclerView, despite its prefix.
     */
    public GridEntryView rvReturnPic;
    /**
     * Container that holds `tvNumberSubmitCountDown`.
     */
    public ConstraintLayout submitNumber;
    public TextView tvCycle;
    public TextView tvDiffRefundDetail;
    public TextView tvPriceRule;
    /**
     * One of three `RetailCustomCountDownView` fields, with `tvReturnCountDown` and
     * `tvNumberSubmitCountDown`.
     */
    public RetailCustomCountDownView tvRefundCountDown;
    public TextView tvRefundReason;
    public TextView tvReturnAddress;
    public TextView tvReturnContact;
    public RetailCustomCountDownView tvReturnCountDown;
    public TextView tvReturnFee;
    public TextView tvReturnFeePre;
    public TextView tvReturnStyle;
    public TextView tvReturnTime;
    public TextView tvReturnTimePre;
    public TextView tvReturnTitle;
    public TextView tvSevenDayInfo;
    /**
     * Separate from `tvSevenDayInfo`, so refund and return rows can show this text in different
     * views.
     */
    public TextView tvSevenDayInfoForRefund;
    public TextView tvTime;
    public RetailCustomCountDownView tvNumberSubmitCountDown;
    /**
     * Typed as plain View, so any widget may stand at these ids.
     */
    public View viewLineBottom;
    public View viewLineTop;
    public View viewPoint;

    static {
        Paladin.record(-3554642108494339985L);
    }

    public RefundReturnViewHolder(View view) {
        // Must come first; `RecyclerView.ViewHolder` stores `view` as `itemView`.
        super(view);
        this.viewPoint = view.findViewById(R.id.view_point);
        this.viewLineTop = view.findViewById(R.id.view_line_top);
        this.viewLineBottom = view.findViewById(R.id.view_line_bottom);
        this.tvReturnTitle = (TextView) view.findViewById(R.id.tv_return_title);
        this.tvTime = (TextView) view.findViewById(R.id.tv_time);
        this.clReturnInfo = (ConstraintLayout) view.findViewById(R.id.cl_return_info);
        this.btnViewRiderPosition = (TextView) view.findViewById(R.id.btn_view_rider_position);
        this.btnRefundReject = (TextView) view.findViewById(R.id.btn_refund_reject);
        this.btnRefundAgree = (TextView) view.findViewById(R.id.btn_refund_agree);
        this.tvRefundCountDown = (RetailCustomCountDownView) view.findViewById(R.id.tv_refund_count_down);
        this.tvRefundReason = (TextView) view.findViewById(R.id.tv_refund_reason);
        this.returnMoney = (ConstraintLayout) view.findViewById(R.id.return_money);
        this.returnMoneyKey = (TextView) view.findViewById(R.id.return_money_key);
        this.returnMoneyValue = (TextView) view.findViewById(R.id.return_money_value);
        this.tvPriceRule = (TextView) view.findViewById(R.id.tv_price_rule);
        this.returnProduct = (ConstraintLayout) view.findViewById(R.id.return_product);
        this.returnProductKey = (TextView) view.findViewById(R.id.return_product_key);
        // Looked up here, but configured only after the other lookups.
        this.rvProduct = (RecyclerView) view.findViewById(R.id.rv_product);
        this.returnReason = (TextView) view.findViewById(R.id.return_reason);
        this.rvReturnPic = (GridEntryView) view.findViewById(R.id.rv_return_pic);
        this.btnReturnReject = (BRooButton) view.findViewById(R.id.btn_return_reject);
        this.btnReturnAgree = (BRooButton) view.findViewById(R.id.btn_return_agree);
        this.btnOnlyRefund = (BRooButton) view.findViewById(R.id.btn_only_refund);
        this.tvReturnCountDown = (RetailCustomCountDownView) view.findViewById(R.id.tv_return_count_down);
        this.returnAddress = (TextView) view.findViewById(R.id.return_address);
        this.returnName = (TextView) view.findViewById(R.id.return_name);
        this.expressCompany = (TextView) view.findViewById(R.id.express_company);
        this.expressNumber = (ConstraintLayout) view.findViewById(R.id.express_number);
        this.expressNumberValue = (TextView) view.findViewById(R.id.express_number_value);
        this.btnExpressNumberCopy = (TextView) view.findViewById(R.id.btn_express_number_copy);
        this.submitNumber = (ConstraintLayout) view.findViewById(R.id.submit_number);
        this.tvNumberSubmitCountDown = (RetailCustomCountDownView) view.findViewById(R.id.tv_number_submit_count_down);
        this.tvReturnStyle = (TextView) view.findViewById(R.id.tv_return_style);
        this.retailOrderReturnFreeTag = (TextView) view.findViewById(R.id.retail_order_return_free_tag);
        this.tvReturnTime = (TextView) view.findViewById(R.id.tv_return_time);
        this.tvReturnTimePre = (TextView) view.findViewById(R.id.tv_return_time_pre);
        this.retailOrderReturnTimeIconTips = (ImageView) view.findViewById(R.id.retail_order_return_time_icon_tips);
        this.tvReturnFeePre = (TextView) view.findViewById(R.id.tv_return_fee_pre);
        this.tvReturnFee = (TextView) view.findViewById(R.id.tv_return_fee);
        this.retailOrderReturnFeeIconTips = (ImageView) view.findViewById(R.id.retail_order_return_fee_icon_tips);
        this.tvReturnAddress = (TextView) view.findViewById(R.id.tv_return_address);
        this.tvReturnContact = (TextView) view.findViewById(R.id.tv_return_contact);
        this.tvCycle = (TextView) view.findViewById(R.id.tv_cycle);
        this.tvDiffRefundDetail = (TextView) view.findViewById(R.id.tv_diff_refund_detail);
        // The list's own size is treated as fixed, so changes to its items do not re-measure it.
        this.rvProduct.setHasFixedSize(true);
        // Scrolling is left to the outer list, so touches on products do not scroll this list by
        // itself.
        this.rvProduct.setNestedScrollingEnabled(false);
        // These lookups come after the list setup; the order does not matter because each reads
        // its own id.
        this.tvSevenDayInfo = (TextView) view.findViewById(R.id.tv_seven_day_info);
        this.tvSevenDayInfoForRefund = (TextView) view.findViewById(R.id.tv_seven_day_info_for_refund);
    }
}
