package com.sankuai.meituan.retail.card2.logistics;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.compensate.OrderLogisticsManager;
import com.sankuai.meituan.retail.card.logistics.RetailOrderPressureDialogView;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.meituan.retail.workbench2.model.OrderPressureResponse;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.logistics.LogisticsSubCodeUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {

    public static final String KEY_BEAN_JSON = "key_bean_json";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final String BID_LOGISTICS_CLICK = "b_ixvoza_online_e_tknrqw9v_mc";
    public TextView courierNameView;
    public TextView thirdPlatformText;
    public TextView courierPhoneView;
    public TextView abnormalText;
    public View topDivider;
    public TextView complainButton;
    public TextView addTipButton;
    public View changeSelfLogisticsView;
    public TextView cancelDispatchButton;
    public TextView remindButton;
    public TextView deliverButton;
    public View bottomDivider;
    public TextView dispatchCallButton;
    public TextView extraInfoText;
    public TextView confirmSendText;
    public TextView thirdLogisticsButton;
    public ConstraintLayout infoGroup;
    public ConstraintLayout actionGroup;
    public View infoDivider;
    public LinearLayout rightsLayout;
    public ImageView rightsIcon;
    public TextView rightsText;
    public ImageView closeIcon;
    public TextView acceptDurationText;
    public RetailPoiInfo poiInfo;
    public OrderPressureResponse.PressureItem pressureItem;
    public boolean pressureClickable;
    public boolean pressureDialogShown;
    public Dialog pressureDialog;
    public RetailOrderPressureDialogView pressureDialogView;
    public TextView statusText;
    public TextView carrierLabelText;
    public ImageView carrierArrowIcon;
    public Group waitGroup;
    public TextView beforeLogisticWaitTimeView;
    public ImageView phoneIcon;
    public ImageView riderIcon;
    public TextView deliveryTimeText;
    public TextView dispatcherMobileText;
    public TextView dispatchCodeView;
    public TextView actionButton;
    public HorizontalScrollView logisticsStatusPicsScrollView;
    public LinearLayout picContainer;
    public TextView tipFeeText;
    public TextView realFeeText;
    public RemindTimer remindTimer;
    public TextView pressureText;
    public TextView pickCodeText;
    public TextView pickCodeDescText;
    public ImageView pickCodeHelpIcon;
    public LinearLayout firstPickCodeIntroLayout;
    public ImageView pickCodeIntroClose;
    public TextView pickCodeNotSupportText;
    public TextView mtptTag;
    public View zrzsTag;
    public TextView bottomText;

    /**
     * Renders the logistics part of the order card. If the order has no logistics it returns with
     * no view touched. Otherwise views are reset and actions bound first, then each section sets
     * visibility. Later sections may override earlier ones.
     */
    private void renderLogistics2(@NonNull final Context context, @NonNull final Order order) {
        final OrderLogistics logistic = order.orderLogistics;
        if (logistic == null) {
            return;
        }
        resetView(context);
        bindLogisticsActions(context, order);
        hideDispatchGroup();
        // The abnormal text is visible only when the order is abnormal and its abnormal info
        // carries a non-empty description. Every other path leaves it GONE.
        if (order.isAbnormalLogisticOrder()) {
            abnormalText.setVisibility(View.VISIBLE);
            if (order.logisticsAbnormalInfo == null) {
                abnormalText.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(order.logisticsAbnormalInfo.logisticsAbnormalDesc)) {
                abnormalText.setText(order.logisticsAbnormalInfo.logisticsAbnormalDesc);
                abnormalText.setVisibility(View.VISIBLE);
            } else {
                abnormalText.setVisibility(View.GONE);
            }
        } else {
            abnormalText.setVisibility(View.GONE);
        }

        // The rights banner needs owned rights that are still in time, plus a rights icon on the
        // order. rightsBgColor and rightsColor must be strings that Color.parseColor accepts, or
        // it throws. The layout background must be a GradientDrawable for the cast.
        if (poiInfo.ownRights && poiInfo.poiRights != null && poiInfo.poiRights.isInTime() && !TextUtils.isEmpty(order.rightsIcon)) {
            rightsLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(order.rightsBgColor)) {
                ((GradientDrawable) rightsLayout.getBackground()).setColor(Color.parseColor(order.rightsBgColor));
            }
            if (!TextUtils.isEmpty(order.rightsIcon)) {
                ImageLoaderConfig.getInstance().load(order.rightsIcon).into(rightsIcon);
            }
            if (!TextUtils.isEmpty(order.rightsColor)) {
                rightsText.setTextColor(Color.parseColor(order.rightsColor));
            }
            if (!TextUtils.isEmpty(order.rightsContent)) {
                rightsText.setText(order.rightsContent);
            }

            // An exposure event is reported on every render that shows the banner. The event id
            // depends on rightsValid.
            if (order.rightsValid) {
                AnalyticsHelper.event("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_gm1pdtnq_mv").report();
            } else {
                AnalyticsHelper.event("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_71m8qvug_mv").report();
            }
        } else {
            rightsLayout.setVisibility(View.GONE);
        }

        // The flag guards creation, not display. The pressure dialog and its view are built once
        // per card instance and reused on later renders. getContext() must be an Activity for the
        // cast to succeed.
        if (!pressureDialogShown) {
            pressureDialogShown = true;
            pressureDialogView = new RetailOrderPressureDialogView(getContext());
            pressureDialogView.getComfirmBtn().setOnClickListener(new LogisticsDismissClickListener(this));
            pressureDialog = OrderDialogUtils.createDialog((Activity) getContext(), pressureDialogView);
        }
        // Pressure texts appear only for rider-dispatch codes while logistics status is 5. In all
        // other cases both texts are hidden.
        if (pressureItem != null
                && order.orderLogistics != null
                && LogisticsStatusHelper.isRiderDispatchCode(order.orderLogistics.code)
                && order.orderLogistics.status == 5) {
            if (!TextUtils.isEmpty(pressureItem.acceptOrderDurationDesc)) {
                acceptDurationText.setVisibility(View.VISIBLE);
                acceptDurationText.setText(pressureItem.acceptOrderDurationDesc);
                AnalyticsHelper.event("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_cqxwkwfn_mv").report();
            } else {
                acceptDurationText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(pressureItem.acceptOrderPressureDesc)) {
                this.pressureText.setVisibility(View.VISIBLE);
                AnalyticsHelper.event("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mv").report();
                final StringBuilder descBuilder = new StringBuilder();
                descBuilder.append(pressureItem.acceptOrderPressureDesc);
                if (!TextUtils.isEmpty(pressureItem.slowTakingReason)) {
                    descBuilder.append(",");
                    descBuilder.append(pressureItem.slowTakingReason);
                }
                // The trailing " >" marks the text as clickable. Example: "desc,reason >". Without
                // pressureClickable no listener is set here.
                if (pressureClickable) {
                    descBuilder.append(" >");
                    pressureText.setOnClickListener(new LogisticsRefreshClickListener(this));
                }
                this.pressureText.setText(descBuilder.toString());
            } else {
                this.pressureText.setVisibility(View.GONE);
            }
        } else {
            acceptDurationText.setVisibility(View.GONE);
            this.pressureText.setVisibility(View.GONE);
        }

        // 取餐码
        if (!TextUtils.isEmpty(logistic.pickCode)) {
            pickCodeText.setText(logistic.pickCode);
            pickCodeText.setVisibility(View.VISIBLE);
            // 是否高亮取件码
            if (logistic.hightlight) {
                pickCodeText.setPadding(DisplayUtil2.dp2px(context, 4), DisplayUtil2.dp2px(context, 2),
                        DisplayUtil2.dp2px(context, 4), DisplayUtil2.dp2px(context, 2));
                pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_FF192D));
                pickCodeText.setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_order_ride_code_stroke)));
            } else {
                pickCodeText.setPadding(0, DisplayUtil2.dp2px(context, 2), 0, DisplayUtil2.dp2px(context, 2));
                pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
                pickCodeText.setBackground(null);
            }
            // 首次展示取件码解析
            if (SpManager.getInstance().getBoolean("retail_first_pick_code_intro", true) && order.commonExtendAttr != null
                    && order.commonExtendAttr.precious) {
                firstPickCodeIntroLayout.setVisibility(View.VISIBLE);
                pickCodeIntroClose.setOnClickListener(new PickCodeIntroDismissListener(this));
            } else {
                firstPickCodeIntroLayout.setVisibility(View.GONE);
            }
        } else {
            pickCodeText.setVisibility(View.GONE);
            firstPickCodeIntroLayout.setVisibility(View.GONE);
        }

        // 取件码解释文案
        if (!TextUtils.isEmpty(logistic.pickCodeDesc)) {
            pickCodeDescText.setText(logistic.pickCodeDesc);
            pickCodeDescText.setVisibility(View.VISIBLE);
        } else {
            pickCodeDescText.setVisibility(View.GONE);
        }

        //点击了解取件码
        if (logistic.pickCodeWindow != null) {
            final String title = logistic.pickCodeWindow.description;
            final String footDesc = logistic.pickCodeWindow.footDesc;
            pickCodeHelpIcon.setOnClickListener(new PickCodeTipOpenListener(this, title, footDesc, context));
            pickCodeHelpIcon.setVisibility(View.VISIBLE);
        } else {
            pickCodeHelpIcon.setVisibility(View.GONE);
        }

        //取件码暂未开通
        if (!TextUtils.isEmpty(logistic.pickCodeNotSupportDesc)) {
            pickCodeNotSupportText.setText(logistic.pickCodeNotSupportDesc);
            pickCodeNotSupportText.setVisibility(View.VISIBLE);
        } else {
            pickCodeNotSupportText.setVisibility(View.GONE);
        }

        // Both tags are reset first, so any status outside 10 (inclusive) to 40 (exclusive), or a
        // null tag list, leaves them hidden. Tag value 1 maps to MTPT and 2 to ZRZS, each also
        // gated by the POI.
        mtptTag.setVisibility(View.GONE);
        zrzsTag.setVisibility(View.GONE);
        if (logistic != null && logistic.status >= 10 && logistic.status < 40 && logistic.logisticsTagList != null) {
            // MTPT 标签
            if (logistic.logisticsTagList.contains(1) && poiInfo.hasMTPT()) {
                mtptTag.setVisibility(View.VISIBLE);
            } else {
                mtptTag.setVisibility(View.GONE);
            }
            // ZRZS 标签
            if (logistic.logisticsTagList.contains(2) && poiInfo.hasZRZS()) {
                zrzsTag.setVisibility(View.VISIBLE);
            } else {
                zrzsTag.setVisibility(View.GONE);
            }
        }

        final int status = logistic.status;
        final boolean isRiderAccepted = order.orderLogistics.status == 10;
        // 是否可以催单
        final int remindStatus = order.orderLogistics.orderRemindRiderStatus;
        // The remind button is shown only after the rider has accepted (status 10) and
        // orderRemindRiderStatus is 1, 2 or 3. Any older countdown is cancelled first, so only one
        // timer updates the button.
        if (isRiderAccepted && (remindStatus > 0 && remindStatus <= 3)) {
            if (remindTimer != null) {
                remindTimer.cancel();
            }
            // remindEnableTime is in seconds and the clock in milliseconds. Example: an enable
            // time 120 s ahead gives ms = 120000, and the timer ticks every 1000 ms. At ms <= 0 no
            // timer is kept.
            final long ms = order.orderLogistics.remindEnableTime * 1000L - TimeUtil2.currentTimeMillis();
            if (ms > 0) {
                remindTimer = new RemindTimer(ms, 1000L, remindButton, order, RemindTimerCallback.INSTANCE);
                remindTimer.start();
            } else {
                remindTimer = null;
            }

            // The range check above guarantees one of these three cases runs. Case 1 uses the
            // normal background. Cases 2 and 3 share the other background but differ in text and
            // click handler.
            switch (remindStatus) {
                case 1:
                    remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_logistics_bg_button_normal));
                    remindButton.setText("催取货");
                    remindButton.setOnClickListener(new LogisticsRefreshClickListener2(this, logistic, order));
                    break;
                case 2:
                    remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                    remindButton.setText("催取货");
                    remindButton.setOnClickListener(new UrgeDeliveryCountdownListener(this, order));
                    break;
                case 3:
                    remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                    remindButton.setText("已催取货");
                    remindButton.setOnClickListener(new UrgeDeliveryDialogListener(this, logistic, order));
                    break;
            }
            remindButton.setVisibility(View.VISIBLE);
            reportRemind(0, order);
        } else {
            remindButton.setVisibility(View.GONE);
        }

        // 第三方配送
        boolean isThirdCode = OrderLogisticsManager.isThirdPartyDelivery(logistic);
        // 设置送达时间
        final String deliverTitle;
        // The latest delivery title and time are used only when both are non-empty. Otherwise each
        // status branch falls back to its own time and its own prompt text.
        String deliverTime = "";

        if (!TextUtils.isEmpty(order.orderLogistics.latestDeliveryDesc)
                && !TextUtils.isEmpty(order.orderLogistics.latestDeliveryTime)) {
            deliverTitle = order.orderLogistics.latestDeliveryDesc;
            deliverTime = order.orderLogistics.latestDeliveryTime;
        } else {
            deliverTitle = "";
        }

        // For self delivery the action button is enabled, and given the right arrow, only for a
        // third-party code. Every other delivery type always gets an enabled button with the
        // arrow. Status -1 below may override this.
        if (OrderLogisticsManager.isSelfDelivery(logistic)) {
            actionButton.setEnabled(isThirdCode);
            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                    isThirdCode ? Paladin.trace(R.drawable.retail_order_basic_right_icon) : -1, -1);
        } else {
            actionButton.setEnabled(true);
            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
        }
        // Status -1: the action line is enabled only for order_status 4 without self delivery. Its
        // time falls back to the order's confirm time.
        if (status == -1) {
            if (order.order_status == 4 && !OrderLogisticsManager.isSelfDelivery(logistic)) {
                actionButton.setEnabled(true);
                ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
                final String confirmTime = formatTime(order.confirmTime, false);
                final String timeStr = TextUtils.isEmpty(deliverTime) ? confirmTime : deliverTime;
                final String tipText = TextUtils.isEmpty(deliverTitle) ? context.getString(R.string.retail_order_prompt_user_accept_order) : deliverTitle;
                showTitleAndDescription(timeStr, tipText);
            } else {
                actionButton.setEnabled(false);
                ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, -1, -1);
                hideTitleAndDescription();
            }

            PoiLicenseHelper.getDelivery();
            if (!OrderLogisticsManager.isHangingDelivery(logistic)) {
                showStatusTip(order);
                final boolean hasPreRestaurant = PoiLicenseHelper.hasPreRestaurant();
                // dispatchExceptionType 7 suppresses the deliver button, as do a cancelled order
                // (9) and a POI with pre-restaurant delivery.
                if (order.order_status != 9 && !hasPreRestaurant
                        && 7 != order.logisticsAbnormalInfo.dispatchExceptionType) {
                    setDeliverButtonText(order.orderLogistics, R.string.retail_order_logistics_deliver_button);
                    deliverButton.setVisibility(View.VISIBLE);
                    updateRightsBanner(order);
                }
            }
            // A cancelled order with a negative logistics id hides the whole card. order_status 8
            // hides it regardless of id.
            if (order.order_status == 9) {
                statusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                updateCarrierLabel("", false, null);
                if (logistic.id < 0) {
                    view.setVisibility(View.GONE);
                }
            } else {
                if (order.order_status != 8) {
                    statusText.setText(R.string.retail_order_logistics_user_send_food);
                } else {
                    view.setVisibility(View.GONE);
                }
                updateCarrierLabel("", false, null);
            }
        } else if (status == 20) {// 骑手取货
            // When PatchProxy reports a replacement for this branch, the replacement runs with the
            // arguments packed in os and the inline code is skipped. isThirdCode is passed as a
            // Byte, 1 or 0. Keep os in step with the locals the inline code reads.
            Object[] os = {context, order, new Byte((byte) (isThirdCode ? 1 : 0)), deliverTime, deliverTitle};
            ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "56f77a690e3fb5b18ca82cd61a9bb5f0",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "56f77a690e3fb5b18ca82cd61a9bb5f0");
            } else {
                if (logistic.dispatcher != null) {
                    statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistic.dispatcher.name);
                    updateCarrierLabel(getDispatcherType(context, logistic), true, order);
                }
                if (OrderLogisticsManager.isSelfDelivery(logistic) && !isThirdCode) {
                    final String selfTime = formatTime(logistic.selfDeliveryTime, false);
                    if (logistic.selfDeliveryTime < 0L) {
                        statusText.setText(R.string.retail_order_logistics_send_food_without_time);
                    } else {
                        statusText.setText(context.getString(R.string.retail_order_logistics_send_food_with_time, selfTime));
                    }
                    updateCarrierLabel("", false, null);
                } else {
                    if (logistic.fetchTime != -1) {
                        final String fetchTime = formatTime(logistic.fetchTime, false);
                        final String timeText = TextUtils.isEmpty(deliverTime) ? fetchTime : deliverTime;
                        final String tipText = TextUtils.isEmpty(deliverTitle) ? context.getString(R.string.retail_order_logistics_status_fetch_goods) : deliverTitle;
                        showTitleAndDescription(timeText, tipText);
                    }
                    updateCompensateView(order, logistic);
                }
                // Type 101 without a third-party code lets the merchant enter third-party courier
                // details. If a courier phone already exists, the button reads "modify" instead of
                // "input".
                if (logistic.type == 101 && !isThirdCode) {
                    if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                        thirdLogisticsButton.setVisibility(View.GONE);
                    } else {
                        thirdLogisticsButton.setVisibility(View.VISIBLE);
                        final boolean isInput = order.thirdLogistics == null
                                || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                        thirdLogisticsButton.setText(isInput ? R.string.retail_order_input_third_logistics
                                : R.string.retail_order_modify_third_logistics);
                        thirdLogisticsButton.setOnClickListener(new ThirdLogisticsEditClickListener(this, isInput, order, context));
                    }
                    final RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                    if (thirdLogistics == null) {
                        thirdPlatformText.setVisibility(View.GONE);
                        courierNameView.setVisibility(View.GONE);
                        courierPhoneView.setVisibility(View.GONE);
                    } else {
                        if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                            thirdPlatformText.setVisibility(View.GONE);
                        } else {
                            thirdPlatformText.setVisibility(View.VISIBLE);
                            thirdPlatformText.setText(context.getString(R.string.retail_order_logistics_third_platform,
                                    thirdLogistics.getLogisticsPlatformName()));
                        }
                        if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                            courierNameView.setVisibility(View.GONE);
                        } else {
                            courierNameView.setVisibility(View.VISIBLE);
                            courierNameView.setText(thirdLogistics.getCourierName());
                        }
                        if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                            courierPhoneView.setVisibility(View.GONE);
                        } else {
                            courierPhoneView.setVisibility(View.VISIBLE);
                            // For medical POIs with a privacy number, "," is shown as "转".
                            // Example: "A,B" becomes "A转B".
                            if (thirdLogistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()) {
                                final String phone = thirdLogistics.getCourierPhone().replace(",", "转");
                                courierPhoneView.setText(phone);
                            } else {
                                courierPhoneView.setText(thirdLogistics.getCourierPhone());
                            }
                        }
                    }
                }
                // confirmSendText shows for status 1 or 2 but is clickable only for 1. For 2 it
                // shows the already-notified text.
                if (order.confirmDeliveryStatus == 1 || order.confirmDeliveryStatus == 2) {
                    confirmSendText.setVisibility(View.VISIBLE);
                    confirmSendText.setText(order.confirmDeliveryStatus == 1
                            ? context.getString(R.string.retail_order_confirm_send)
                            : context.getString(R.string.retail_order_logistics_confirm_send_already_notice));
                }
                if (order.confirmDeliveryStatus == 1) {
                    confirmSendText.setOnClickListener(new ConfirmSendClickListener(this, context, order));
                } else {
                    confirmSendText.setClickable(false);
                }
            }
        } else if (status == 5) {
            // The wait-for-rider prompt is set only for these cases. Otherwise statusText keeps
            // what resetView left.
            if (DeliverySupport.isWaitRiderTipEnabled() || LogisticsStatusHelper.isPlatformDeliveryCode(logistic.code)
                    || OrderLogisticsManager.isHangingDelivery(logistic)) {
                statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                hideDispatchGroup();
                updateCarrierLabel("", false, null);
            }
            updateLogisticsStatus(context, order, deliverTime, deliverTitle);
            // The cancel button shown here for status 5 can still be hidden by the checks after
            // the status branches.
            if (!isThirdCode) {
                cancelDispatchButton.setVisibility(View.VISIBLE);
            }
        } else if (status == 10) {// 骑手接单
            if (logistic.confirmTime != -1) {
                final String statusTime = formatTime(logistic.confirmTime, false);
                // If no latest delivery time was given, the rider-accept time is used. The same
                // fallback applies in the arrived, delivered and cancelled branches.
                deliverTime = TextUtils.isEmpty(deliverTime) ? statusTime : deliverTime;
                final String tipText = TextUtils.isEmpty(deliverTitle) ? context.getString(R.string.retail_order_status_accept_by_rider) : deliverTitle;
                showTitleAndDescription(deliverTime, tipText);
            }

            if (LogisticsStatusHelper.isPlatformDeliveryCode(logistic.code) || OrderLogisticsManager.isHangingDelivery(logistic)) {
                hideDispatchGroup();
            }

            if (logistic.dispatcher != null) {
                statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistic.dispatcher.name);
                updateCarrierLabel(getDispatcherType(context, logistic), true, order);
            }
            updateCompensateView(order, logistic);
        } else if (status == 15) {// 骑手到店
            Object[] os = {context, order, deliverTime, deliverTitle};
            ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1b3dd67ee4424cd194d6b0beefad8e54",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "1b3dd67ee4424cd194d6b0beefad8e54");
            } else {
                if (logistic.dispatcher != null) {
                    statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistic.dispatcher.name);
                    updateCarrierLabel(getDispatcherType(context, logistic), true, order);
                    String statusTime = formatTime(logistic.arrivePoiTime, false);
                    deliverTime = TextUtils.isEmpty(deliverTime) ? statusTime : deliverTime;
                    final String tipText = TextUtils.isEmpty(deliverTitle) ? context.getString(R.string.retail_order_status_rider_arrived) : deliverTitle;
                    showTitleAndDescription(deliverTime, tipText);
                }
                updateCompensateView(order, logistic);
            }
        } else if (status == 40) {// 已送达
            if (logistic.dispatcher != null) {
                statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistic.dispatcher.name);
                updateCarrierLabel(getDispatcherType(context, logistic), true, order);
            } else {
                statusText.setText(R.string.retail_order_logistics_confirm_send_already_notice);
                updateCarrierLabel("", false, null);
            }
            if (logistic.completedTime != -1) {
                String deliveryTime = formatTime(logistic.completedTime, false);
                deliverTime = TextUtils.isEmpty(deliverTime) ? deliveryTime : deliverTime;
                final String tipText = TextUtils.isEmpty(deliverTitle) ? context.getString(R.string.retail_order_status_accept_by_user) : deliverTitle;
                showTitleAndDescription(deliverTime, tipText);
            }
            // The no-face specified-position text replaces the action text for delivered orders.
            if (order.noFaceDeliveryInfo != null && order.noFaceDeliveryInfo.riderHasDeliverySpecifiedPosition) {
                actionButton.setText("订单已送达指定位置");
            }
            updateRiderPosition(order);
            // The phone icon needs both a dispatcher mobile and a name. The receive entry is
            // skipped for self-delivery orders.
            if (logistic.dispatcher != null
                    && !TextHighlightUtils.isEmpty(logistic.dispatcher.mobile) && !TextUtils.isEmpty(logistic.dispatcher.name)) {
                phoneIcon.setVisibility(View.VISIBLE);
                if (!OrderLogisticsManager.isSelfDeliveryOrder(order)) {
                    updateReceiveEntry(context, true, order);
                }
            }
        } else if (status == 100) { // 配送取消
            Object[] os = {context, order, new Byte((byte) (isThirdCode ? 1 : 0)), deliverTime, deliverTitle};
            ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ac1b67a628f93a79fbc0b970da7807f3",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ac1b67a628f93a79fbc0b970da7807f3");
            } else {
                if (logistic.cancelTime != -1) {
                    final String rawTime = formatTime(logistic.cancelTime, false);
                    final String timeText = TextUtils.isEmpty(deliverTime) ? rawTime : deliverTime;
                    final String tip = TextUtils.isEmpty(deliverTitle) ? context.getString(R.string.retail_order_logistics_status_cancel_logistic) : deliverTitle;
                    showTitleAndDescription(timeText, tip);
                }

                // A named dispatcher on a cancelled delivery keeps showing rider info. Without
                // one, the status text depends on whether the whole order is cancelled (9).
                if (logistic.dispatcher != null
                        && !TextUtils.isEmpty(logistic.dispatcher.name)) {
                    statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistic.dispatcher.name);
                    updateCarrierLabel(getDispatcherType(context, logistic), true, order);
                    if (!TextHighlightUtils.isEmpty(logistic.dispatcher.mobile)) {
                        phoneIcon.setVisibility(View.VISIBLE);
                        if (!OrderLogisticsManager.isSelfDeliveryOrder(order)) {
                            updateReceiveEntry(context, true, order);
                        }
                        updateRiderPosition(order);
                    }
                } else {
                    if (order.order_status == 9) {
                        statusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                    } else {
                        statusText.setText(R.string.retail_order_logistics_status_already_cancel_desc);
                    }
                    updateCarrierLabel("", false, null);
                }
                // For orders not finished or cancelled, a redeliver button appears when the POI
                // has a delivery entry and the exception type is not 7. Otherwise only the status
                // tip may show, and only for a rider-dispatch entry.
                if (order.order_status != 9
                        && order.order_status != 8) {
                    if (PoiLicenseHelper.getDelivery() == null
                            || 7 == order.logisticsAbnormalInfo.dispatchExceptionType) {
                        final Delivery entry = PoiLicenseHelper.getDelivery();
                        final boolean isPre = entry != null && LogisticsStatusHelper.isRiderDispatchCode(entry.code);
                        if (isPre) {
                            showStatusTip(order);
                        }
                    } else {
                        setDeliverButtonText(order.orderLogistics, R.string.retail_order_logistics_redeliver_button);
                        deliverButton.setVisibility(View.VISIBLE);
                        updateRightsBanner(order);
                    }
                }
                // The cancel branch always hides the rights banner. This runs after
                // updateRightsBanner, so it wins over both that call and the banner block above.
                rightsLayout.setVisibility(View.GONE);
            }
        } else if (status == 21) {
            // Relay-delivery states 21 to 24 each show their own timestamp and default prompt.
            updateStatusTime(context, order, logistic, logistic.collectTime, R.string.retail_order_relay_delivery_gather_food, deliverTime, deliverTitle);
        } else if (status == 22) {
            updateStatusTime(context, order, logistic, logistic.departureTime, R.string.retail_order_relay_delivery_food_transport, deliverTime, deliverTitle);
        } else if (status == 23) {
            updateStatusTime(context, order, logistic, logistic.reachTime, R.string.retail_order_relay_delivery_arrive_distribution_sites, deliverTime, deliverTitle);
        } else if (status == 24) {
            updateStatusTime(context, order, logistic, logistic.takeTime, R.string.retail_order_relay_delivery_food_delivery, deliverTime, deliverTitle);
        } else if (status == 0 || status == 1) {
            // Delayed dispatch applies to platform or hanging delivery with a positive delay. The
            // wait group needs valid send and delay values, a visible delay setting, and a
            // non-pickup order. The minutes text is formatted from delayPushMin.
            if ((LogisticsStatusHelper.isPlatformDeliveryCode(logistic.code) || OrderLogisticsManager.isHangingDelivery(logistic))
                    && logistic.delayPushSecond > 0//延迟发单
                    ) {
                statusText.setText(R.string.retail_order_show_before_logistic_wait_tip);
                if (logistic == null) {
                    waitGroup.setVisibility(View.GONE);
                } else {
                    int delayPushMin = logistic.delayPushMin;
                    if (delayPushMin < 0) {
                        waitGroup.setVisibility(View.GONE);
                    }
                    if (logistic.sendTime != -1 && logistic.delayPushSecond != -1) {
                        if (!PoiLicenseHelper.isDelayPushTimeHidden() && !OrderUtils.isPickupOrder(order)) {
                            waitGroup.setVisibility(View.VISIBLE);
                            beforeLogisticWaitTimeView.setText(String.format(TextResources.getString(R.string.retail_order_show_before_logistic_wait_minute), String.valueOf(delayPushMin)));
                        } else {
                            waitGroup.setVisibility(View.GONE);
                        }
                    } else {
                        waitGroup.setVisibility(View.GONE);
                    }
                }
                cancelDispatchButton.setVisibility(View.GONE);
            } else {
                statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                cancelDispatchButton.setVisibility(View.VISIBLE);
                hideDispatchGroup();
            }
            updateCarrierLabel("", false, null);
            updateLogisticsStatus(context, order, deliverTime, deliverTitle);
        }

        // The cancel-dispatch checks from here on run in sequence, and the last one that touches
        // the button decides. First it is hidden for crowd, fast or hanging delivery, or when the
        // POI hides it, unless cancelling is allowed or the order is a pickup order.
        if (!OrderChecker.isCancelDispatchAllowed(order)
                && !OrderUtils.isPickupOrder(order)
                && (OrderLogisticsManager.isCrowdDelivery(order.orderLogistics)
                || OrderLogisticsManager.isFastDelivery(order.orderLogistics)
                || PoiLicenseHelper.isCancelDispatchHidden()
                || OrderLogisticsManager.isHangingDelivery(order.orderLogistics))) {
            cancelDispatchButton.setVisibility(View.GONE);
        }

        // 平台配送子业务码下，骑手接单后不展示取消配送
        if (LogisticsSubCodeUtils.isPlatformSubCode(order.logisticsSubCode) && (status == 10
                || status == 15 || status == 20 || status == 21 || status == 22
                || status == 23 || status == 24 || status == 40)) {
            cancelDispatchButton.setVisibility(View.GONE);
        }

        // 取消配送按钮按 dispatchCancelAllow 展示
        if (OrderLogisticsManager.isHangingDelivery(order.orderLogistics)
                && (status == 0 ||
                status == 5 ||
                status == 10 ||
                status == 15)) {
            cancelDispatchButton.setVisibility(order.orderLogistics.dispatchCancelAllow ? View.VISIBLE : View.GONE);
        }

        // 更改配送方式入口
        final boolean showChangeSelfLogistics = order.isCanChangeSelfLogistics();
        changeSelfLogisticsView.setVisibility(showChangeSelfLogistics ? View.VISIBLE : View.GONE);
        // 更改配送方式展示埋点
        if (changeSelfLogisticsView.getVisibility() == View.VISIBLE) {
            AnalyticsHelper.event("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mv").report();
            changeSelfLogisticsView.setOnClickListener(new SelfDeliveryDialogListener(this,context, order));
            cancelDispatchButton.setVisibility(View.GONE);
        }

        // 是否显示异常工单入口
        if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport() && order.bizTagUavDelivery != 1) {
            complainButton.setVisibility(View.VISIBLE);
            complainButton.setText(R.string.retail_order_logistics_complain_rider_button);
            complainButton.setOnClickListener(new WorkbenchOpenListener(this, context, order));
        } else {
            complainButton.setVisibility(View.GONE);
        }

        //显示骑手电话入口
        if ((logistic.dispatchMaster != null && !TextHighlightUtils.isEmpty(logistic.dispatchMaster.mobile))
                || (logistic.dispatchAssistant != null && !TextHighlightUtils.isEmpty(logistic.dispatchAssistant.mobile))) {
            final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            final long expireSeconds = poiInfo == null ? 0 : poiInfo.dispatcherPrivacyExpire * 60L;
            // 运单已完成/已取消,超过骑手保护时间,则不显示电话图标
            if ((order.order_status == 8 || order.order_status == 9)
                    && (System.currentTimeMillis() / 1000 - order.utime > expireSeconds)) {
                phoneIcon.setVisibility(View.GONE);
            } else {
                phoneIcon.setVisibility(View.VISIBLE);
            }

        }

        // 加小费金额
        if (logistic != null) {
            if (order.bizTagUavDelivery == 1) {
                addTipButton.setVisibility(View.GONE);
            } else if (logistic.showAddTip == 0) {
                addTipButton.setVisibility(View.GONE);
            } else if (logistic.showAddTip == 1) {
                addTipButton.setText(R.string.retail_order_logistics_add_fee);
                addTipButton.setVisibility(View.VISIBLE);
            } else if (logistic.showAddTip == 2) {
                addTipButton.setText(R.string.retail_order_logistics_change_fee);
                addTipButton.setVisibility(View.VISIBLE);
            }
        }

        // 配送费
        if (OrderLogisticsManager.isExpressDelivery(logistic) || OrderLogisticsManager.isFastDelivery(logistic)
                || OrderLogisticsManager.isMixedDelivery(logistic) || OrderLogisticsManager.isHangingDelivery(logistic)) {
            if (logistic != null) {
                final int statusCode = logistic.status;
                final boolean tipFeeEnabled = DeliverySupport.isTipFeeEnabled();
                // 指定状态下且订单未取消时展示实付配送费
                final boolean showPayAmount = (statusCode == 10 || statusCode == 15
                        || statusCode == 20 || statusCode == 40 || statusCode == 200)
                        && order.order_status != 9;
                final boolean isZbDispatch = logistic.zbType == 1;
                // For zbType 1 the real fee also shows in status 0, and only then is the tip fee
                // bound here.
                if (isZbDispatch && (showPayAmount || (statusCode == 0 && order.order_status != 9))) {
                    this.realFeeText.setVisibility(View.VISIBLE);
                    this.realFeeText.setText(buildPriceSpan(context, context.getString(R.string.retail_order_real_fee), logistic.payAmount));

                    if (statusCode == 0) {
                        bindTipFee(context, order);
                    }
                } else if (!NumberFormatUtils.isZero(logistic.tipFee)
                        && ((tipFeeEnabled && !isZbDispatch) || OrderLogisticsManager.isFastDelivery(logistic)
                        || OrderLogisticsManager.isMixedDelivery(logistic))
                        && showPayAmount) {
                    this.realFeeText.setVisibility(View.GONE);
                    this.tipFeeText.setVisibility(View.VISIBLE);
                    this.tipFeeText.setText(buildPriceSpan(context, context.getString(R.string.retail_order_logistics_fee_already_added), logistic.tipFee));
                } else if (!NumberFormatUtils.isZero(logistic.tipFee) && (logistic.showAddTip == 1 || logistic.showAddTip == 2)) {
                    if (statusCode == 5) {
                        this.realFeeText.setVisibility(View.VISIBLE);
                        this.realFeeText.setText(buildPriceSpan(context, context.getString(R.string.retail_order_real_fee), logistic.payAmount));
                    } else {
                        this.realFeeText.setVisibility(View.GONE);
                    }
                    tipFeeText.setVisibility(View.VISIBLE);
                    tipFeeText.setText(buildPriceSpan(context, context.getString(R.string.retail_order_logistics_fee_already_added), logistic.tipFee));
                } else {
                    if (statusCode == 5) {
                        this.realFeeText.setVisibility(View.VISIBLE);
                        this.realFeeText.setText(buildPriceSpan(context, context.getString(R.string.retail_order_real_fee), logistic.payAmount));
                    } else {
                        this.realFeeText.setVisibility(View.GONE);
                    }
                    bindTipFee(context, order);
                }
            }
        }

        // 第三方配送或自配送
        if (isThirdCode || OrderLogisticsManager.isSelfDeliveryOrder(order)) {
            dispatchCallButton.setVisibility(View.GONE);
            cancelDispatchButton.setVisibility(View.GONE);
            if (logistic.dispatcher != null
                    && !TextUtils.isEmpty(logistic.dispatcher.mobile)) {
                dispatcherMobileText.setVisibility(View.VISIBLE);
                dispatcherMobileText.setText(context.getString(R.string.retail_order_logistics_dispatcher_mobile, logistic.dispatcher.mobile));
            } else {
                dispatcherMobileText.setVisibility(View.GONE);
            }
        }

        // 是否显示配送信息部分
        boolean isLastInfoShow =
                deliveryTimeText.getVisibility() == View.VISIBLE
                        || dispatcherMobileText.getVisibility() == View.VISIBLE
                        || dispatchCodeView.getVisibility() == View.VISIBLE
                        || actionButton.getVisibility() == View.VISIBLE
                        || tipFeeText.getVisibility() == View.VISIBLE
                        || realFeeText.getVisibility() == View.VISIBLE
                        || courierNameView.getVisibility() == View.VISIBLE
                        || thirdPlatformText.getVisibility() == View.VISIBLE
                        || courierPhoneView.getVisibility() == View.VISIBLE
                        || abnormalText.getVisibility() == View.VISIBLE;
        // The send group counts only in status 20 self delivery without a third-party code, with
        // both the third-party button and confirm text visible.
        boolean showSendGroup = status == 20
                && OrderLogisticsManager.isSelfDelivery(logistic)
                && !isThirdCode
                && thirdLogisticsButton.getVisibility() == View.VISIBLE
                && confirmSendText.getVisibility() == View.VISIBLE;

        if (isLastInfoShow || showSendGroup) {
            infoGroup.setVisibility(View.VISIBLE);
            infoDivider.setVisibility(View.VISIBLE);
        } else {
            infoGroup.setVisibility(View.GONE);
            infoDivider.setVisibility(View.GONE);
        }

        // 底部按钮部分
        boolean isActionShow = topDivider.getVisibility() == View.VISIBLE
                || complainButton.getVisibility() == View.VISIBLE
                || addTipButton.getVisibility() == View.VISIBLE
                || changeSelfLogisticsView.getVisibility() == View.VISIBLE
                || cancelDispatchButton.getVisibility() == View.VISIBLE
                || deliverButton.getVisibility() == View.VISIBLE
                || dispatchCallButton.getVisibility() == View.VISIBLE
                || extraInfoText.getVisibility() == View.VISIBLE
                || confirmSendText.getVisibility() == View.VISIBLE
                || thirdLogisticsButton.getVisibility() == View.VISIBLE
                || bottomText.getVisibility() == View.VISIBLE;

        if (isActionShow) {
            actionGroup.setVisibility(View.VISIBLE);
        } else {
            actionGroup.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
        }
        // Listeners are rebound on every render so clicks act on this order and its current
        // logistics, not on data from a previous bind.
        final OrderLogistics currentLogistics = order.orderLogistics;
        phoneIcon.setOnClickListener(new PhoneIconClickListener(this, order, context));
        deliverButton.setOnClickListener(new DeliverClickListener(this, context, order, null));
        cancelDispatchButton.setOnClickListener(new CancelDispatchClickListener(this, order, context));
        dispatchCallButton.setOnClickListener(new DispatchCallClickListener(this, order, context));
        addTipButton.setOnClickListener(new AddTipClickListener(this, context, order));
        riderIcon.setOnClickListener(new RiderIconClickListener(this, order, context));
        actionButton.setOnClickListener(new ActionButtonClickListener(this, context, currentLogistics, order));
        realFeeText.setOnClickListener(new RealFeeClickListener(this, currentLogistics, order, context));
        carrierLabelText.setOnClickListener(new CarrierLabelClickListener(this, currentLogistics, order, context));
        carrierArrowIcon.setOnClickListener(new CarrierArrowClickListener(this, currentLogistics, order, context));
        closeIcon.setOnClickListener(new CloseIconClickListener(this));
        // 无人机配送的状态文案
        if (order.bizTagUavDelivery == 1) {
            final int uavStatus = logistic.status;
            if (uavStatus == 10) {
                actionButton.setText("无人机已接单");
            } else if (uavStatus == 15) {
                actionButton.setText("取货员已到店");
            } else if (uavStatus == 20) {
                actionButton.setText("取货员已取货");
            } else if (uavStatus == 40) {
                actionButton.setText("订单已送达");
            }
        }
        // Status pictures and the final delivery section render last, after all shared views above
        // are settled.
        OrderUtils.showLogisticsStatusPics(getContext(), order,
                logisticsStatusPicsScrollView, picContainer, order.latestLogisticsStatusPicList, true);
        renderQingyunLogistics(context, order, logistic);
    }

}
