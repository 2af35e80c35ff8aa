package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.logistics.OrderPressureListener;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.wme.common.TimeFormatUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.text.TextHighlightUtils;

/**
 * 订单物流卡片，展示物流单状态等。
 */
public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {

    public static final String KEY_SOURCE = "key_source";
    /**
     * Static hook read by every PatchProxy guard in this class; when it supports a method, that
     * call is dispatched with its arguments and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 展示时间，如“11:22”
     */
    public TextView bannerTextThree;
    public TextView confirmSendButton;
    /**
     * 预订单配送提示
     */
    public TextView bannerTextOne;
    /**
     * 物流状态文案
     */
    public TextView actionButton;
    public TextView redeliverButton;
    public TextView delayDispatchButton;
    public LinearLayout rightsLayout;
    public static final int CODE_TWO = 2;
    public static final int MODE_DISPATCH_RETRY = 2;
    public static final int MODE_HYBRID = 2;
    public TextView thirdLogisticsButton;
    public TextView thirdPlatformText;
    public TextView courierNameText;
    public TextView courierPhoneText;
    /**
     * 展示骑手名字或配送状态
     */
    public TextView deliveryStatusText;
    public RetailPoiInfo poiInfo;
    public ImageView bannerIconOne;

    /**
     * 展示发配送、指派骑手的时间及倒计时
     */
    private void showLogisticsStatus(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "137533b7a39d2f1ace56636a8a0eef9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "137533b7a39d2f1ace56636a8a0eef9e");
            return;
        }
        OrderLogistics logistics = order.orderLogistics;
        //无物流
        if (logistics == null) {
            // Returning here leaves bannerTextOne, time and status exactly as an earlier bind left
            // them.
            return;
        }
        boolean isPreOrder = OrderUtils.isScheduledOrder(order);
        if (isPreOrder) {
            bannerTextOne.setText(R.string.retail_order_prompt_pre_order_delivery);
            bannerTextOne.setVisibility(View.VISIBLE);
        } else {
            bannerTextOne.setVisibility(View.GONE);
        }
        if (LogisticsStatusHelper.hasValidDelivery() ||
              LogisticsStatusChecks.isEnterpriseDistributor(logistics)) {
            //预约配送：展示预约配送信息 + 倒计时
            if (isPreOrder) {
                // An empty time hides the time view; when no pre-order info exists a fixed no-time
                // text is shown instead.
                setTimeAndStatus("", !TextHighlightUtils.isEmptyOrNullText(order.pre_order_delivery_info) ?
                        order.pre_order_delivery_info : context.getString(R.string.retail_order_logistics_none_preorder_time));

                bindWaitCountdown(context, -1L, true);
                updatePreOrderViews();
            } else {
                boolean isCode9002Or9003 = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(logistics);
                // 新建 or 指派时间+倒计时
                if (logistics.status == 0
                      || isCode9002Or9003 && logistics.status == 1) {
                    if (logistics.sendTime != -1) {
                        // sendTime is in seconds and the formatter takes milliseconds, e.g. 3600 s
                        // becomes 3,600,000 ms.
                        setTimeAndStatus(TimeFormatUtils.format("HH:mm", logistics.sendTime * 1000L),
                                context.getString(R.string.retail_order_status_already_logistic));
                        // With a delayed push the countdown gets -1 instead of sendTime, the same
                        // value passed when no time is recorded.
                        if (logistics.delayPushSecond > 0) {
                        bindWaitCountdown(context, -1L, false);
                      } else {
                        bindWaitCountdown(context, logistics.sendTime * 1000, false);
                      }
                    } else {
                        hideTimeAndStatus();
                    }
                } else if (logistics.status == 5) {
                    if (logistics.assignTime != -1) {
                        setTimeAndStatus(TimeFormatUtils.format("HH:mm", logistics.assignTime * 1000L),
                                context.getString(R.string.retail_order_status_assign_rider));
                        bindWaitCountdown(context, logistics.assignTime * 1000, false);
                    } else {
                        hideTimeAndStatus();
                    }
                }
            }
        } else {
            setTimeAndStatus(TimeFormatUtils.format("HH:mm", logistics.sendTime * 1000L),
                    context.getString(R.string.retail_order_status_already_logistic));
            if (logistics.sendTime != -1) {
                bindWaitCountdown(context, logistics.sendTime * 1000, isPreOrder);
            } else bindWaitCountdown(context, -1L, isPreOrder);
            // Runs after the countdown bound just above, so for a cancelled code with status 0 or
            // 5 this block's binding is the last one; for status 5 that means assignTime replaces
            // sendTime as the start.
            if (LogisticsStatusHelper.isCancelledCode(logistics.code)) {
                if (logistics.status == 0) {
                    // 创建状态
                    if (logistics.sendTime != -1) {
                        bindWaitCountdown(context, logistics.sendTime * 1000, isPreOrder);
                    } else bindWaitCountdown(context, -1L, isPreOrder);
                } else if (logistics.status == 5) {
                    // 指派状态
                    if (logistics.assignTime != -1) {
                        bindWaitCountdown(context, logistics.assignTime * 1000, isPreOrder);
                    } else bindWaitCountdown(context, -1L, isPreOrder);
                }
            }
        }

    }

    private void setTimeAndStatus(String time, String status) {
        if (PatchProxy.isSupport(new Object[]{time, status}, this, changeQuickRedirect, false, "b16d76e972e99f20b6ea991a120b3b71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{time, status}, this, changeQuickRedirect, false, "b16d76e972e99f20b6ea991a120b3b71");
            return;
        }
        // Null or empty time hides only the time view; the status text is always set and made
        // visible.
        if (TextHighlightUtils.isEmptyOrNullText(time)) {
            bannerTextThree.setVisibility(View.GONE);
        } else {
            bannerTextThree.setText(time);
            bannerTextThree.setVisibility(View.VISIBLE);
        }
        actionButton.setText(status);
        actionButton.setVisibility(View.VISIBLE);
    }

    private void hideTimeAndStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc05d81085051751d9c9fcae18620b48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc05d81085051751d9c9fcae18620b48");
            return;
        }
        bannerTextThree.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
    }


    /**
     * 订单未取消、未完成且无有效配送时展示配送按钮
     */
    private void showDispatchButton(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "2485cd4d1fc0ec83a05a9e19fb3a2495", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "2485cd4d1fc0ec83a05a9e19fb3a2495");
            return;
        }
        // Order statuses 8 and 9 never get the button. This only ever makes it visible, so hiding
        // it is left to whoever resets the card.
        if (order.order_status != 9 && order.order_status != 8
                && !LogisticsStatusHelper.hasValidDelivery()) {
            delayDispatchButton.setVisibility(View.VISIBLE);
        }
    }

    private static boolean isDispatchAllowed() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dfb04e23c7258c3fe1d2a3feb7a39c3c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dfb04e23c7258c3fe1d2a3feb7a39c3c");
        }
        Delivery delivery = PoiLicenseHelper.getDelivery();
        // Without a delivery record dispatch is never allowed; otherwise it is allowed only when
        // the delivery code counts as cancelled.
        if (delivery == null) {
            return false;
        }
        return LogisticsStatusHelper.isCancelledCode(delivery.code);
    }

    /**
     * 展示发配送按钮
     */
    private void showDeliverButton(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "a85169abdbd27a0a6c496ecbd9600157", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "a85169abdbd27a0a6c496ecbd9600157");
            return;
        }
        OrderLogistics logistics = order.orderLogistics;
        boolean isPreProvider = PoiLicenseHelper.needsPreRestaurant();
        // logisticsAbnormalInfo must be non-null. The button is withheld for status 9, for shops
        // needing the pre-restaurant flow, and for dispatch exception type 7.
        if (order.order_status != 9 &&
                !isPreProvider &&
                7 != order.logisticsAbnormalInfo.dispatchExceptionType) {
            setDeliveryButtonText(logistics, R.string.retail_order_logistics_deliver_button);
            redeliverButton.setVisibility(View.VISIBLE);
          // Called only after the button is visible, so the banner is refreshed against the shown
          // button.
          refreshBanner(order);
        }
    }

    /**
     * 展示骑手信息
     */
    private void showDispatcher(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "6058e57103dbe7b3693028012b604455", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "6058e57103dbe7b3693028012b604455");
            return;
        }
        OrderLogistics logistics = order.orderLogistics;
        if (logistics.dispatcher != null) {
            // A drone delivery shows a fixed label instead of the rider name. orderLogistics must
            // be non-null here.
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
        }
      // Runs even without a dispatcher, so the compensate icons always follow the current
      // logistics.
      updateCompensateIcons(order, logistics);
    }

    /**
     * 展示骑手信息及骑手到店时间
     */
    private void showDispatcherAndArrival(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "c68ae48faf8ecbbb8bcd4794272be224", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "c68ae48faf8ecbbb8bcd4794272be224");
            return;
        }
        OrderLogistics logistics = order.orderLogistics;
        if (logistics.dispatcher != null) {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
            // The arrival time is set only together with the rider; without a dispatcher time and
            // status are left as they were.
            setTimeAndStatus(formatTime(logistics.arrivePoiTime, false),
                    context.getString(R.string.retail_order_status_rider_arrived));
        }
      updateCompensateIcons(order, logistics);
    }

    /**
     * 骑手有电话时展示联系图标
     */
    private void showRiderInfo(@NonNull Context context, OrderLogistics logistics, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, logistics, order}, this, changeQuickRedirect, false, "c1e4d4c64c80fc15fe9b7b503b954476", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, logistics, order}, this, changeQuickRedirect, false, "c1e4d4c64c80fc15fe9b7b503b954476");
            return;
        }
        updateRiderIcon(order);
        // The contact icon needs both a phone and a name; it is only shown here, never hidden.
        if (logistics.dispatcher != null && !TextHighlightUtils.isEmptyOrNullText(logistics.dispatcher.mobile)
                && !TextUtils.isEmpty(logistics.dispatcher.name)) {
            bannerIconOne.setVisibility(View.VISIBLE);
            // Zb backflow orders get the contact icon but no workbench entry.
            if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                bindWorkbenchEntry(context, true, order);
            }
        }
    }

    /**
     * 物流单已取消
     */
    private void showLogisticsInfo(@NonNull Context context, @NonNull Order order, boolean pushCardVisible) {
        if (PatchProxy.isSupport(new Object[]{context, order, new Byte(pushCardVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dfcbf166c67514a78701bd4dcce678b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, new Byte(pushCardVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dfcbf166c67514a78701bd4dcce678b0");
            return;
        }
        OrderLogistics logistics = order.orderLogistics;

        // A cancel time of -1 leaves time and status as they were.
        if (logistics.cancelTime != -1) {
            setTimeAndStatus(formatTime(logistics.cancelTime, false),
                    context.getString(R.string.retail_order_logistics_status_cancel_logistic));
        }
        if (logistics.dispatcher == null || TextUtils.isEmpty(logistics.dispatcher.name)) {
            // With no rider name the text depends on order status 9; the blacklist entry is
            // cleared with a null order.
            if (order.order_status == 9) {
                deliveryStatusText.setText(R.string.retail_order_logistics_status_cancel_desc);
            } else deliveryStatusText.setText(R.string.retail_order_logistics_status_already_cancel_desc);
            bindRiderBlacklist("", false, null);
        } else {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
            if (!TextHighlightUtils.isEmptyOrNullText(logistics.dispatcher.mobile)) {
                bannerIconOne.setVisibility(View.VISIBLE);
                if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                    bindWorkbenchEntry(context, true, order);
                }
              updateRiderIcon(order);
            }
        }
        if (order.order_status != 9 && order.order_status != 8) {
            Delivery delivery = PoiLicenseHelper.getDelivery();
            // logisticsAbnormalInfo is dereferenced without a check and must be non-null here.
            // Dispatch exception type 7 blocks redelivery.
            if (delivery != null && 7 != order.logisticsAbnormalInfo.dispatchExceptionType) {
                setDeliveryButtonText(logistics, R.string.retail_order_logistics_redeliver_button);
                redeliverButton.setVisibility(View.VISIBLE);
              refreshBanner(order);
            } else if (isDispatchAllowed()) {
                showDispatchButton(order);
            }
        }
        // Always hidden for a cancelled logistics order, whichever branch ran above.
        rightsLayout.setVisibility(View.GONE);
    }

    /**
     * 已取货和三方配送
     */
    private void showFetchAndThirdParty(@NonNull Context context, @NonNull Order order,
                                        boolean isFromStart) {
        if (PatchProxy.isSupport(new Object[]{context, order, new Byte(isFromStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "be6393b72f8219f3f6cef8f26bfe0c6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, new Byte(isFromStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "be6393b72f8219f3f6cef8f26bfe0c6c");
            return;
        }
        OrderLogistics logistics = order.orderLogistics;
        if (logistics.dispatcher != null) {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
        }
        // For C logistics not opened from the start, the self-delivery text replaces the rider
        // name set just above, and the blacklist entry is cleared.
        if (LogisticsStatusChecks.isCLogistics(logistics) && !isFromStart) {
            String formattedTime = formatTime(logistics.selfDeliveryTime, false);
            // A negative self-delivery time selects the text without a time; the formatted value
            // is then not used.
            if (logistics.selfDeliveryTime < 0) {
                deliveryStatusText.setText(R.string.retail_order_logistics_send_food_without_time);
            } else {
                deliveryStatusText.setText(context.getString(R.string.retail_order_logistics_send_food_with_time, formattedTime));
            }
            bindRiderBlacklist("", false, null);
        } else {
            if (logistics.fetchTime != -1) {
                setTimeAndStatus(formatTime(logistics.fetchTime, false),
                        context.getString(R.string.retail_order_logistics_status_fetch_goods));
            }
          updateCompensateIcons(order, logistics);
        }
        // Type 101 is third-party delivery; the input/modify button and courier details are only
        // handled when not opened from the start.
        if (logistics.type == 101 && !isFromStart) {
            // 三方配送：录入/修改按钮
            if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "7a363bba2670b0a69120a13982be8a3e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "7a363bba2670b0a69120a13982be8a3e");
            } else {
                boolean hasThirdOrder = order.thirdLogistics != null;
                if (hasThirdOrder && !order.thirdLogistics.isAllowAlterType()) {
                    thirdLogisticsButton.setVisibility(View.GONE);
                } else {
                    thirdLogisticsButton.setVisibility(View.VISIBLE);
                    // Captured once when the listener is set, so the click target follows the
                    // courier phone at bind time. A later change needs this method to run again.
                    final boolean showInput = !hasThirdOrder
                            || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                    thirdLogisticsButton.setText(showInput ? R.string.retail_order_input_third_logistics : R.string.retail_order_modify_third_logistics);
                    thirdLogisticsButton.setOnClickListener(new OnPreventFastDoubleClickListener() {
                        @Override
                        public void clickListnerWithoutParam(View v) {
                            if (showInput) {
                                // input
                                goInputThirdParty(context, null, order.shopId,
                                        order, false, false);
                            } else {
                                // modify
                                goModifyThirdParty(context, order.shopId, order.orderId, order.ctime,
                                        order.source, order.thirdLogistics);
                            }
                        }
                    });
                }
            }
            // 三方配送：平台、骑手姓名和电话
            RetailThirdLogistics thirdLogistics = order.thirdLogistics;
            // Like the block above, this redirect covers only the courier details part.
            if (PatchProxy.isSupport(new Object[]{context, thirdLogistics}, this, changeQuickRedirect, false, "74a6e0591548160225870b91f19a0a86", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context, thirdLogistics}, this, changeQuickRedirect, false, "74a6e0591548160225870b91f19a0a86");
            } else if (thirdLogistics == null) {
                thirdPlatformText.setVisibility(View.GONE);
                courierNameText.setVisibility(View.GONE);
                courierPhoneText.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                    thirdPlatformText.setVisibility(View.GONE);
                } else {
                    thirdPlatformText.setVisibility(View.VISIBLE);
                    thirdPlatformText.setText(context.getString(R.string.retail_order_logistics_third_platform, thirdLogistics.getLogisticsPlatformName()));
                }
                if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                    courierNameText.setVisibility(View.GONE);
                } else {
                    courierNameText.setVisibility(View.VISIBLE);
                    courierNameText.setText(thirdLogistics.getCourierName());
                }
                if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                    courierPhoneText.setVisibility(View.GONE);
                } else {
                    courierPhoneText.setVisibility(View.VISIBLE);
                    // Needs poiInfo to be non-null. For a privacy number at a medical shop each
                    // comma becomes 转, e.g. "A,B" shows as "A转B".
                    if (thirdLogistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()) {
                        String phoneNumExpService = thirdLogistics.getCourierPhone().replace(",", "转");
                        courierPhoneText.setText(phoneNumExpService);
                    } else {
                        courierPhoneText.setText(thirdLogistics.getCourierPhone());
                    }
                }
            }
        }
        // Status 1 shows the confirm button and status 2 a notice; for any other value the
        // button's visibility is left unchanged.
        if (order.confirmDeliveryStatus == 1
                || order.confirmDeliveryStatus == 2) {
            confirmSendButton.setVisibility(View.VISIBLE);
            confirmSendButton.setText(order.confirmDeliveryStatus == 1
                    ? context.getString(R.string.retail_order_confirm_send)
                    : context.getString(R.string.retail_order_logistics_confirm_send_already_notice));
        }
        if (order.confirmDeliveryStatus == 1) {
            confirmSendButton.setOnClickListener(new OnPreventFastDoubleClickListener() {
                @Override
                public void clickListnerWithoutParam(View v) {
                    UIUtils.Alert.show(context, context.getString(R.string.retail_order_confirm_send),
                            context.getString(R.string.retail_order_logistics_confirm_send_alert),
                            context.getString(R.string.retail_order_logistics_confirm_send_button),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    OrderMtEvent.SOBORDER_DELIVER.clickConfirmSelfDelivery().setGem(AnalyticsHelper.getGems(poiInfo.getShopId(), order.orderId)).send();
                                    // Reads order.logistics_info, not orderLogistics, so
                                    // logistics_info and its dispatcher must be non-null when the
                                    // user confirms.
                                    ServiceProviderCaller.confirmDelivery(context, order.orderId, order.waybillId
                                            , order.logistics_info.dispatcher.id, order.ctime, getSource());
                                }
                            },
                            context.getString(R.string.retail_order_logistics_confirm_send_continue),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                }
            });
        } else {
            // setOnClickListener would make the view clickable again, so non-confirmable states
            // turn clicking off explicitly.
            confirmSendButton.setClickable(false);
        }
    }

    /**
     * 配送中状态公共方法：展示骑手信息及状态时间
     */
    private void showRiderStatus(@NonNull Context context, Order order,
                                 OrderLogistics logistics, long time, int statusStrId) {
        if (PatchProxy.isSupport(new Object[]{context, order, logistics, new Long(time), new Integer(statusStrId)}, this, changeQuickRedirect, false, "d74d2930bb6df9013c563993653af4d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, logistics, new Long(time), new Integer(statusStrId)}, this, changeQuickRedirect, false, "d74d2930bb6df9013c563993653af4d3");
            return;
        }
        if (logistics.dispatcher != null) {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
        }
        updateRiderIcon(order);
        // Unlike showRiderInfo, the icon is shown here even when there is no rider phone or name.
        bannerIconOne.setVisibility(View.VISIBLE);
        // A time of -1 becomes null, which hides the time view, but the status text is still
        // shown.
        setTimeAndStatus(time != -1 ? formatTime(time, false) : null, context.getString(statusStrId));
    }

}
