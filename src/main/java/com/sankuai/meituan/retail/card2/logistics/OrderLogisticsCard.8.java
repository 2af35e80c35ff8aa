package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.text.TextHighlightUtils;

// Order logistics card: draws courier, timing, cancellation and third-party delivery states
// onto the card's views.
public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {
    public RetailPoiInfo poiInfo;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int TYPE_SELF_DELIVERY = 1;
    public static final int TYPE_PLATFORM_DELIVERY = 2;
    public static final String KEY_BEAN_JSON = "key_bean_json";

    public static final int CONFIRM_STATUS_PENDING = 1;
    public static final int CONFIRM_STATUS_DONE = 2;

    public TextView statusText;
    public TextView dispatchCodeView;
    public TextView deliveryTimeText;
    public ImageView phoneIcon;
    public TextView deliverButton;
    public TextView actionButton;
    public TextView dispatchCallButton;
    public TextView courierNameView;

    public TextView courierPhoneView;

    public TextView confirmSendText;

    public TextView thirdPlatformText;
    public TextView thirdLogisticsButton;
    public LinearLayout rightsLayout;

    /**
     * 更新运送状态文案以及倒计时
     *
     * @param order         订单
     */
    private void updateStatus(@NonNull Context context, @NonNull Order order, String dispatchCodeText, String actionText) {
        // When a Robust patch is installed for this method, the call is routed to it with the
        // arguments in parameter order, and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, order, dispatchCodeText, actionText}, this, changeQuickRedirect, false, "40ba7eaefd01134f6a282c104e8a444d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, dispatchCodeText, actionText}, this, changeQuickRedirect, false, "40ba7eaefd01134f6a282c104e8a444d");
            return;
        }
        // Without logistics nothing on the card is changed, deliveryTimeText included.
        final OrderLogistics logistics = order.orderLogistics;
        if (null == logistics) return;
        // deliveryTimeText is set before any branch, so it reflects scheduling even when a later
        // branch returns early.
        boolean isScheduledOrder = OrderUtils.isScheduledOrder(order);
        if (isScheduledOrder) {
            deliveryTimeText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_prompt_pre_order_delivery);
            deliveryTimeText.setVisibility(View.VISIBLE);
        } else {
            deliveryTimeText.setVisibility(View.GONE);
        }
        // Java binds && before ||, so this reads (no valid delivery and isQikeThirdDistributor
        // false) or not scheduled. Scheduled orders with a valid delivery, or with
        // isQikeThirdDistributor true, skip this block and get the pre-order text below.
        if (!LogisticsStatusHelper.hasValidDelivery() && !LogisticsStatusChecks.isQikeThirdDistributor(logistics) || !isScheduledOrder) {
            // Inside the outer block this is true exactly when there is no valid delivery and
            // isQikeThirdDistributor is false, whatever the schedule. Otherwise the order is
            // unscheduled and falls through to the status-based text.
            if (!LogisticsStatusHelper.hasValidDelivery() && !LogisticsStatusChecks.isQikeThirdDistributor(logistics) || isScheduledOrder) {
                // Times are held in seconds. Multiplying by 1000L gives milliseconds in long
                // arithmetic, e.g. 1700000000 s becomes 1700000000000 ms, which is beyond int
                // range.
                String date = TimeUtil2.formatTime("HH:mm", logistics.sendTime * 1000L);
                showTitleAndDescription(!TextUtils.isEmpty(dispatchCodeText) ? dispatchCodeText : date,
                        !TextUtils.isEmpty(actionText) ? actionText
                        : context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_status_already_logistic));
                if (logistics.sendTime != -1L) {
                    updateCountDown(context, logistics.sendTime * 1000L, isScheduledOrder);
                } else {
                    updateCountDown(context, -1L, isScheduledOrder);
                }
                // For cancelled codes the countdown is requested again after the one above. Status
                // 0 keeps sendTime, status 5 switches to assignTime, and other statuses keep the
                // earlier request. In both fields -1 stands for a missing time.
                if (LogisticsStatusHelper.isCancelledCode(logistics.code)) {
                    if (logistics.status == 0) {
                        if (logistics.sendTime != -1L) {
                            updateCountDown(context, logistics.sendTime * 1000L, isScheduledOrder);
                        } else {
                            updateCountDown(context, -1L, isScheduledOrder);
                        }
                    } else if (logistics.status == 5) {
                        if (logistics.assignTime != -1) {
                            updateCountDown(context, logistics.assignTime * 1000L, isScheduledOrder);
                        } else {
                            updateCountDown(context, -1L, isScheduledOrder);
                        }
                    }
                }
                return;
            }
            // Non-scheduled order with delivery: time depends on the logistics status
            boolean isThird9002Or9003 = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(logistics);
            // Parsed as status 0, or status 1 when isThirdLogisticsCode9002Or9003 holds. Any
            // status other than these and 5 draws no title or action and leaves those views as
            // they were.
            if (logistics.status == 0 || isThird9002Or9003 && logistics.status == 1) {
                if (logistics.sendTime != -1L) {
                    String date = TimeUtil2.formatTime("HH:mm", logistics.sendTime * 1000L);
                    showTitleAndDescription(!TextUtils.isEmpty(dispatchCodeText) ? dispatchCodeText : date,
                            !TextUtils.isEmpty(actionText) ? actionText
                            : context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_status_already_logistic));
                    // A positive delayPushSecond passes -1, the same value used for a missing
                    // time, instead of the send time.
                    if (logistics.delayPushSecond > 0) {
                        updateCountDown(context, -1L, false);
                    } else {
                        updateCountDown(context, logistics.sendTime * 1000L, false);
                    }
                } else {
                    hideTitleAndDescription();
                }
            } else if (logistics.status == 5) {
                if (logistics.assignTime != -1) {
                    String date = TimeUtil2.formatTime("HH:mm", logistics.assignTime * 1000L);
                    showTitleAndDescription(!TextUtils.isEmpty(dispatchCodeText) ? dispatchCodeText : date,
                            !TextUtils.isEmpty(actionText) ? actionText
                            : context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_status_assign_rider));
                    updateCountDown(context, logistics.assignTime * 1000L, false);
                } else {
                    hideTitleAndDescription();
                }
            }
            return;
        }
        // Scheduled order with delivery: show the pre-order delivery info without a countdown
        String preOrderText = !TextHighlightUtils.isEmptyOrNullText(order.pre_order_delivery_info) ? order.pre_order_delivery_info
                : context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_none_preorder_time);
        showTitleAndDescription(!TextUtils.isEmpty(dispatchCodeText) ? dispatchCodeText : "",
                !TextUtils.isEmpty(actionText) ? actionText : preOrderText);
        updateCountDown(context, -1L, true);
        onPreOrderDeliveryShown();
    }

    /**
     * The dispatch code view is hidden on null or blank text. The action view is always made
     * visible, so callers must pass the text they want shown.
     */
    private void showTitleAndDescription(String dispatchCodeText, String actionText) {
        if (TextHighlightUtils.isEmptyOrNullText(dispatchCodeText)) {
            dispatchCodeView.setVisibility(View.GONE);
        } else {
            dispatchCodeView.setText(dispatchCodeText);
            dispatchCodeView.setVisibility(View.VISIBLE);
        }
        actionButton.setText(actionText);
        actionButton.setVisibility(View.VISIBLE);
    }

    private void hideTitleAndDescription() {
        dispatchCodeView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
    }

    /**
     * Order statuses 8 and 9 never get the call button. This method only ever shows the button and
     * never hides it.
     */
    private void showStatusTip(@NonNull Order order) {
        if (order.order_status != 9 && order.order_status != 8
                && !LogisticsStatusHelper.hasValidDelivery()) {
            dispatchCallButton.setVisibility(View.VISIBLE);
        }
    }

    private static boolean isAccountDeliveryCancelled() {
        Delivery delivery = PoiLicenseHelper.getDelivery();
        if (delivery == null) {
            return false;
        }
        return LogisticsStatusHelper.isCancelledCode(delivery.code);
    }

    private void showDeliverButton(@NonNull Order order) {
        boolean isNeedRestaurant = PoiLicenseHelper.isNeedRestaurant();
        // order.logisticsAbnormalInfo is dereferenced, so it must be non-null. Status 9, shops
        // where isNeedRestaurant holds, and dispatch exception type 7 get no deliver button.
        if (order.order_status != 9 && !isNeedRestaurant && 7 != order.logisticsAbnormalInfo.dispatchExceptionType) {
            setDeliverButtonText(order.orderLogistics, com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_deliver_button);
            deliverButton.setVisibility(View.VISIBLE);
            updateRightsBanner(order);
        }
    }

    private void updateDispatcher(@NonNull Context context, @NonNull Order order) {
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            // A bizTagUavDelivery of 1 replaces the dispatcher name with a fixed label. The same
            // rule repeats in every state method.
            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
        }
        // Runs even when there is no dispatcher.
        updateCompensateView(order, orderLogistics);
    }

    private void updateArrived(@NonNull Context context, @NonNull Order order, String dispatchCodeText, String actionText) {
        if (PatchProxy.isSupport(new Object[]{context, order, dispatchCodeText, actionText}, this, changeQuickRedirect, false, "1b3dd67ee4424cd194d6b0beefad8e54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, dispatchCodeText, actionText}, this, changeQuickRedirect, false, "1b3dd67ee4424cd194d6b0beefad8e54");
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
            String timeStr = formatTime(orderLogistics.arrivePoiTime, false);
            // Caller-supplied texts win. The defaults fill in only the empty ones.
            dispatchCodeText = TextUtils.isEmpty(dispatchCodeText) ? timeStr : dispatchCodeText;
            actionText = TextUtils.isEmpty(actionText) ? context.getString(
                    com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_status_rider_arrived) : actionText;
            showTitleAndDescription(dispatchCodeText, actionText);
        }
        updateCompensateView(order, orderLogistics);
    }

    private void updateDispatcherInfo(@NonNull Context context, OrderLogistics orderLogistics, @NonNull Order order) {
        updateRiderPosition(order);
        // The phone icon needs both a non-blank mobile and a non-empty name. The rider position is
        // updated before this check and regardless of it.
        if (orderLogistics.dispatcher != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)
                && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            phoneIcon.setVisibility(View.VISIBLE);
            if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                updateReceiveEntry(context, true, order);
            }
        }
    }

    private void updateCancelled(@NonNull Context context, @NonNull Order order, boolean isTimeChanged, String dispatchCodeText, String actionText) {
        // The boolean is boxed as a Byte of 1 or 0 so it can travel in the Object array.
        if (PatchProxy.isSupport(new Object[]{context, order, new Byte(isTimeChanged ? (byte) 1 : (byte) 0), dispatchCodeText, actionText}, this, changeQuickRedirect, false, "ac1b67a628f93a79fbc0b970da7807f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, new Byte(isTimeChanged ? (byte) 1 : (byte) 0), dispatchCodeText, actionText}, this, changeQuickRedirect, false, "ac1b67a628f93a79fbc0b970da7807f3");
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        // A cancelTime of -1 means no time, so the title and action views are left as they were.
        if (orderLogistics.cancelTime != -1L) {
            String timeStr = formatTime(orderLogistics.cancelTime, false);
            dispatchCodeText = TextUtils.isEmpty(dispatchCodeText) ? timeStr : dispatchCodeText;
            actionText = TextUtils.isEmpty(actionText) ? context.getString(
                    com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_cancel_logistic) : actionText;
            showTitleAndDescription(dispatchCodeText, actionText);
        }
        if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
            if (!TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)) {
                phoneIcon.setVisibility(View.VISIBLE);
                if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                    updateReceiveEntry(context, true, order);
                }
                updateRiderPosition(order);
            }
        } else {
            // Without a named dispatcher, the text depends on order status 9 versus any other
            // status, and the carrier label is cleared.
            if (order.order_status == 9) {
                statusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_cancel_desc);
            } else {
                statusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_already_cancel_desc);
            }
            updateCarrierLabel("", false, null);
        }

        if (order.order_status != 9 && order.order_status != 8) {
            // A redeliver button needs an account Delivery and a dispatch exception type other
            // than 7, and logisticsAbnormalInfo must be non-null. Otherwise the call tip appears
            // only when the account Delivery exists and has a cancelled code.
            if (PoiLicenseHelper.getDelivery() != null && 7 != order.logisticsAbnormalInfo.dispatchExceptionType) {
                setDeliverButtonText(order.orderLogistics, com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_redeliver_button);
                deliverButton.setVisibility(View.VISIBLE);
                updateRightsBanner(order);
            } else {
                Delivery delivery = PoiLicenseHelper.getDelivery();
                boolean isCanceledCode = delivery != null && LogisticsStatusHelper.isCancelledCode(delivery.code);
                if (isCanceledCode) {
                    showStatusTip(order);
                }
            }
        }
        // This runs after updateRightsBanner above, so the rights layout always ends hidden for
        // cancelled logistics.
        rightsLayout.setVisibility(View.GONE);
    }

    private void updateFetched(@NonNull Context context, @NonNull Order order, boolean isTimeChanged, String dispatchCodeText, String actionText) {
        if (PatchProxy.isSupport(new Object[]{context, order, new Byte(isTimeChanged ? (byte) 1 : (byte) 0), dispatchCodeText, actionText}, this, changeQuickRedirect, false, "56f77a690e3fb5b18ca82cd61a9bb5f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, new Byte(isTimeChanged ? (byte) 1 : (byte) 0), dispatchCodeText, actionText}, this, changeQuickRedirect, false, "56f77a690e3fb5b18ca82cd61a9bb5f0");
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
        }

        // For isCLogistics without a time change, the self-delivery text overwrites the dispatcher
        // name set just above. A negative selfDeliveryTime selects the text without a time.
        if (LogisticsStatusChecks.isCLogistics(orderLogistics) && !isTimeChanged) {
            String timeStr = formatTime(orderLogistics.selfDeliveryTime, false);
            if (orderLogistics.selfDeliveryTime < 0L) {
                statusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_send_food_without_time);
            } else {
                statusText.setText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_send_food_with_time, timeStr));
            }
            updateCarrierLabel("", false, null);
        } else {
            if (orderLogistics.fetchTime != -1L) {
                String timeStr = formatTime(orderLogistics.fetchTime, false);
                dispatchCodeText = TextUtils.isEmpty(dispatchCodeText) ? timeStr : dispatchCodeText;
                actionText = TextUtils.isEmpty(actionText) ? context.getString(
                        com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_fetch_goods) : actionText;
                showTitleAndDescription(dispatchCodeText, actionText);
            }
            updateCompensateView(order, orderLogistics);
        }

        // The type 101 panel is rebuilt only when isTimeChanged is false.
        if (orderLogistics.type == 101 && !isTimeChanged) {
            // A null thirdLogistics still shows the button, in input mode, because isShowInput is
            // then true.
            if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                thirdLogisticsButton.setVisibility(View.GONE);
            } else {
                thirdLogisticsButton.setVisibility(View.VISIBLE);
                boolean isShowInput = order.thirdLogistics == null
                        || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                thirdLogisticsButton.setText(isShowInput
                        ? com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_input_third_logistics
                        : com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_modify_third_logistics);
                thirdLogisticsButton.setOnClickListener(new CancelLogisticsClickListener(this, isShowInput, order, context));
            }

            RetailThirdLogistics logistics = order.thirdLogistics;
            if (null != logistics) {
                //展示配送平台
                if (TextUtils.isEmpty(logistics.getLogisticsPlatformName())) {
                    thirdPlatformText.setVisibility(View.GONE);
                } else {
                    thirdPlatformText.setVisibility(View.VISIBLE);
                    thirdPlatformText.setText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_third_platform,
                            logistics.getLogisticsPlatformName()));
                }
                //展示配送员姓名
                if (TextUtils.isEmpty(logistics.getCourierName())) {
                    courierNameView.setVisibility(View.GONE);
                } else {
                    courierNameView.setVisibility(View.VISIBLE);
                    courierNameView.setText(logistics.getCourierName());
                }
                //展示配送员电话
                if (TextUtils.isEmpty(logistics.getCourierPhone())) {
                    courierPhoneView.setVisibility(View.GONE);
                } else {
                    courierPhoneView.setVisibility(View.VISIBLE);
                    // poiInfo must be non-null here. For privacy numbers at a medical shop each
                    // comma becomes 转, e.g. "A,B" shows as "A转B".
                    if (logistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()) {
                        String text = logistics.getCourierPhone().replace(",", "转");
                        courierPhoneView.setText(text);
                    } else {
                        courierPhoneView.setText(logistics.getCourierPhone());
                    }
                }
            } else {
                thirdPlatformText.setVisibility(View.GONE);
                courierNameView.setVisibility(View.GONE);
                courierPhoneView.setVisibility(View.GONE);
            }
        }

        // Values 1 and 2 match CONFIRM_STATUS_PENDING and CONFIRM_STATUS_DONE. Any other value
        // leaves confirmSendText's visibility unchanged.
        if (order.confirmDeliveryStatus == 1
                || order.confirmDeliveryStatus == 2) {
            confirmSendText.setVisibility(View.VISIBLE);
            confirmSendText.setText(order.confirmDeliveryStatus == 1 ? context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_confirm_send) : context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_confirm_send_already_notice));
        }

        // Only the pending state gets a click listener. Setting a listener makes a View clickable,
        // so every other state turns clickability off again on a reused view.
        if (order.confirmDeliveryStatus == 1) {
            confirmSendText.setOnClickListener(new LogisticsOpenListener(this, context, order));
        } else {
            confirmSendText.setClickable(false);
        }
    }

    private void updateStatusTime(@NonNull Context context, Order order, OrderLogistics orderLogistics,
                                  long timestamp, int defaultDvcResId, String dispatchCodeText, String actionText) {
        if (PatchProxy.isSupport(new Object[]{context, order, orderLogistics, new Long(timestamp), new
                Integer(defaultDvcResId), dispatchCodeText, actionText},
                this, changeQuickRedirect, false, "8ead86be89f8860aed88ba84f3471016", 4611686018427387904L)) {
            PatchProxy.
                    accessDispatch(new Object[]{context, order, orderLogistics, new
                                    Long(timestamp), new Integer(defaultDvcResId),
                                    dispatchCodeText, actionText}, this, changeQuickRedirect, false,
                            "8ead86be89f8860aed88ba84f3471016");
            return;
        }
        if (orderLogistics.dispatcher != null) {
            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
        }
        updateRiderPosition(order);
        // The phone icon is shown here whether or not the dispatcher has a mobile.
        phoneIcon.setVisibility(View.VISIBLE);
        // A timestamp of -1 yields a null time, so without caller text the dispatch code view is
        // hidden.
        String timeStr = timestamp != -1L ? formatTime(Long.valueOf(timestamp), false) : null;
        String defaultDvc = context.getString(defaultDvcResId);
        dispatchCodeText = TextUtils.isEmpty(dispatchCodeText) ? timeStr : dispatchCodeText;
        actionText = TextUtils.isEmpty(actionText) ? defaultDvc : actionText;
        showTitleAndDescription(dispatchCodeText, actionText);
    }
}
