package com.sankuai.meituan.retail.card.logistics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustBitConfig;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.BaseCardViewHolder;
import com.sankuai.meituan.retail.card.compensate.CompensateUtils;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.baseui.widget.recycleview.RecyclerAdapter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.MoneyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

// Binds the logistics card of an order: delivery, fee and third-party courier parts.
public final class RetailOrderLogisticsViewBinder extends RecyclerAdapter<Order> {
    /**
     * Passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Must be set before showDeliveryDialog or bindThirdLogistics run, since both build dialogs or
     * read resources from it.
     */
    public Context context;
    /**
     * One instance per binder, shared by every holder and click listener.
     */
    private OrderBusiness orderBusiness = new OrderBusiness();
    private FullOrderBusiness fullOrderBusiness = new FullOrderBusiness();

    public class ViewHolder extends BaseCardViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        //修改第三方配送
        @BindView(R.id.logistic_input)
        public TextView thirdLogisticInput;

        @BindView(2131494875)
        public TextView selfView;
        @BindView(2131493366)
        public TextView deliveryView;
        @BindView(2131494146)
        public TextView logisticsCancelView;
        @BindView(2131494143)
        public View logisticSelf;
        @BindView(2131494493)
        public TextView realFee;
        @BindView(2131494127)
        public ImageView locationImg;
        @BindView(2131493299)
        public ImageView contactImg;
        @BindView(2131494212)
        public ImageView moreImg;
        @BindView(R.id.cdv_order_logistics_wait_time)
        public CustomCountUpView cdvOrderLogisticsWaitTime;
        @BindView(R.id.cl_action_layout)
        public ConstraintLayout mClActionLayout;
        @BindView(R.id.con_select_delivery_layout)
        public RelativeLayout mConSelectDeliveryLayout;
        @BindView(R.id.tv_failed_message)
        public TextView mTvFailedMessage;
        @BindView(R.id.tv_select_prompt)
        public TextView mTvSelectPrompt;
        @BindView(R.id.cl_pre_order_logistics_layout)
        public ConstraintLayout mClPreOrderLogisticsLayout;
        @BindView(R.id.ll_order_logistics_assign)
        public Group llOrderLogisticsAssign;
        @BindView(R.id.cl_order_logistics_layout)
        public ConstraintLayout mClOrderLogisticsLayout;
        @BindView(R.id.txt_order_logistics_status)
        public TextView txtOrderLogisticsStatus;
        @BindView(R.id.txt_order_logistics_time_new)
        public TextView txtOrderLogisticsTimeNew;
        @BindView(R.id.txt_logisitcs_status_desc)
        public TextView txtLogisitcsStatusDesc;
        @BindView(R.id.txt_logisitcs_preorder_status_desc)
        public TextView txtLogisticsPreOrderStatusDesc;
        @BindView(R.id.fee)
        public TextView fee;
        @BindView(R.id.realFeeTitle)
        public TextView realFeeTitle;
        @BindView(R.id.arrowRight)
        public TextView arrowRight;
        @BindView(R.id.confirm_send)
        public TextView confirmSend;
        @BindView(R.id.already_notice_s)
        public TextView alreadyNotice;
        @BindView(R.id.tv_prompt_content)
        public TextView mTvPromptContent;
        @BindView(R.id.union_delivery)
        public LinearLayout mLlUnionDeliveryLayout;
        @BindView(R.id.tv_union_logistics_status)
        public TextView mTvUnionLogisticsStatus;
        @BindView(R.id.tv_union_logistics_time)
        public TextView mTvUnionLogisticsTime;
        @BindView(R.id.tv_union_order_logistics)
        public TextView mTvUnionOrderLogistics;
        @BindView(R.id.tv_union_phone)
        public TextView mTvUnionPhone;
        @BindView(R.id.third_platform)
        public TextView thirdPlatform;
        @BindView(R.id.third_courier_name)
        public TextView thirdCourierName;
        @BindView(R.id.third_courier_phone)
        public TextView thirdCourierPhone;
        @BindView(R.id.cm_insure_time)
        public ImageView mIvInsureTime;
        @BindView(R.id.complain_rider)
        public TextView complainRider;
        @BindView(R.id.rate_for_rider_divider)
        public View rateForRiderDivider;
        @BindView(R.id.rateForRider)
        public View rateForRider;
        @BindView(R.id.tv_rate_for_rider)
        public TextView tvRateForRider;
        @BindView(R.id.rider_mobile_tv)
        public TextView riderMobileTV;

        @BindView(R.id.logisitcsTag)
        public TextView logisitcsTag;
        @BindView(R.id.before_logistic_minute)
        public TextView mBeforeLogisticMinute;

        public ViewHolder(View view) {
            super(view);
            // When PatchProxy supports a patch for this method, the call is dispatched to it and
            // the body is skipped. The same guard opens every method below.
            if (PatchProxy.isSupport(new Object[]{RetailOrderLogisticsViewBinder.this, view}, this, changeQuickRedirect, false, "7d725f896456cd720fc0fd97c2df7fbd", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailOrderLogisticsViewBinder.this, view}, this, changeQuickRedirect, false, "7d725f896456cd720fc0fd97c2df7fbd");
                return;
            }
            // Fills the @BindView fields, so none of them may be read before this call.
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bindData(Object obj, int index) {
            // obj must be an Order, or the cast throws ClassCastException. index is not used on
            // this path.
            Order order = (Order) obj;
            if (PatchProxy.isSupport(new Object[]{order, Integer.valueOf(index)},this,changeQuickRedirect,false,"0a956662a22b2c0b92c3fe73d5b11195",RobustBitConfig.DEFAULT_VALUE)){
                PatchProxy.accessDispatch(new Object[]{order, Integer.valueOf(index)},this,changeQuickRedirect,false,"0a956662a22b2c0b92c3fe73d5b11195");
            } else {
                bindOrder(this, order);
            }
        }

        private void bindOrderData(Order order, int index) {
            if (PatchProxy.isSupport(new Object[]{order, Integer.valueOf(index)}, this, changeQuickRedirect, false, "0a956662a22b2c0b92c3fe73d5b11195", RobustBitConfig.DEFAULT_VALUE)) {
                PatchProxy.accessDispatch(new Object[]{order, Integer.valueOf(index)}, this, changeQuickRedirect, false, "0a956662a22b2c0b92c3fe73d5b11195");
                return;
            }
            bindOrder(this, order);
        }
    }

    /**
     * time is in seconds and is multiplied by 1000 for Date, so 1500 becomes 1,500,000 ms. A null
     * time throws while unboxing inside the try and yields "--:--", as does any other failure.
     * Output uses the default time zone.
     */
    private String formatTime(Long time, boolean needDate) {
        if (PatchProxy.isSupport(new Object[]{time, Byte.valueOf(needDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a516ebfaf80ee16ad324e08affe7504b", RobustBitConfig.DEFAULT_VALUE)) {
            return (String) PatchProxy.accessDispatch(new Object[]{time, Byte.valueOf(needDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a516ebfaf80ee16ad324e08affe7504b");
        }
        // A new formatter is made on each call, so no SimpleDateFormat instance and its mutable
        // state are shared between calls.
        SimpleDateFormat formatter = needDate ? new SimpleDateFormat("MM-dd HH:mm") : new SimpleDateFormat("HH:mm");
        String tm;
        try {
            // time is given in seconds
            tm = formatter.format(new Date(time * 1000L));
        } catch (Exception e) {
            LogUtils.logException(e);
            tm = "--:--";
        }
        return tm;
    }

    /**
     * Needs context to be set. The item order fixes the indices: 0 cancels delivery and 1 queries
     * the price list. Both actions are blocked with a message while the store is closed.
     */
    private void showDeliveryDialog(final Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "29ba9bf0546611011625d5ccdfcfa76f", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "29ba9bf0546611011625d5ccdfcfa76f");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String[] items;
        items = new String[]{"取消配送", "查看费用"};

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // The closed-store check runs when an item is clicked, not when the dialog
                        // opens.
                        if (StoreCenterHelper.getInstance().isStoreClosed()) {
                            new AlertDialog.Builder(context)
                                    .setCancelable(true)
                                    .setMessage(context.getResources().getString(R.string.wmm_order_register_detail_is_in_closed))
                                    .setPositiveButton(R.string.ok, null).create().show();
                        }else{
                            new OrderListBusiness().cancellOrderLogistics(order.orderCode);
                        }
                        break;
                    case 1:
                        if (StoreCenterHelper.getInstance().isStoreClosed()) {
                            new AlertDialog.Builder(context)
                                    .setCancelable(true)
                                    .setMessage(context.getResources().getString(R.string.wmm_order_register_detail_is_in_closed))
                                    .setPositiveButton(R.string.ok, null).create().show();
                        }else {
                            orderBusiness.queryOrderLogisticsPriceList(order.orderCode);
                        }
                        break;
                    default:
                        if (StoreCenterHelper.getInstance().isStoreClosed()) {
                            new AlertDialog.Builder(context)
                                    .setCancelable(true)
                                    .setMessage(context.getResources().getString(R.string.wmm_order_register_detail_is_in_closed))
                                    .setPositiveButton(R.string.ok, null).create().show();
                        }
                        break;
                }
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Reads the state left by the last bind, so it is meaningful only after the holder has been
     * bound.
     */
    private boolean isDeliveryVisible(final ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "e02898858c93528016e00361af1b5f4f", RobustBitConfig.DEFAULT_VALUE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "e02898858c93528016e00361af1b5f4f");
        }
        return holder.deliveryView.getVisibility() == View.VISIBLE;
    }


    /**
     * Hides deliveryView along with the rest, so isDeliveryVisible returns false until something
     * shows it again.
     */
    private void hideDeliveryViews(final ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "7efaafd0b2ee8c5553a2ea891c987892", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "7efaafd0b2ee8c5553a2ea891c987892");
            return;
        }
        holder.selfView.setVisibility(View.GONE);
        holder.logisticSelf.setVisibility(View.GONE);
        holder.deliveryView.setVisibility(View.GONE);
        holder.logisticsCancelView.setVisibility(View.GONE);
        holder.locationImg.setVisibility(View.GONE);
        holder.contactImg.setVisibility(View.GONE);
        holder.moreImg.setVisibility(View.GONE);
    }

    /**
     * Resets the action, fee and third-party views to GONE. holder.fee is not touched here; only
     * refreshAddDeliverFee sets it.
     */
    private void hideActionViews(final ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "f9b53fd6e4abb8a42bbfddc3ca49cd0a", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "f9b53fd6e4abb8a42bbfddc3ca49cd0a");
            return;
        }
        holder.mClActionLayout.setVisibility(View.GONE);
        holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
        holder.mTvFailedMessage.setVisibility(View.GONE);
        holder.mClPreOrderLogisticsLayout.setVisibility(View.GONE);
        holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        holder.mClOrderLogisticsLayout.setVisibility(View.GONE);
        holder.mIvInsureTime.setVisibility(View.GONE);
        holder.thirdPlatform.setVisibility(View.GONE);
        holder.thirdCourierName.setVisibility(View.GONE);
        holder.thirdCourierPhone.setVisibility(View.GONE);

        holder.complainRider.setVisibility(View.GONE);
        holder.rateForRiderDivider.setVisibility(View.GONE);
        holder.realFeeTitle.setVisibility(View.GONE);
        holder.arrowRight.setVisibility(View.GONE);
        holder.realFee.setVisibility(View.GONE);

        holder.rateForRider.setVisibility(View.GONE);
        holder.tvRateForRider.setVisibility(View.GONE);
    }

    /**
     * Shows only the three containers. Their children keep whatever visibility was set elsewhere,
     * for example by hideActionViews.
     */
    private void showActionLayouts(final ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "50ac47c5532eb6625cfe41903d35ec30", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "50ac47c5532eb6625cfe41903d35ec30");
            return;
        }
        holder.mClActionLayout.setVisibility(View.VISIBLE);
        holder.mClPreOrderLogisticsLayout.setVisibility(View.VISIBLE);
        holder.mClOrderLogisticsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses one of three fee displays. The paid amount with the arrow shows only for zbType 1 in
     * a fee state. The tip fee shows only in a fee state when it is non-zero and either an admin
     * sees a non-zbType-1 order or the logistics is compensable or compensated. In every other
     * case the fee views are hidden and refreshAddDeliverFee decides on the add-tip entry.
     */
    private void bindRealFee(Order fullOrder, final ViewHolder holder, OrderLogistics orderLogistics) {
        if (PatchProxy.isSupport(new Object[]{fullOrder, holder, orderLogistics}, this, changeQuickRedirect, false, "37a95fed5ba1095711da683141a49ba7", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{fullOrder, holder, orderLogistics}, this, changeQuickRedirect, false, "37a95fed5ba1095711da683141a49ba7");
            return;
        }
        if (orderLogistics == null) {
            return;
        }
        // status must be non-null, since each == against an int literal unboxes it and would throw
        // a NullPointerException.
        Integer logisticsStatus = orderLogistics.status;
        boolean isAdmin = AccountHelper.isAdmin();
        // logistics states in which the fee is shown, unless the order is in status 9
        boolean inFeeState = (logisticsStatus == 10
                || logisticsStatus == 15
                || logisticsStatus == 20
                || logisticsStatus == 40
                || logisticsStatus == 200)
                && fullOrder.order_status != 9;
        boolean isMT = orderLogistics.zbType == 1;
        // Outside a fee state this branch is always taken, and the tip test below then fails on
        // its inFeeState term, so it ends in refreshAddDeliverFee.
        if (!isMT || !inFeeState) {
            if (!MoneyUtils.isZero(orderLogistics.tipFee) && (
                    (isAdmin && !isMT) || CompensateUtils.isCompensable(orderLogistics) || CompensateUtils.isCompensated(orderLogistics)) &&
                    inFeeState) {
                holder.realFeeTitle.setVisibility(View.VISIBLE);
                holder.realFee.setVisibility(View.VISIBLE);
                holder.realFeeTitle.setText(R.string.retail_order_logistics_tip_fee);
                holder.realFee.setText("￥" + MoneyUtils.format(orderLogistics.tipFee));
                holder.arrowRight.setVisibility(View.GONE);
            }else{
                // arrowRight is made visible only in the paid-amount branch.
                holder.realFeeTitle.setVisibility(View.GONE);
                holder.arrowRight.setVisibility(View.GONE);
                holder.realFee.setVisibility(View.GONE);
                refreshAddDeliverFee(fullOrder, holder);

            }
        } else {
            holder.realFeeTitle.setVisibility(View.VISIBLE);
            holder.realFee.setVisibility(View.VISIBLE);
            holder.realFeeTitle.setText(R.string.retail_order_real_fee);
            holder.realFee.setText("￥" + MoneyUtils.format(orderLogistics.payAmount));
            holder.arrowRight.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the tip entry only for logistics status 0 or 5. With status 0, a positive
     * delayPushSecond hides it even if a tip was already added.
     */
    private void refreshAddDeliverFee(Order order, ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{order, holder}, this, changeQuickRedirect, false, "a306350370cd483483719a4fe1aa846d", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{order, holder}, this, changeQuickRedirect, false, "a306350370cd483483719a4fe1aa846d");
            return;
        }

        if (order.orderLogistics != null) {
            int type = order.orderLogistics.status;
            // states in which a tip can still be added
            if (type==0||type==5) {
                if(type==0 && order.orderLogistics.delayPushSecond>0){
                    holder.fee.setVisibility(View.GONE);
                    return;
                } else if(order.orderLogistics != null && order.orderLogistics.tipFee>0d){
                    // The tip is shown with one decimal in the default locale, so 3 becomes "3.0".
                    holder.fee.setText(holder.fee.getContext().getString(R.string.retail_order_current_tip_fee,String.format("%.1f", order.orderLogistics.tipFee)));
                } else {
                    holder.fee.setText(R.string.retail_order_add_tip_fee);
                }
                holder.fee.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached when orderLogistics is missing and for any status other than 0 or 5.
        holder.fee.setVisibility(View.GONE);
    }

    private void bindThirdLogisticInput(final ViewHolder holder, final Order fullOrder) {
        if (PatchProxy.isSupport(new Object[]{holder, fullOrder}, this, changeQuickRedirect, false, "59269485df9d23a4e3ee0db7862698d4", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{holder, fullOrder}, this, changeQuickRedirect, false, "59269485df9d23a4e3ee0db7862698d4");
            return;
        }
        // The entry is hidden only when third logistics exists and forbids changing it. A null
        // thirdLogistics still shows the entry, in input mode.
        if (fullOrder.thirdLogistics!=null && !fullOrder.thirdLogistics.isAllowAlterType()) {
            holder.thirdLogisticInput.setVisibility(View.GONE);
        } else {
            holder.thirdLogisticInput.setVisibility(View.VISIBLE);
            // Computed once at bind time and captured by the listener. A rebind replaces the
            // listener, so the click action always matches the label shown.
            final boolean needInput = fullOrder.thirdLogistics == null || TextUtils.isEmpty(fullOrder.thirdLogistics.getCourierPhone());
            holder.thirdLogisticInput.setText(needInput ? R.string.retail_order_input_third_logistics : R.string.retail_order_modify_third_logistics);
            holder.thirdLogisticInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needInput) {
                        fullOrderBusiness.inputThirdLogistics(fullOrder.orderCode);
                    } else {
                        fullOrderBusiness.modifyThirdLogistics(fullOrder.orderCode);
                    }
                }
            });
        }
    }

    /**
     * Each row is set to GONE or VISIBLE on every call, because a recycled holder keeps the
     * visibility from the previous order.
     */
    private void bindThirdLogistics(final ViewHolder holder, final RetailThirdLogistics thirdLogistics) {
        if (PatchProxy.isSupport(new Object[]{holder, thirdLogistics}, this, changeQuickRedirect, false, "d42b823b1dca4629ee9563fc07ec7239", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{holder, thirdLogistics}, this, changeQuickRedirect, false, "d42b823b1dca4629ee9563fc07ec7239");
            return;
        }
        if (thirdLogistics == null) {
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                holder.thirdPlatform.setVisibility(View.GONE);
            } else {
                holder.thirdPlatform.setVisibility(View.VISIBLE);
                String content = String.format(context.getString(R.string.retail_order_third_platform), thirdLogistics.getLogisticsPlatformName());
                // The formatted string is parsed as HTML, so the resource may carry markup for
                // styling.
                holder.thirdPlatform.setText(Html.fromHtml(content));
            }

            if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                holder.thirdCourierName.setVisibility(View.GONE);
            } else {
                holder.thirdCourierName.setVisibility(View.VISIBLE);
                String content = String.format(context.getString(R.string.retail_order_third_courier_name), thirdLogistics.getCourierName());
                holder.thirdCourierName.setText(Html.fromHtml(content));
            }

            if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                holder.thirdCourierPhone.setVisibility(View.GONE);
            } else {
                holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                String content = String.format(context.getString(R.string.retail_order_third_courier_phone), thirdLogistics.getCourierPhone());
                holder.thirdCourierPhone.setText(Html.fromHtml(content));
            }
        }
    }

}
