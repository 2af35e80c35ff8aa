package com.sankuai.meituan.retail.card.logistics;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.compensate.CompensateUtils;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.widget.recycleview.RecyclerAdapter;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

/**
 * <p>Description: 订单跟踪面板 </p>
 */
public final class RetailOrderLogisticsViewBinder extends RecyclerAdapter<Order> {

    public Context context;

    /**
     * An empty time hides only the time view. The status text is always set and shown, even when
     * empty.
     */
    private void bindTimeAndStatus(ViewHolder holder, String time, String status) {
        if (StringUtils2.isEmpty(time)) {
            holder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
        } else {
            holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            holder.txtOrderLogisticsTimeNew.setText(time);
        }
        holder.txtOrderLogisticsStatus.setText(status);
        holder.txtOrderLogisticsStatus.setVisibility(View.VISIBLE);
    }

    /**
     * This is the only helper here that hides the status view as well as the time.
     */
    private void hideTimeAndStatus(ViewHolder holder) {
        holder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
        holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
    }

    /**
     * A deliveryWaitTime of -1 means no wait time. Any other value, including 0, shows the
     * countdown and starts it from that value.
     */
    private void bindWaitTime(ViewHolder holder, long deliveryWaitTime, boolean isPreOrder) {
        if (deliveryWaitTime != -1) {
            holder.cdvOrderLogisticsWaitTime.setVisibility(View.VISIBLE);
            holder.cdvOrderLogisticsWaitTime.setPrefix(context.getString(R.string.retail_order_logistic_wait));
            // The countdown is reset each bind because holders are reused across orders.
            holder.cdvOrderLogisticsWaitTime.setFormat(0);
            holder.cdvOrderLogisticsWaitTime.setShowType(0);
            holder.cdvOrderLogisticsWaitTime.startCountDown(deliveryWaitTime);
        } else {
            // Stop the countdown as well as hiding it, so a reused holder does not keep ticking
            // for an earlier order.
            holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
            holder.cdvOrderLogisticsWaitTime.stopCountDown();
            // Pre-orders keep their status description as it is. It is hidden only for normal
            // orders.
            if (!isPreOrder) {
                holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据商家身份（混合或纯外卖），获取骑手类型名称
     * @param logistics 配送信息
     * @return 骑手类型名称
     */
    private String getRiderTypeName(OrderLogistics logistics) {
        // The dispatcher's typeName is used only for a hybrid-logistics POI with a non-empty name.
        // Every other case, including no current POI, gets the generic rider string.
        PoiInfo curPoi = AccountManager2.getInstance().getCurrentPoi();
        if (curPoi != null && curPoi.isHybridLogistic() && logistics != null && logistics.dispatcher != null && !TextUtils.isEmpty(logistics.dispatcher.typeName)) {
            return logistics.dispatcher.typeName;
        } else {
            return context.getResources().getString(R.string.retail_order_normal_rider_type);
        }
    }

    /**
     * A missing holder or tag view makes this a no-op.
     */
    private void bindLogisticsTag(ViewHolder holder, String typeName, boolean visible) {
        if (holder == null || holder.logisitcsTag == null) {
            return;
        }
        if (visible) {
            holder.logisitcsTag.setText(typeName);
            holder.logisitcsTag.setVisibility(View.VISIBLE);
        } else {
            holder.logisitcsTag.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a reused view cannot show an earlier rider
            // type.
            holder.logisitcsTag.setText("");
        }
    }

    /**
     * order.orderLogistics must not be null, because it is dereferenced without a check.
     */
    private void bindDispatcherInfo(ViewHolder holder, final Order order) {
        final OrderLogistics logistics = order.orderLogistics;
        if (logistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
            bindLogisticsTag(holder, getRiderTypeName(logistics), true);
        }
        updateContactVisibility(holder, logistics);
    }

    private void bindArrivedStatus(ViewHolder holder, final Order order) {
        final OrderLogistics logistics = order.orderLogistics;
        if (logistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
            bindLogisticsTag(holder, getRiderTypeName(logistics), true);
            bindTimeAndStatus(holder, formatTime(logistics.arrivePoiTime, false), context.getString(R.string.retail_order_status_rider_arrived));
        }
        updateContactVisibility(holder, logistics);
    }

    private void bindDeliveryStatus(ViewHolder holder, final Order order, boolean showQSLogistics) {
        final OrderLogistics logistics = order.orderLogistics;
        if (logistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
            bindLogisticsTag(holder, getRiderTypeName(logistics), true);
        }
        // A merchant-delivered order shows the merchant's own send message instead of rider
        // pickup, unless showQSLogistics forces the rider view.
        if (CompensateUtils.isPoiSelfDelivered(logistics) && !showQSLogistics) {
            String msg = TextFormatUtils.getString(R.string.retail_order_send_food);
            String deliveryTime;
            // type 101: delivered by a third-party logistics partner
            if (logistics.type == 101 && order.thirdLogistics != null) {
                // For type 101, the time comes from the third-party record as a ready-made string
                // rather than from selfDeliveryTime.
                deliveryTime = order.thirdLogistics.getDeliverTime();
            } else {
                deliveryTime = formatTime(logistics.selfDeliveryTime, false);
            }
            if (TextUtils.isEmpty(deliveryTime)) {
                holder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
            } else {
                // The line reads "于" plus the time plus msg, with no separator between them.
                holder.txtOrderLogisticsTimeNew.setText(String.format("于%s%s", deliveryTime, msg));
                holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            }
            holder.txtLogisitcsStatusDesc.setText(String.format("商家已%s", msg));
            bindLogisticsTag(holder, "", false);
        } else {
            // A fetchTime of -1 means no pickup yet, and the time/status views are left untouched.
            if (logistics.fetchTime != -1) {
                bindTimeAndStatus(holder, formatTime(logistics.fetchTime, false), "骑手已取货");
            }
            updateContactVisibility(holder, logistics);
        }
        // This runs after either branch above. A type 101 order therefore always gets the
        // third-party input and info when showQSLogistics is false.
        if (logistics.type == 101 && !showQSLogistics) {
            setupThirdLogisticsData(holder, order);
            RetailThirdLogistics thirdLogistics = order.thirdLogistics;
            bindThirdLogisticsInfo(holder, thirdLogistics);
        }
        // Status 1 shows the confirm button and status 2 shows the notice. Any other value hides
        // both.
        holder.confirmSend.setVisibility(order.confirmDeliveryStatus == 1 ? View.VISIBLE : View.GONE);
        holder.alreadyNotice.setVisibility(order.confirmDeliveryStatus == 2 ? View.VISIBLE : View.GONE);

        if (order.confirmDeliveryStatus == 1) {
            holder.confirmSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelivery(order);
                }
            });
        }
    }

    private void setupThirdLogisticsData(ViewHolder holder, final Order order) {
        // The input is hidden only when a third-party record exists and disallows changes. With no
        // record at all, the input is offered.
        if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
            holder.thirdLogisticInput.setVisibility(View.GONE);
        } else {
            holder.thirdLogisticInput.setVisibility(View.VISIBLE);
            // no courier phone yet means the third-party logistics info is entered for the first time
            boolean isFirstInput;
            if (order.thirdLogistics != null && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone())) {
                isFirstInput = false;
            } else {
                isFirstInput = true;
            }
            holder.thirdLogisticInput.setText(isFirstInput
                    ? R.string.retail_order_input_third_logistics
                    : R.string.retail_order_modify_third_logistics);
            holder.thirdLogisticInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputThirdLogistics(order);
                }
            });
        }
    }

    /**
     * Each row is shown only when its field is non-empty. Empty or absent data hides all three
     * rows.
     */
    private void bindThirdLogisticsInfo(ViewHolder holder, RetailThirdLogistics thirdLogistics) {
        if (thirdLogistics == null) {
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
            holder.thirdPlatform.setVisibility(View.GONE);
        } else {
            holder.thirdPlatform.setVisibility(View.VISIBLE);
            String text = String.format(context.getString(R.string.retail_order_third_platform),
                    thirdLogistics.getLogisticsPlatformName());
            // The formatted resource string is rendered as HTML, so markup in the format string
            // takes effect.
            holder.thirdPlatform.setText(Html.fromHtml(text));
        }
        if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
            holder.thirdCourierName.setVisibility(View.GONE);
        } else {
            holder.thirdCourierName.setVisibility(View.VISIBLE);
            String text = String.format(context.getString(R.string.retail_order_third_courier_name),
                    thirdLogistics.getCourierName());
            holder.thirdCourierName.setText(Html.fromHtml(text));
        }
        if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
            holder.thirdCourierPhone.setVisibility(View.GONE);
        } else {
            holder.thirdCourierPhone.setVisibility(View.VISIBLE);
            String text = String.format(context.getString(R.string.retail_order_third_courier_phone),
                    thirdLogistics.getCourierPhone());
            holder.thirdCourierPhone.setText(Html.fromHtml(text));
        }
    }

    /**
     * This method only ever shows views and never hides them. A state that matches no branch
     * leaves the visibility set by an earlier bind.
     */
    private void updateContactVisibility(ViewHolder holder, OrderLogistics logistics) {
        // The cancelable check comes first because it is the only state that also exposes the
        // cancel view.
        if (CompensateUtils.isCancelable(logistics)) {
            showLocationIcon(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
            holder.logisticsCancelView.setVisibility(View.VISIBLE);
        } else if (CompensateUtils.isRiderAccepted(logistics) || CompensateUtils.isRiderArrived(logistics)) {
            showLocationIcon(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
        } else if (CompensateUtils.isRiderFetched(logistics)) {
            showLocationIcon(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
        } else if (logistics != null && LogisticsUtils.isRiderAssigned(logistics.code)) {
            showLocationIcon(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
        }
    }

    private void showLocationIcon(ViewHolder holder) {
        PoiInfo curPoi = AccountManager2.getInstance().getCurrentPoi();
        // The location icon is shown only when the current POI allows rider positions. It is never
        // hidden here.
        if (curPoi != null && curPoi.showRiderPosition) {
            holder.locationImg.setVisibility(View.VISIBLE);
        }
    }

    private void bindContact(ViewHolder holder, OrderLogistics logistics, Order order) {
        showLocationIcon(holder);
        // Contact and rider rating need both a mobile number and a name.
        if (logistics.dispatcher != null && !StringUtils2.isEmpty(logistics.dispatcher.mobile) && !TextUtils.isEmpty(logistics.dispatcher.name)) {
            holder.contactImg.setVisibility(View.VISIBLE);
            bindRateForRider(true, holder, order);
        }
    }

    private void bindRateForRider(boolean visible, ViewHolder holder, final Order order) {
        holder.tvRateForRider.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.rateForRider.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.rateForRiderDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // The click handler uses the item view's context, not the adapter's context field, for
            // navigation.
            Context context = holder.itemView.getContext();
            final Context finalContext = context;
            holder.rateForRider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported before navigation, and the order is passed to the
                    // comment screen under the key "order".
                    ClickStatistics.reportClick("b_ixvoza_online_e_tmi1iyx9_mc");
                    Router.getInstance().build("/retail/delivery/LogisticsCommentActivity").putExtra("order", order).navigate(finalContext);
                }
            });
        }
    }

}
