/*
 * Holds typed references to the widgets of one refund and return row, each looked up once from the
 * item view in the constructor, so code that binds a row can set text, visibility and listeners
 * without searching the view tree again. All fields are public and are assigned only in the
 * constructor shown here. Besides the lookups, the constructor sets the nested product list's size
 * and scrolling behaviour before any adapter can be attached.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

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

    static {
        // Runs once when the class is loaded, passing a fixed identifier to Paladin.record;
        // nothing else in this class refers to it.
        Paladin.record(9136424712981753021L);
    }

    /**
     * These three View fields, together with freeIntroTop and freeIntroContent, are stored without
     * a cast, so the layout may use any widget class for them; every other field is cast and
     * throws ClassCastException if the layout puts a different class at that id.
     */
    public View viewPoint;
    public View viewLineTop;
    public View viewLineBottom;
    public TextView returnTitle;
    public TextView time;
    public ConstraintLayout returnInfo;
    // 查看骑手位置
    public TextView viewRiderPosition;
    public TextView refundReject;
    public TextView refundAgree;
    /**
     * refundCountDown, returnCountDown and submitCountDown are three separate
     * RetailCustomCountDownView instances, each bound to its own id in a different block of the
     * row.
     */
    public RetailCustomCountDownView refundCountDown;
    public TextView refundReason;
    /**
     * returnInfo, returnMoney, returnProduct, expressNumber and submitNumber are the
     * ConstraintLayout containers of their blocks; their child texts are looked up from itemView,
     * not from the container.
     */
    public ConstraintLayout returnMoney;
    public TextView returnMoneyKey;
    public TextView returnMoneyValue;
    public TextView priceRule;
    public ConstraintLayout returnProduct;
    public TextView returnProductKey;
    /**
     * Nested list of returned products; its size and scrolling are configured at the end of the
     * constructor.
     */
    public RecyclerView productList;
    public TextView returnReason;
    public GridEntryView returnPics;
    public BRooButton returnReject;
    public BRooButton returnAgree;
    // 仅退款
    public BRooButton onlyRefund;
    public RetailCustomCountDownView returnCountDown;
    public TextView returnAddress;
    public TextView returnName;
    public TextView expressCompany;
    public ConstraintLayout expressNumber;
    public TextView expressNumberValue;
    public TextView expressNumberCopy;
    public ConstraintLayout submitNumber;
    public RetailCustomCountDownView submitCountDown;
    public TextView returnStyle;
    public TextView returnFreeTag;
    public TextView returnTime;
    public TextView returnTimePre;
    public ImageView returnTimeIcon;
    public TextView returnFee;
    public TextView returnFeePre;
    public ImageView returnFeeIcon;
    public TextView returnAddressText;
    public TextView returnContact;

    public View freeIntroTop;
    public View freeIntroContent;
    public ImageView freeIntroClose;
    public TextView freeIntroJump;
    public TextView cycle;
    public TextView diffRefundDetail;
    public TextView sevenDayInfo;
    public TextView sevenDayInfoForRefund;

    public RefundReturnViewHolder(View itemView) {
        // super keeps itemView as the holder's root, and every lookup below searches only this
        // row's hierarchy, so two rows never share a widget.
        super(itemView);
        // 退款信息
        viewPoint = itemView.findViewById(R.id.view_point);
        viewLineTop = itemView.findViewById(R.id.view_line_top);
        viewLineBottom = itemView.findViewById(R.id.view_line_bottom);
        returnTitle = (TextView) itemView.findViewById(R.id.tv_return_title);
        time = (TextView) itemView.findViewById(R.id.tv_time);
        returnInfo = (ConstraintLayout) itemView.findViewById(R.id.cl_return_info);
        viewRiderPosition = (TextView) itemView.findViewById(R.id.btn_view_rider_position);
        refundReject = (TextView) itemView.findViewById(R.id.btn_refund_reject);
        refundAgree = (TextView) itemView.findViewById(R.id.btn_refund_agree);
        refundCountDown = (RetailCustomCountDownView) itemView.findViewById(R.id.tv_refund_count_down);
        refundReason = (TextView) itemView.findViewById(R.id.tv_refund_reason);
        returnMoney = (ConstraintLayout) itemView.findViewById(R.id.return_money);
        returnMoneyKey = (TextView) itemView.findViewById(R.id.return_money_key);
        returnMoneyValue = (TextView) itemView.findViewById(R.id.return_money_value);
        priceRule = (TextView) itemView.findViewById(R.id.tv_price_rule);
        returnProduct = (ConstraintLayout) itemView.findViewById(R.id.return_product);
        returnProductKey = (TextView) itemView.findViewById(R.id.return_product_key);
        productList = (RecyclerView) itemView.findViewById(R.id.rv_product);
        returnReason = (TextView) itemView.findViewById(R.id.return_reason);
        returnPics = (GridEntryView) itemView.findViewById(R.id.rv_return_pic);
        returnReject = (BRooButton) itemView.findViewById(R.id.btn_return_reject);
        returnAgree = (BRooButton) itemView.findViewById(R.id.btn_return_agree);
        onlyRefund = (BRooButton) itemView.findViewById(R.id.btn_only_refund);
        returnCountDown = (RetailCustomCountDownView) itemView.findViewById(R.id.tv_return_count_down);
        returnAddress = (TextView) itemView.findViewById(R.id.return_address);
        returnName = (TextView) itemView.findViewById(R.id.return_name);
        expressCompany = (TextView) itemView.findViewById(R.id.express_company);
        expressNumber = (ConstraintLayout) itemView.findViewById(R.id.express_number);
        expressNumberValue = (TextView) itemView.findViewById(R.id.express_number_value);
        expressNumberCopy = (TextView) itemView.findViewById(R.id.btn_express_number_copy);
        submitNumber = (ConstraintLayout) itemView.findViewById(R.id.submit_number);
        submitCountDown = (RetailCustomCountDownView) itemView.findViewById(R.id.tv_number_submit_count_down);
        returnStyle = (TextView) itemView.findViewById(R.id.tv_return_style);
        returnFreeTag = (TextView) itemView.findViewById(R.id.retail_order_return_free_tag);
        returnTime = (TextView) itemView.findViewById(R.id.tv_return_time);
        returnTimePre = (TextView) itemView.findViewById(R.id.tv_return_time_pre);
        returnTimeIcon = (ImageView) itemView.findViewById(R.id.retail_order_return_time_icon_tips);
        returnFeePre = (TextView) itemView.findViewById(R.id.tv_return_fee_pre);
        returnFee = (TextView) itemView.findViewById(R.id.tv_return_fee);
        returnFeeIcon = (ImageView) itemView.findViewById(R.id.retail_order_return_fee_icon_tips);
        returnAddressText = (TextView) itemView.findViewById(R.id.tv_return_address);
        returnContact = (TextView) itemView.findViewById(R.id.tv_return_contact);

        freeIntroTop = itemView.findViewById(R.id.retail_order_return_free_intro_top);
        freeIntroContent = itemView.findViewById(R.id.retail_order_return_free_intro_content);
        freeIntroClose = (ImageView) itemView.findViewById(R.id.retail_order_return_free_intro_close);
        freeIntroJump = (TextView) itemView.findViewById(R.id.retail_order_return_free_intro_jump);
        cycle = (TextView) itemView.findViewById(R.id.tv_cycle);
        diffRefundDetail = (TextView) itemView.findViewById(R.id.tv_diff_refund_detail);
        // productList must be non-null here, or this line throws NullPointerException. A fixed
        // size tells RecyclerView that adapter changes do not alter its own dimensions, so it can
        // skip a full layout pass on updates.
        productList.setHasFixedSize(true);
        // Turning off nested scrolling leaves scroll gestures to the enclosing scrolling
        // container, so products scroll with the row instead of inside it.
        productList.setNestedScrollingEnabled(false);
        // sevenDayInfo and sevenDayInfoForRefund are separate widgets; looking them up after the
        // list setup changes nothing, since the lookups do not depend on it.
        sevenDayInfo = (TextView) itemView.findViewById(R.id.tv_seven_day_info);
    sevenDayInfoForRefund = (TextView) itemView.findViewById(R.id.tv_seven_day_info_for_refund);
    }
}
