package com.sankuai.meituan.retail.card2.health;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.FinHelper;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card.logistics.RetailOrderPressureDialogView;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.logistics.OrderPressureListener;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.utils.PrinterOrderUtils;
import com.sankuai.meituan.retail.workbench2.model.OrderPressureResponse;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.ServerTimeUtils;
import com.sankuai.wme.imageloader.IImageLoader;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResUtils;

/**
 * <p>订单的物流卡，涉及自建物流及第三方物流，时间轴、文案、展示均会随物流状态变化。</p>
 */

public class OrderLogisticsCard extends BaseOrderCard
        implements OrderPressureListener {

    public static final String ONLINE_IWBC_MV_TRACK = "b_ixvoza_online_e_iwbc27j7_mv";

    public static final String KEY_SOURCE = "key_source";

    public static final int MODE_DISPATCH_RETRY = 2;

    public static final int CODE_TWO = 2;
    public static final int CODE_ONE = 1;

    public TextView rightsText;
    public ImageView rightsIconView;
    public LinearLayout rightsLayout;

    public View bottomDivider;
    public View bottomDivider2;
    public ConstraintLayout bottomInfoLayout;
    public ConstraintLayout actionLayout;
    public TextView abnormalDescText;
    //展示接单用时
    public TextView acceptDurationText;
    //展示当前商家被调度的程度
    public TextView acceptPressureText;
    //取货码
    public TextView pickCodeText;
    public TextView pickCodeLabel;

    public Dialog pressureDialog;
    public boolean pressureDialogShown;
    public RetailOrderPressureDialogView pressureDialogView;
    public boolean pressureClickable;
    public OrderPressureResponse.PressureItem pressureItem;

    public Group delayPushGroup; // 延时下发提示
    public TextView bannerText;
    public ImageView bannerIconOne;
    public TextView bannerTextOne;
    public TextView bannerTextThree;
    public TextView tipFeeAddedText;
    public TextView realFeeText;

    public View cardView;

    public TextView deliveryStatusText;
    public TextView dispatcherMobileText;

    public TextView countdownView;
    public AutoDispatchCountdown delayDispatchTimer;
    public RemindCountdown remindTimer;
    public TextView delayDispatchButton;
    // 转单重试
    public TextView redeliverButton;

    public TextView actionButton;
    public HorizontalScrollView picScrollView;
    public LinearLayout picContainer;

    public TextView confirmSendButton;
    public TextView complainButton;
    public TextView addTipText;
    public TextView thirdLogisticsButton;
    public TextView dispatchButton;
    public TextView cancelLogisticsButton;
    public TextView remindRiderButton;

    public TextView thirdPlatformText;
    public TextView courierPhoneText;
    public TextView courierNameText;

    public TextView mtptTagView;
    public View zrzsTagView;

    public View changeLogisticsButton;

    /**
     * This must be set before a refresh. showRights and showMTPTFlag read it without a null check,
     * and so does showThirdLogisticsInfo for a privacy phone.
     */
    public RetailPoiInfo poiInfo;

    /**
     * Rebinds the whole card from order.orderLogistics and does nothing when that is null.
     * resetViews runs first so values from a previous order do not carry over, and the visibility
     * summaries near the end depend on every earlier step.
     */
    private void refreshOrderLogistics(@NonNull Context context, @NonNull Order order) {
        OrderLogistics orderLogistics = order.orderLogistics;

        if (orderLogistics == null) {
            return;
        }

        resetViews(context);
        updateCancelButton(context, order);
        hideFeeGroup();
        showAbNormalInfo(order);
        showRights(order);
        // The dialog must exist before showWaitTimeAndPressureDesc attaches a listener that calls
        // pressureDialog.show().
        showPressureDialog();
        showWaitTimeAndPressureDesc(order);
        showPickCode(context, order);
        showMTPTFlag(orderLogistics);
        int status = orderLogistics.status;
        showRemindRiderButton(order);

        final boolean hasAbnormalDeliverySituation = LogisticsStatusChecks.hasAbnormalDelivery(orderLogistics);

        // For self delivery, an abnormal delivery disables the action button and drops its arrow.
        // Other types always start enabled. The status -1 branch below can override this.
        if (LogisticsStatusChecks.isSelfDelivery(orderLogistics)) {
            actionButton.setEnabled(!hasAbnormalDeliverySituation);
            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, !hasAbnormalDeliverySituation
                    ? Paladin.trace(R.drawable.retail_order_basic_right_icon) : -1, -1);
        } else {
            actionButton.setEnabled(true);
            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                    Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
        }

        switch (status) {
            case -1:
                // In status -1, only an order_status 4 that is not self-delivered keeps an enabled
                // action button with its arrow and the confirm time. Every other case disables the
                // button and clears its icon.
                if (order.order_status == 4 && !LogisticsStatusChecks.isSelfDelivery(orderLogistics)) {
                    actionButton.setEnabled(true);
                    ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                            Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
                    setTimeAndStatus(formatTime(order.confirmTime, false),
                            context.getString(R.string.retail_order_prompt_user_accept_order));
                } else {
                    actionButton.setEnabled(false);
                    ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, -1, -1);
                    hideTimeAndStatus();
                }

                PoiLicenseHelper.getDelivery();

                if (!LogisticsStatusChecks.isMerchantDispatch(orderLogistics)) {
                    showDispatchButton(order);
                    showDeliverButton(order);
                }

                if (order.order_status == 9) {
                    deliveryStatusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                    bindRiderBlacklist("", false, null);
                    // With order_status 9, a negative logistics id hides the whole card content.
                    if ((orderLogistics.id) < 0) {
                        contentView.setVisibility(View.GONE);
                    }
                } else if (order.order_status != 8) {
                    deliveryStatusText.setText(R.string.retail_order_logistics_user_send_food);
                    bindRiderBlacklist("", false, null);
                } else {
                    contentView.setVisibility(View.GONE);
                    bindRiderBlacklist("", false, null);
                }

                // The delay-dispatch button comes with the self-delivery button and a countdown to
                // delayDispatchLimitTime.
                if (null != order && null != order.healthExtendAttribute && order.healthExtendAttribute.showDelayDispatchButton) {
                    delayDispatchButton.setVisibility(View.VISIBLE); // 展示延期下发
                    showDeliverButton(order); // 同时展示自配送
                    startDelayDispatchCountDown(order);
                }
                break;

            case 20:
                bindDelivering(context, order, hasAbnormalDeliverySituation);
                break;

            case 0:
            case 1:
                // Operator precedence groups this as (not self-built and not merchant dispatch) or
                // (delayPushSecond at most 0). Only a self-built or merchant-dispatch order with
                // delayPushSecond above 0 takes the delay-push branch.
                if (!LogisticsStatusHelper.isSelfBuiltDelivery(orderLogistics.code)
                        && !LogisticsStatusChecks.isMerchantDispatch(orderLogistics)
                        || orderLogistics.delayPushSecond <= 0) {
                    deliveryStatusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                    cancelLogisticsButton.setVisibility(View.VISIBLE);
                    hideFeeGroup();
                } else {
                    deliveryStatusText.setText(R.string.retail_order_show_before_logistic_wait_tip);
                    showDelayPushInfo(order);
                    cancelLogisticsButton.setVisibility(View.GONE);
                }
                bindRiderBlacklist("", false, null);
                showLogisticsStatus(context, order);
                break;

            case 5:
                if (FinHelper.isWaitRiderTipForced()
                        || LogisticsStatusHelper.isSelfBuiltDelivery(orderLogistics.code)
                        || LogisticsStatusChecks.isMerchantDispatch(orderLogistics)) {
                    deliveryStatusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                    hideFeeGroup();
                    bindRiderBlacklist("", false, null);
                }
                showLogisticsStatus(context, order);
                if (!hasAbnormalDeliverySituation) {
                    cancelLogisticsButton.setVisibility(View.VISIBLE);
                }
                break;

            case 10:
                // -1 marks a missing confirm time, in which case the time line is left out.
                if (orderLogistics.confirmTime.longValue() != -1L) {
                    setTimeAndStatus(formatTime(orderLogistics.confirmTime, false),
                            context.getString(R.string.retail_order_status_accept_by_rider));
                }
                if (LogisticsStatusHelper.isSelfBuiltDelivery(orderLogistics.code)
                        || LogisticsStatusChecks.isMerchantDispatch(orderLogistics)) {
                    hideFeeGroup();
                }
                bindRiderAccepted(context, order);
                break;

            case 15:
                bindRiderArrived(context, order);
                break;

            case 40:
                if (orderLogistics.dispatcher != null) {
                    // Orders with bizTagUavDelivery 1 show a fixed label instead of the dispatcher
                    // name.
                    deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                            : orderLogistics.dispatcher.name);
                    bindRiderBlacklist(getDispatcherDesc(context, orderLogistics), true, order);
                } else {
                    deliveryStatusText.setText(R.string.retail_order_logistics_confirm_send_already_notice);
                    bindRiderBlacklist("", false, null);
                }
                // -1 marks a missing completion time; the time line is then left as it was.
                if (orderLogistics.completedTime.longValue() != -1L) {
                    setTimeAndStatus(formatTime(orderLogistics.completedTime, false),
                            context.getString(R.string.retail_order_status_accept_by_user));
                }
                if (order.noFaceDeliveryInfo != null && order.noFaceDeliveryInfo.riderHasDeliverySpecifiedPosition) {
                    actionButton.setText("\u8ba2\u5355\u5df2\u9001\u8fbe\u6307\u5b9a\u4f4d\u7f6e");
                }
                bindComplete(context, orderLogistics, order);
                break;

            case 100:
                bindCancel(context, order, hasAbnormalDeliverySituation);
                break;

            case 21:
                // Each relay stage passes its own timestamp and label.
                bindRelayDelivery(context, order, orderLogistics, orderLogistics.collectTime,
                        R.string.retail_order_relay_delivery_gather_food);
                break;
            case 22:
                bindRelayDelivery(context, order, orderLogistics, orderLogistics.departureTime,
                        R.string.retail_order_relay_delivery_food_transport);
                break;
            case 23:
                bindRelayDelivery(context, order, orderLogistics, orderLogistics.reachTime,
                        R.string.retail_order_relay_delivery_arrive_distribution_sites);
                break;
            case 24:
                bindRelayDelivery(context, order, orderLogistics, orderLogistics.takeTime,
                        R.string.retail_order_relay_delivery_food_delivery);
                break;

            default:
                break;
        }

        // The cancel button passes through several overrides in order. The status branch sets it,
        // these two blocks hide it, and the merchant-dispatch block may show it again. The
        // change-logistics and abnormal blocks then hide it last, so moving any block changes the
        // result.
        if (!PrinterOrderUtils.isAutoPrintOrder(order)
                && !OrderUtils.isSelfPickOrder(order)
                && (LogisticsStatusChecks.isFastDelivery(order.orderLogistics)
                || LogisticsStatusChecks.isCrowdsourcing(order.orderLogistics)
                || PoiLicenseHelper.isCancelDispatchHidden()
                || LogisticsStatusChecks.isMerchantDispatch(order.orderLogistics))) {
            cancelLogisticsButton.setVisibility(View.GONE);
        }

        // In statuses 10, 15, 20 to 24 and 40, an uncancelable sub-code removes the cancel option.
        if (DeliveryCodeUtils.isUncancelableSubCode(order.logisticsSubCode)
                && (status == 10
                || status == 15
                || status == 20
                || status == 21
                || status == 22
                || status == 23
                || status == 24
                || status == 40)) {
            cancelLogisticsButton.setVisibility(View.GONE);
        }

        // For merchant dispatch in statuses 0, 5, 10 and 15 the server flag decides. This
        // overrides the hide above, which applies to every merchant-dispatch order that is neither
        // auto-printed nor self-pickup.
        if (LogisticsStatusChecks.isMerchantDispatch(order.orderLogistics) && (status == 0
                || status == 5
                || status == 10
                || status == 15)) {
            cancelLogisticsButton.setVisibility(order.orderLogistics.dispatchCancelAllow ? View.VISIBLE : View.GONE);
        }

        boolean canChangeLogistics = order.isCanChangeSelfLogistics();
        changeLogisticsButton.setVisibility(canChangeLogistics ? View.VISIBLE : View.GONE);
        // This checks the visibility just set. While the button shows, a module-view event is sent
        // on every refresh and the cancel button is hidden.
        if (changeLogisticsButton.getVisibility() == View.VISIBLE) {
            AnalyticsHelper.moduleView("c_ixvoza_online_e_v9bm0bjj",
                    "b_ixvoza_online_e_vrjfql5o_mv").send();
            changeLogisticsButton.setOnClickListener(v -> changeSelfLogistics(context, order));
            cancelLogisticsButton.setVisibility(View.GONE);
        }

        // A complaint needs abnormal info that allows reporting, and it is never offered when
        // bizTagUavDelivery is 1.
        if (order.logisticsAbnormalInfo != null
                && order.logisticsAbnormalInfo.isShowLogisticsReport()
                && order.bizTagUavDelivery != 1) {
            complainButton.setVisibility(View.VISIBLE);
            complainButton.setText(R.string.retail_order_logistics_complain_rider_button);

            complainButton.setOnClickListener(v -> complainRider(context, order));
        } else {
            complainButton.setVisibility(View.GONE);
        }

        // By precedence this reads "master has a non-blank mobile" or "assistant has a non-blank
        // mobile"; either one is enough.
        boolean has = orderLogistics.dispatchMaster != null && !TextHighlightUtils.isBlank(orderLogistics.dispatchMaster.mobile)
                || orderLogistics.dispatchAssistant != null && !TextHighlightUtils.isBlank(orderLogistics.dispatchAssistant.mobile);
        if (has) {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // dispatcherPrivacyExpire is in minutes and utime is compared in seconds. A value of
            // 30 gives 1800 s, so an order_status 8 or 9 order last updated 1801 s ago hides the
            // icon. With no POI info the window is 0 s, and any elapsed time hides it.
            long expireSeconds = poiInfo != null ? poiInfo.dispatcherPrivacyExpire * 60L : 0L;
            if ((order.order_status == 9 || order.order_status == 8) && (System.currentTimeMillis() / 1000L) - order.utime > expireSeconds) {
                bannerIconOne.setVisibility(View.GONE);
            } else {
                bannerIconOne.setVisibility(View.VISIBLE);
            }
        }

        if (null != order.orderLogistics) {
            // Only showAddTip values 0, 1 and 2 are handled; any other value leaves addTipText
            // untouched.
            if (order.bizTagUavDelivery == 1) {
                addTipText.setVisibility(View.GONE);// 无人机配送不需要加小费
            } else if (order.orderLogistics.showAddTip == 0) {
                addTipText.setVisibility(View.GONE);
            } else if (order.orderLogistics.showAddTip == 1) {
                addTipText.setText(R.string.retail_order_logistics_add_fee);
                addTipText.setVisibility(View.VISIBLE);
            } else if (order.orderLogistics.showAddTip == 2) {
                addTipText.setText(R.string.retail_order_logistics_change_fee);
                addTipText.setVisibility(View.VISIBLE);
            }
        }

        if (LogisticsStatusChecks.isExclusiveDelivery(orderLogistics)
                || LogisticsStatusChecks.isCrowdsourcing(orderLogistics)
                || (LogisticsStatusChecks.isExpressDelivery(orderLogistics)
                || LogisticsStatusChecks.isMerchantDispatch(orderLogistics))) {
            // showTipView runs after the status switch, so it can show fee views that a branch hid
            // with hideFeeGroup.
            showTipView(context, order, orderLogistics);
        }

        // Abnormal delivery or abnormal compensation removes delay-dispatch and cancel, overriding
        // every earlier setting.
        if ((hasAbnormalDeliverySituation
                || LogisticsStatusChecks.isAbnormalCompensate(order))) {
            delayDispatchButton.setVisibility(View.GONE);
            cancelLogisticsButton.setVisibility(View.GONE);

            // 是否展示骑手电话
            if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.mobile)) {
                dispatcherMobileText.setVisibility(View.VISIBLE);
                dispatcherMobileText.setText(
                        context.getString(R.string.retail_order_logistics_dispatcher_mobile,
                                orderLogistics.dispatcher.mobile));
            } else {
                dispatcherMobileText.setVisibility(View.GONE);
            }
        }

        // 至少有一个信息控件可见才展示
        if (isNotCrowdThroughVisible() || status == 20
                && (LogisticsStatusChecks.isSelfDelivery(orderLogistics) && !hasAbnormalDeliverySituation)
                && (thirdLogisticsButton.getVisibility() == View.VISIBLE
                && confirmSendButton.getVisibility() == View.VISIBLE)) {
            bottomInfoLayout.setVisibility(View.VISIBLE);
            bottomDivider2.setVisibility(View.VISIBLE);
        } else {
            bottomInfoLayout.setVisibility(View.GONE);
            bottomDivider2.setVisibility(View.GONE);
        }

        // 任一操作按钮可见时展示操作栏
        if (isCrowdThroughInvisibleChild()) {

            actionLayout.setVisibility(View.VISIBLE);
        } else {

            actionLayout.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
        }

        bindActions(null, context, order);

        showUavStatus(order, orderLogistics);

        // 处理配送中的照片
        OrderUtils.showLogisticsPictures(getContext(), order, picScrollView,
                picContainer, order.latestLogisticsStatusPicList, true);

        bindLogistics(context, order, orderLogistics);
    }

    private void showRemindRiderButton(@NonNull Order order) {
        OrderLogistics orderLogistics = order.orderLogistics;
        boolean isDispatched = orderLogistics.status.intValue() == 10;
        int remindStatus = orderLogistics.orderRemindRiderStatus;
        // The button shows only in status 10 with a remind status from 1 to 3. Status 1 sends a
        // reminder, 2 shows the countdown tip and 3 shows the reminded tip.
        if (isDispatched && remindStatus > 0 && remindStatus <= 3) {
            // The previous countdown is cancelled first, so two timers never drive the same button
            // across refreshes.
            if (remindTimer != null) {
                remindTimer.cancel();
            }
            // remindEnableTime is in seconds and server time is in milliseconds. An enable time of
            // 1,000,100 s against a server time of 1,000,040,000 ms leaves 60,000 ms, a 60-tick
            // countdown at one tick per second.
            long remaining = orderLogistics.remindEnableTime * 1000L - ServerTimeUtils.getServerTime();
            if (remaining > 0L) {
                remindTimer = new RemindCountdown(remaining, 1000L, remindRiderButton, order, RemindCountdownType.CARD);
                remindTimer.start();
            } else {
                remindTimer = null;
            }
            switch (remindStatus) {
                case 1:
                    remindRiderButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_logistics_bg_button_normal));
                    remindRiderButton.setText("\u50ac\u53d6\u8d27");
                    remindRiderButton.setOnClickListener(v -> remindRider(orderLogistics, order));
                    break;
                case 2:
                    remindRiderButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                    remindRiderButton.setText("\u50ac\u53d6\u8d27");
                    remindRiderButton.setOnClickListener(v -> showRemindCountdownTip(order));
                    break;
                case 3:
                    remindRiderButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                    remindRiderButton.setText("\u5df2\u50ac\u53d6\u8d27");
                    remindRiderButton.setOnClickListener(v -> showRemindedTip(orderLogistics, order));
                    break;
                default:
                    break;
            }
            remindRiderButton.setVisibility(View.VISIBLE);
            trackRemindButton(0, order);
        } else {
            remindRiderButton.setVisibility(View.GONE);
        }
    }

    private void startDelayDispatchCountDown(Order order) {
        if (order != null && order.healthExtendAttribute != null
                && order.healthExtendAttribute.delayDispatchLimitTime > 0L) {
            // delayDispatchLimitTime is in seconds. The countdown starts only when the deadline is
            // still ahead; a past deadline leaves countdownView as it was.
            long remaining = order.healthExtendAttribute.delayDispatchLimitTime * 1000L - ServerTimeUtils.getServerTime();
            if (remaining > 0L) {
                countdownView.setVisibility(View.VISIBLE);
                delayDispatchTimer = new AutoDispatchCountdown(remaining, 1000L, countdownView);
                delayDispatchTimer.start();
            }
        }
    }

    private void bindDelivering(@NonNull Context context, @NonNull Order order, boolean hasAbnormalDeliverySituation) {
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                    : orderLogistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherDesc(context, orderLogistics), true, order);
        }
        if (LogisticsStatusChecks.isSelfDelivery(orderLogistics) && !hasAbnormalDeliverySituation) {
            // A negative selfDeliveryTime means no time is known, and the text without a time is
            // used. The formatted value is used only when the time is 0 or more.
            String sendTime = formatTime(orderLogistics.selfDeliveryTime, false);
            if (orderLogistics.selfDeliveryTime < 0L) {
                deliveryStatusText.setText(R.string.retail_order_logistics_send_food_without_time);
            } else {
                deliveryStatusText.setText(context.getString(R.string.retail_order_logistics_send_food_with_time,
                        sendTime));
            }
            bindRiderBlacklist("", false, null);
        } else {
            // -1 marks an absent fetch time. The field must be non-null because longValue() is
            // called on it.
            if (orderLogistics.fetchTime.longValue() != -1L) {
                setTimeAndStatus(formatTime(orderLogistics.fetchTime, false),
                        context.getString(R.string.retail_order_logistics_status_fetch_goods));
            }
            bindDispatcherInfo(order, orderLogistics);
        }
        // Type 101 gets the third-party logistics entry and details, unless delivery is abnormal.
        if (orderLogistics.type.intValue() == 101 && !hasAbnormalDeliverySituation) {
            showThirdLogisticsButton(context, order);
            showThirdLogisticsInfo(context, order.thirdLogistics);
        }
        // A confirmDeliveryStatus of 1 shows a clickable confirm button. A value of 2 shows the
        // already-confirmed text with clicks disabled. Other values leave the button as it was.
        if (order.confirmDeliveryStatus == 1 || order.confirmDeliveryStatus == 2) {
            confirmSendButton.setVisibility(View.VISIBLE);
            confirmSendButton.setText(order.confirmDeliveryStatus == 1
                    ? context.getString(R.string.retail_order_confirm_send)
                    : context.getString(R.string.retail_order_logistics_confirm_send_already_notice));
        }
        if (order.confirmDeliveryStatus == 1) {
            confirmSendButton.setOnClickListener(v -> confirmDelivery(context, order));
        } else {
            confirmSendButton.setClickable(false);
        }
    }

    private void showThirdLogisticsButton(@NonNull Context context, @NonNull Order order) {
        // The button is hidden only when third-party data exists and forbids changing the type.
        // With no data, it offers input.
        if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
            thirdLogisticsButton.setVisibility(View.GONE);
        } else {
            thirdLogisticsButton.setVisibility(View.VISIBLE);
            // 尚未填写骑手电话时为录入，否则为修改
            boolean isInput = order.thirdLogistics == null
                    || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
            thirdLogisticsButton.setText(isInput
                    ? R.string.retail_order_input_third_logistics
                    : R.string.retail_order_modify_third_logistics);
            thirdLogisticsButton.setOnClickListener(v -> editThirdLogistics(context, order, isInput));
        }
    }

    private void showThirdLogisticsInfo(@NonNull Context context, RetailThirdLogistics thirdLogistics) {
        if (thirdLogistics == null) {
            thirdPlatformText.setVisibility(View.GONE);
            courierNameText.setVisibility(View.GONE);
            courierPhoneText.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
            thirdPlatformText.setVisibility(View.GONE);
        } else {
            thirdPlatformText.setVisibility(View.VISIBLE);
            thirdPlatformText.setText(context.getString(R.string.retail_order_logistics_third_platform,
                    thirdLogistics.getLogisticsPlatformName()));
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
            // The comma replacement applies only to privacy numbers on medical POIs; other numbers
            // are shown as given.
            if (thirdLogistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()) {
                String phone = thirdLogistics.getCourierPhone().replace(",", "\u8f6c");
                courierPhoneText.setText(phone);
            } else {
                courierPhoneText.setText(thirdLogistics.getCourierPhone());
            }
        }
    }

    private void bindRiderAccepted(@NonNull Context context, @NonNull Order order) {
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                    : orderLogistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherDesc(context, orderLogistics), true, order);
        }
        bindDispatcherInfo(order, orderLogistics);
    }

    private void bindRiderArrived(@NonNull Context context, @NonNull Order order) {
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                    : orderLogistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherDesc(context, orderLogistics), true, order);
            setTimeAndStatus(formatTime(orderLogistics.arrivePoiTime, false),
                    context.getString(R.string.retail_order_status_rider_arrived));
        }
        bindDispatcherInfo(order, orderLogistics);
    }

    /**
     * Rider evaluation is always shown. The call entry needs a dispatcher with both a mobile and a
     * name, and it is withheld under abnormal compensation.
     */
    private void bindComplete(@NonNull Context context, @NonNull OrderLogistics orderLogistics, @NonNull Order order) {
        showRiderEvaluation(order);
        if (orderLogistics.dispatcher != null
                && !TextHighlightUtils.isBlank(orderLogistics.dispatcher.mobile)
                && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            bannerIconOne.setVisibility(View.VISIBLE);
            if (!LogisticsStatusChecks.isAbnormalCompensate(order)) {
                bindCallRider(context, true, order);
            }
        }
    }

    private void bindCancel(@NonNull Context context, @NonNull Order order, boolean hasAbnormalDeliverySituation) {
        OrderLogistics orderLogistics = order.orderLogistics;
        // -1 marks a missing cancel time; no time line is set in that case.
        if (orderLogistics.cancelTime.longValue() != -1L) {
            setTimeAndStatus(formatTime(orderLogistics.cancelTime, false),
                    context.getString(R.string.retail_order_logistics_status_cancel_logistic));
        }
        if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                    : orderLogistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherDesc(context, orderLogistics), true, order);
            // Evaluation and call are offered only when the named dispatcher also has a non-blank
            // mobile.
            if (!TextHighlightUtils.isBlank(orderLogistics.dispatcher.mobile)) {
                bannerIconOne.setVisibility(View.VISIBLE);
                if (!LogisticsStatusChecks.isAbnormalCompensate(order)) {
                    bindCallRider(context, true, order);
                }
                showRiderEvaluation(order);
            }
        } else {
            if (order.order_status == 9) {
                deliveryStatusText.setText(R.string.retail_order_logistics_status_cancel_desc);
            } else {
                deliveryStatusText.setText(R.string.retail_order_logistics_status_already_cancel_desc);
            }
            bindRiderBlacklist("", false, null);
        }
        if (order.order_status != 9 && order.order_status != 8) {
            if (PoiLicenseHelper.getDelivery() != null
                    && (order.logisticsAbnormalInfo == null
                    || 7 != order.logisticsAbnormalInfo.dispatchExceptionType)) {
                bindRedeliverButton(order.orderLogistics, R.string.retail_order_logistics_redeliver_button);
                redeliverButton.setVisibility(View.VISIBLE);
                showRedeliverTip(order);
            } else if (isRedeliverSupported()) {
                showDispatchButton(order);
            }
        }
        // This runs after showRights, so a cancelled logistics card never keeps the rights banner.
        rightsLayout.setVisibility(View.GONE);
    }

    /**
     * Returns false when the POI has no delivery configuration.
     */
    private static boolean isRedeliverSupported() {
        Delivery delivery = PoiLicenseHelper.getDelivery();
        return delivery == null ? false : LogisticsStatusHelper.isPlatformDelivery(delivery.code);
    }

    private void showDelayPushInfo(@NonNull Order order) {
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            delayPushGroup.setVisibility(View.GONE);
            return;
        }
        int delayPushMin = orderLogistics.delayPushMin;
        if (delayPushMin < 0) {
            delayPushGroup.setVisibility(View.GONE);
        }
        // The banner needs both sendTime and delayPushSecond set (not -1), delay-push tips not
        // hidden for the POI, and an order that is not self-pickup. The minute count comes from
        // delayPushMin.
        if (orderLogistics.sendTime.longValue() != -1L && orderLogistics.delayPushSecond != -1) {
            if (!PoiLicenseHelper.isDelayPushTipHidden() && !OrderUtils.isSelfPickOrder(order)) {
                delayPushGroup.setVisibility(View.VISIBLE);
                bannerText.setText(String.format(TextResUtils.getString(R.string.retail_order_show_before_logistic_wait_minute),
                        String.valueOf(delayPushMin)));
            } else {
                delayPushGroup.setVisibility(View.GONE);
            }
        } else {
            delayPushGroup.setVisibility(View.GONE);
        }
    }

    private void showTipView(@NonNull Context context, @NonNull Order order, OrderLogistics orderLogistics) {
        if (orderLogistics == null) {
            return;
        }
        int status = orderLogistics.status;
        boolean tipFeeEnabled = FinHelper.isTipFeeEnabled();
        // 骑手已接单且订单未取消
        boolean riderStage = (status == 10 || status == 15 || status == 20 || status == 40 || status == 200)
                && order.order_status != 9;
        boolean isZb = orderLogistics.zbType == 1;
        // A zb order shows the paid amount in any rider stage, or in status 0 when order_status is
        // not 9. The fee countdown runs only in status 0.
        if (isZb && (riderStage || status == 0 && order.order_status != 9)) {
            realFeeText.setVisibility(View.VISIBLE);
            realFeeText.setText(formatFee(context,
                    context.getString(R.string.retail_order_real_fee),
                    Double.valueOf(orderLogistics.payAmount)));
            if (status == 0) {
                showFeeCountdown(context, order);
            }
        } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee) && (tipFeeEnabled && !isZb
                || LogisticsStatusChecks.isCrowdsourcing(orderLogistics)
                || LogisticsStatusChecks.isExpressDelivery(orderLogistics)) && riderStage) {
            realFeeText.setVisibility(View.GONE);
            tipFeeAddedText.setVisibility(View.VISIBLE);
            tipFeeAddedText.setText(formatFee(context,
                    context.getString(R.string.retail_order_logistics_fee_already_added),
                    Double.valueOf(orderLogistics.tipFee)));
        } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee)
                && (orderLogistics.showAddTip == 1 || orderLogistics.showAddTip == 2)) {
            if (status == 5) {
                realFeeText.setVisibility(View.VISIBLE);
                realFeeText.setText(formatFee(context,
                        context.getString(R.string.retail_order_real_fee),
                        Double.valueOf(orderLogistics.payAmount)));
            } else {
                realFeeText.setVisibility(View.GONE);
            }
            tipFeeAddedText.setVisibility(View.VISIBLE);
            tipFeeAddedText.setText(formatFee(context,
                    context.getString(R.string.retail_order_logistics_fee_already_added),
                    Double.valueOf(orderLogistics.tipFee)));
        } else {
            if (status == 5) {
                realFeeText.setVisibility(View.VISIBLE);
                realFeeText.setText(formatFee(context,
                        context.getString(R.string.retail_order_real_fee),
                        Double.valueOf(orderLogistics.payAmount)));
            } else {
                realFeeText.setVisibility(View.GONE);
            }
            showFeeCountdown(context, order);
        }
    }

    /**
     * Returns true when any info view in the bottom section is visible. It reads visibility set
     * earlier in the refresh, so it must be called after every branch has run.
     */
    private boolean isNotCrowdThroughVisible() {
        return bannerTextOne.getVisibility() == View.VISIBLE
                || dispatcherMobileText.getVisibility() == View.VISIBLE
                || bannerTextThree.getVisibility() == View.VISIBLE
                || actionButton.getVisibility() == View.VISIBLE
                || tipFeeAddedText.getVisibility() == View.VISIBLE
                || realFeeText.getVisibility() == View.VISIBLE
                || courierNameText.getVisibility() == View.VISIBLE
                || thirdPlatformText.getVisibility() == View.VISIBLE
                || courierPhoneText.getVisibility() == View.VISIBLE
                || abnormalDescText.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns true when cardView or any action button is visible. The same ordering constraint
     * applies.
     */
    private boolean isCrowdThroughInvisibleChild() {
        return cardView.getVisibility() == View.VISIBLE
                || complainButton.getVisibility() == View.VISIBLE
                || addTipText.getVisibility() == View.VISIBLE
                || changeLogisticsButton.getVisibility() == View.VISIBLE
                || cancelLogisticsButton.getVisibility() == View.VISIBLE
                || redeliverButton.getVisibility() == View.VISIBLE
                || delayDispatchButton.getVisibility() == View.VISIBLE
                || dispatchButton.getVisibility() == View.VISIBLE
                || confirmSendButton.getVisibility() == View.VISIBLE
                || thirdLogisticsButton.getVisibility() == View.VISIBLE;
    }

    private void showMTPTFlag(OrderLogistics orderLogistics) {
        // Both tags are cleared first so a refreshed card does not keep tags from the previous
        // order. They come back only for statuses 10 to 39 with a tag list, and poiInfo must be
        // set by then.
        mtptTagView.setVisibility(View.GONE);
        zrzsTagView.setVisibility(View.GONE);
        if (orderLogistics != null && orderLogistics.status.intValue() >= 10
                && orderLogistics.status.intValue() < 40 && orderLogistics.logisticsTagList != null) {
            if (orderLogistics.logisticsTagList.contains(1) && poiInfo.hasMTPT()) {
                mtptTagView.setVisibility(View.VISIBLE);
            } else {
                mtptTagView.setVisibility(View.GONE);
            }
            if (orderLogistics.logisticsTagList.contains(2) && poiInfo.hasZRZS()) {
                zrzsTagView.setVisibility(View.VISIBLE);
            } else {
                zrzsTagView.setVisibility(View.GONE);
            }
        }
    }

    private void showWaitTimeAndPressureDesc(@NonNull Order order) {
        // These texts are shown only for platform delivery in status 5 once pressureItem is set;
        // otherwise both are hidden.
        if (pressureItem != null &&
                order.orderLogistics != null &&
                LogisticsStatusHelper.isPlatformDelivery(order.orderLogistics.code)
                && order.orderLogistics.status.intValue() == 5) {
            if (!TextUtils.isEmpty(pressureItem.acceptOrderDurationDesc)) {
                acceptDurationText.setVisibility(View.VISIBLE);
                acceptDurationText.setText(pressureItem.acceptOrderDurationDesc);
                AnalyticsHelper.moduleView("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_cqxwkwfn_mv").send();
            } else {
                acceptDurationText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pressureItem.acceptOrderPressureDesc)) {
                acceptPressureText.setVisibility(View.VISIBLE);
                AnalyticsHelper.moduleView("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mv")
                        .send();
                // With desc "A", reason "B" and clickable pressure, the text becomes "A,B >". The
                // trailing " >" appears only when a tap opens the dialog.
                StringBuilder descBuilder = new StringBuilder();
                descBuilder.append(pressureItem.acceptOrderPressureDesc);
                if (!TextUtils.isEmpty(pressureItem.slowTakingReason)) {
                    descBuilder.append(",").append(pressureItem.slowTakingReason);
                }
                if (pressureClickable) {
                    descBuilder.append(" >");
                    acceptPressureText.setOnClickListener(v -> pressureDialog.show());
                }
                acceptPressureText.setText(descBuilder.toString());
            } else {
                acceptPressureText.setVisibility(View.GONE);
            }
        } else {
            acceptDurationText.setVisibility(View.GONE);
            acceptPressureText.setVisibility(View.GONE);
        }
    }

    private void showPickCode(Context context, @NonNull Order order) {
        if (!TextUtils.isEmpty(order.pickCode)) {
            pickCodeText.setText(context.getString(R.string.retail_order_logistics_pick_code_title, order.pickCode));
            pickCodeText.setVisibility(View.VISIBLE);
            pickCodeLabel.setVisibility(View.VISIBLE);
        } else {
            pickCodeText.setVisibility(View.GONE);
            pickCodeLabel.setVisibility(View.GONE);
        }
    }

    private void showRights(Order order) {
        // The banner needs POI-owned rights that are in time and an icon URL; content and colors
        // are optional.
        if (poiInfo.ownRights && poiInfo.poiRights != null
                && poiInfo.poiRights.isInTime() && !TextUtils.isEmpty(order.rightsIcon)) {
            rightsLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(order.rightsBgColor)) {
                // The background must be a GradientDrawable or this cast throws. Color.parseColor
                // throws on an unparsable string, so rightsBgColor and rightsColor must be valid
                // color strings.
                GradientDrawable bg = (GradientDrawable) rightsLayout.getBackground();
                bg.setColor(Color.parseColor(order.rightsBgColor));
            }

            if (!TextUtils.isEmpty(order.rightsIcon)) {
                IImageLoader.getInstance().load(order.rightsIcon)
                        .into(rightsIconView);
            }

            if (!TextUtils.isEmpty(order.rightsColor)) {
                rightsText.setTextColor(Color.parseColor(order.rightsColor));
            }

            if (!TextUtils.isEmpty(order.rightsContent)) {
                rightsText.setText(order.rightsContent);
            }
            if (order.rightsValid) {
                AnalyticsHelper.moduleView("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_gm1pdtnq_mv").send();
            } else {
                AnalyticsHelper.moduleView("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_71m8qvug_mv").send();
            }
        } else {
            rightsLayout.setVisibility(View.GONE);
        }
    }

    private void showPressureDialog() {
        if (!pressureDialogShown) {
            // The dialog is built once per card, and later refreshes reuse it. getContext() must
            // be an Activity or the cast fails.
            pressureDialogShown = true;
            pressureDialogView = new RetailOrderPressureDialogView(getContext());
            pressureDialogView.getComfirmBtn().setOnClickListener((view) -> {
                pressureDialog.dismiss();
            });
            pressureDialog = OrderDialogUtils.createTransparentDialog((Activity) getContext(), pressureDialogView);
        }
    }

    /**
     * The text appears only for an abnormal logistics order whose abnormal info has a non-empty
     * description.
     */
    private void showAbNormalInfo(Order order) {
        //显示异常信息
        if (order.isAbnormalLogisticOrder()) {
            abnormalDescText.setVisibility(View.VISIBLE);
            if (order.logisticsAbnormalInfo == null) {
                abnormalDescText.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(order.logisticsAbnormalInfo.logisticsAbnormalDesc)) {
                    abnormalDescText.setText(order.logisticsAbnormalInfo.logisticsAbnormalDesc);
                    abnormalDescText.setVisibility(View.VISIBLE);
                } else {
                    abnormalDescText.setVisibility(View.GONE);
                }
            }
        } else {
            abnormalDescText.setVisibility(View.GONE);
        }
    }

}
