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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.compensate.CompensateHelper;
import com.sankuai.meituan.retail.card.logistics.OrderLogisticsHelper;
import com.sankuai.meituan.retail.card.logistics.RetailOrderPressureDialogView;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.logistics.OrderPressureListener;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.utils.PrinterOrderUtils;
import com.sankuai.meituan.retail.workbench2.business.PressureManager;
import com.sankuai.meituan.retail.workbench2.model.OrderPressureResponse;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.ResourceTextUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;

/**
 * Order card for delivery state. It chooses texts, buttons, fees, timers and the pressure dialog
 * from the order's logistics status, then hides the bottom and action areas when none of their
 * children are visible.
 */
public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {
    public static final String KEY_SOURCE = "key_source";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int MODE_DISPATCH_RETRY = 2;
    public RetailPoiInfo poiInfo;
    public View cardView;
    public TextView complainButton;
    public TextView addTipText;
    public View changeLogisticsButton;
    public TextView cancelDispatchButton;
    public TextView grabGoodsButton;
    public TextView redeliverButton;
    public View bottomDivider;
    public TextView delayDispatchButton;
    public TextView actionHintText;
    public TextView confirmSendButton;
    public TextView thirdLogisticsButton;
    public ConstraintLayout bottomInfoLayout;
    public ConstraintLayout actionLayout;
    public View bottomDivider2;
    public LinearLayout rightsLayout;
    public ImageView rightsIconView;
    public TextView rightsText;
    public TextView acceptDurationText;
    public TextView acceptPressureText;
    public TextView pickCodeText;
    public OrderPressureResponse.PressureItem pressureItem;
    public boolean pressureClickable;
    public boolean pressureDialogShown;
    public Dialog pressureDialog;
    public RetailOrderPressureDialogView pressureDialogView;
    public FourWheelDeliveryCard fourWheel;
    public TextView deliveryStatusText;
    public Group delayPushGroup;
    public TextView bannerTextOne;
    public ImageView bannerIconOne;
    public TextView bannerText;
    public TextView dispatcherMobileText;
    public TextView bannerTextThree;
    public TextView actionButton;
    public HorizontalScrollView picHorizontalScrollView;
    public LinearLayout picLinearLayout;
    public TextView tipFeeAddedText;
    public TextView realFeeText;
    public TextView courierNameText;
    public TextView thirdPlatformText;
    public TextView courierPhoneText;
    public TextView abnormalDescText;
    public TextView pickCodeLabel;
    public TextView mtptTagView;
    public View zrzsTagView;
    public TextView countdownView;
    public RemindCountdown remindTimer;
    public AutoDispatchCountdown delayDispatchTimer;

    /**
     * Rebinds the card for an order. Every view toggled here is reset or set again on each bind,
     * because the card is reused across orders.
     */
    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull Order order, boolean isNewOrder, boolean isHistoryOrder, int position) {
        // A cancelled-logistics or cycle order hides the card and returns before any binding. It
        // still posts a collect task, with false.
        if (OrderUtils.isLogisticsCancelled(order)) {
            itemView.setVisibility(View.GONE);
            postCollectTask(order, false);
            return;
        }

        if (OrderUtils.isCycleOrder(order)) {
            itemView.setVisibility(View.GONE);
            postCollectTask(order, false);
            return;
        }
        itemView.setVisibility(View.VISIBLE);

        // Sends the exposure with isPT 1 only when zbType is 1.
        if (order.orderLogistics != null) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_uj0nqn0i_mv")
                    .addParam("isPT", Integer.valueOf(order.orderLogistics.zbType == 1 ? 1 : 0)).sendView();
        }

        // 配送状态灰阶
        deliveryStatusText.setTextColor(isHistoryOrder ?
                context.getResources().getColor(R.color.retail_order_color_gray_666666) :
                context.getResources().getColor(R.color.retail_order_color_black_222222));

        Object[] logisticsArgs = {context, order};
        ChangeQuickRedirect logisticsRedirect = OrderLogisticsCard.changeQuickRedirect;
        // When PatchProxy reports a registered redirect for this call site, accessDispatch runs in
        // place of the local else branch. The same argument array, receiver and identifiers are
        // passed to both calls, and the same pattern repeats for every block below.
        if (PatchProxy.isSupport(logisticsArgs, this, logisticsRedirect, false, "7104172b767ac7c26ce9c294d78e60db",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(logisticsArgs, this, logisticsRedirect, false, "7104172b767ac7c26ce9c294d78e60db");
        } else {
            poiInfo = RestaurantManager.getRetailPoiInfo();

            setupSendOrderButton(context, order);
            // In the self-logistics path the card shows only the send status and the logistics
            // block. The fee group and bottom info area stay hidden.
            if (OrderLogisticsHelper.needsSelfLogistics(order)) {
                // setupSendOrderButton must run first. In the self-logistics path the whole card
                // is shown only if that call left actionHintText visible.
                if (actionHintText.getVisibility() == View.GONE) {
                    itemView.setVisibility(View.GONE);
                } else {
                    itemView.setVisibility(View.VISIBLE);

                    // 初始化部分控件显示状态
                    resetViews(context);

                    updateCancelButton(context, order);

                    hideFeeGroup();

                    bottomInfoLayout.setVisibility(View.GONE);
                    bottomDivider2.setVisibility(View.GONE);

                    deliveryStatusText.setText(context.getString(R.string.retail_order_logistics_footer_send_status));

                    bindOrderLogistics(context, order, order.orderLogistics);
                }
            } else {
                itemView.setVisibility(View.VISIBLE);
                Object[] platformArgs = {context, order};
                ChangeQuickRedirect platformRedirect = OrderLogisticsCard.changeQuickRedirect;
                if (PatchProxy.isSupport(platformArgs, this, platformRedirect, false, "a673a843b389c7ac5d21e071a3266abb",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(platformArgs, this, platformRedirect, false,
                            "a673a843b389c7ac5d21e071a3266abb");
                } else {
                    // With no orderLogistics nothing inside is bound, but delivery status,
                    // pressure registration and the steps after still run.
                    OrderLogistics orderLogistics = order.orderLogistics;
                    if (orderLogistics != null) {
                        // 初始化部分控件显示状态
                        resetViews(context);

                        updateCancelButton(context, order);

                        hideFeeGroup();

                        // 配送异常描述
                        Object[] abnormalArgs = {order};
                        ChangeQuickRedirect abnormalRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(abnormalArgs, this, abnormalRedirect, false,
                                "f642712828f297cf30b6ca86303834da", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(abnormalArgs, this, abnormalRedirect, false,
                                    "f642712828f297cf30b6ca86303834da");
                        } else if (order.isAbnormalLogisticOrder()) {
                            abnormalDescText.setVisibility(View.VISIBLE);
                            // An abnormal order with no abnormal info or an empty description
                            // still hides the text.
                            if (order.logisticsAbnormalInfo == null) {
                                abnormalDescText.setVisibility(View.GONE);
                            } else if (!TextUtils.isEmpty(order.logisticsAbnormalInfo.logisticsAbnormalDesc)) {
                                abnormalDescText.setText(order.logisticsAbnormalInfo.logisticsAbnormalDesc);
                                abnormalDescText.setVisibility(View.VISIBLE);
                            } else {
                                abnormalDescText.setVisibility(View.GONE);
                            }
                        } else {
                            abnormalDescText.setVisibility(View.GONE);
                        }

                        // 配送权益角标
                        Object[] rightsArgs = {order};
                        ChangeQuickRedirect rightsRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(rightsArgs, this, rightsRedirect, false,
                                "8f0ef00dc2db7c42077e41388f3e1d3d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(rightsArgs, this, rightsRedirect, false,
                                    "8f0ef00dc2db7c42077e41388f3e1d3d");
                        } else if (poiInfo.ownRights && poiInfo.poiRights != null && poiInfo.poiRights.isInTime()
                                && !TextUtils.isEmpty(order.rightsIcon)) {
                            rightsLayout.setVisibility(View.VISIBLE);

                            // Color.parseColor throws IllegalArgumentException on a malformed
                            // value, so rightsBgColor must be a color string such as "#FF6600".
                            // The badge background must also be a GradientDrawable for this cast.
                            if (!TextUtils.isEmpty(order.rightsBgColor)) {
                                ((GradientDrawable) rightsLayout.getBackground())
                                        .setColor(Color.parseColor(order.rightsBgColor));//券包背景色
                            }

                            if (!TextUtils.isEmpty(order.rightsIcon)) {
                                ImageLoaderConfig.createConfig().load(order.rightsIcon).into(rightsIconView);// 图标
                            }

                            if (!TextUtils.isEmpty(order.rightsColor)) {
                                rightsText.setTextColor(Color.parseColor(order.rightsColor));// 文字颜色
                            }
                            if (!TextUtils.isEmpty(order.rightsContent)) {
                                rightsText.setText(order.rightsContent);
                            }

                            // Valid and invalid rights send different exposure events.
                            if (order.rightsValid) {
                                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_gm1pdtnq_mv").sendView();
                            } else {
                                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_71m8qvug_mv").sendView();
                            }
                        } else {
                            rightsLayout.setVisibility(View.GONE);
                        }

                        // 压力提示弹窗只创建一次
                        Object[] dialogArgs = new Object[0];
                        ChangeQuickRedirect dialogRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(dialogArgs, this, dialogRedirect, false,
                                "9ab7e873b394587cdf975cd9743c4d1d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(dialogArgs, this, dialogRedirect, false,
                                    "9ab7e873b394587cdf975cd9743c4d1d");
                        } else if (!pressureDialogShown) {
                            // The flag is set before creation, so the pressure dialog and its view
                            // are built once per card instance and reused on every rebind.
                            // getContext() must be an Activity here, or the cast throws
                            // ClassCastException.
                            pressureDialogShown = true;
                            pressureDialogView = new RetailOrderPressureDialogView(getContext());
                            pressureDialogView.getComfirmBtn().setOnClickListener(v -> pressureDialog.dismiss());
                            pressureDialog = OrderDialogUtils.createTransparentDialog((Activity) getContext(), pressureDialogView);
                        }

                        Object[] pressureArgs = {order};
                        ChangeQuickRedirect pressureRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(pressureArgs, this, pressureRedirect, false,
                                "bedfd1e881106feff4fa9ac433752f56", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(pressureArgs, this, pressureRedirect, false,
                                    "bedfd1e881106feff4fa9ac433752f56");
                        } else if (pressureItem != null && order.orderLogistics != null
                                && LogisticsStatusHelper.isCancelledCode(order.orderLogistics.code)
                                && order.orderLogistics.status.intValue() == 5) {
                            if (!TextUtils.isEmpty(pressureItem.acceptOrderDurationDesc)) {
                                acceptDurationText.setVisibility(View.VISIBLE);
                                acceptDurationText.setText(pressureItem.acceptOrderDurationDesc);

                                AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_cqxwkwfn_mv").sendView();
                            } else {
                                acceptDurationText.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(pressureItem.acceptOrderPressureDesc)) {
                                acceptPressureText.setVisibility(View.VISIBLE);
                                AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mv").sendView();
                                StringBuilder desc = new StringBuilder();
                                desc.append(pressureItem.acceptOrderPressureDesc);
                                // Example: pressure "A" with reason "B" and a clickable item reads
                                // "A,B >".
                                if (!TextUtils.isEmpty(pressureItem.slowTakingReason)) {
                                    desc.append(",");
                                    desc.append(pressureItem.slowTakingReason);
                                }

                                // Only a clickable item gets the " >" marker and opens the
                                // pressure dialog.
                                if (pressureClickable) {
                                    desc.append(" >");
                                    // The listener relies on pressureDialog having been created by
                                    // the one-time block above.
                                    acceptPressureText.setOnClickListener(v -> pressureDialog.show());
                                }

                                acceptPressureText.setText(desc.toString());
                            } else {
                                acceptPressureText.setVisibility(View.GONE);
                            }
                        } else {
                            acceptDurationText.setVisibility(View.GONE);
                            acceptPressureText.setVisibility(View.GONE);
                        }

                        // 提货码
                        Object[] pickCodeArgs = {context, order};
                        ChangeQuickRedirect pickCodeRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(pickCodeArgs, this, pickCodeRedirect, false,
                                "b0658fd83461210c813fdf71fcbfb580", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(pickCodeArgs, this, pickCodeRedirect, false,
                                    "b0658fd83461210c813fdf71fcbfb580");
                        } else if (!TextUtils.isEmpty(order.pickCode)) {
                            pickCodeText.setText(context.getString(R.string.retail_order_logistics_pick_code_title, order.pickCode));
                            pickCodeText.setVisibility(View.VISIBLE);
                            pickCodeLabel.setVisibility(View.VISIBLE);
                        } else {
                            pickCodeText.setVisibility(View.GONE);
                            pickCodeLabel.setVisibility(View.GONE);
                        }

                        // Tag 显示
                        Object[] tagArgs = {orderLogistics};
                        ChangeQuickRedirect tagRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(tagArgs, this, tagRedirect, false,
                                "dd6c56fb5d4617f9d2b7832f3252811e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(tagArgs, this, tagRedirect, false,
                                    "dd6c56fb5d4617f9d2b7832f3252811e");
                        } else {
                            mtptTagView.setVisibility(View.GONE);
                            zrzsTagView.setVisibility(View.GONE);
                            // Tags are considered only for status 10 up to but not including 40,
                            // i.e. 10, 15 and 20 to 24. Both tags are reset first, so any other
                            // status leaves them hidden.
                            if (orderLogistics != null && orderLogistics.status.intValue() >= 10
                                    && orderLogistics.status.intValue() < 40 && orderLogistics.logisticsTagList != null) {
                                // Tag 1 needs poiInfo.hasMTPT() and tag 2 needs poiInfo.hasZRZS().
                                // A tag in the list is not enough on its own.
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

                        // This captured status drives the branches below and is passed to the
                        // action-area block.
                        int status = orderLogistics.status;

                        // 催取货按钮
                        Object[] remindArgs = {order};
                        ChangeQuickRedirect remindRedirect = OrderLogisticsCard.changeQuickRedirect;
                        boolean remindSupported = PatchProxy.isSupport(remindArgs, this, remindRedirect, false,
                                "06072429fa51f1703f85bbfab49ce956", 4611686018427387904L);
                        // defaultExpire is 0 and is read later as the privacy-expiry fallback when
                        // no PoiInfo is available.
                        long defaultExpire = 0L;
                        if (remindSupported) {
                            PatchProxy.accessDispatch(remindArgs, this, remindRedirect, false,
                                    "06072429fa51f1703f85bbfab49ce956");
                        } else {
                            OrderLogistics logistics = order.orderLogistics;
                            boolean isRiderConfirmed = logistics.status.intValue() == 10;
                            int orderRemindRiderStatus = logistics.orderRemindRiderStatus;
                            // The remind button is shown only at logistics status 10 and only for
                            // orderRemindRiderStatus 1 to 3. Any other value hides it.
                            if (isRiderConfirmed && (orderRemindRiderStatus > 0 && orderRemindRiderStatus <= 3)) {
                                RemindCountdown timer = this.remindTimer;
                                // Cancelling first keeps a rebind from leaving an older countdown
                                // writing to grabGoodsButton alongside the new one.
                                if (timer != null) {//移除已经存在的倒计时
                                    timer.cancel();
                                }
                                // remindEnableTime is in seconds and server time in milliseconds.
                                // An enable time 90 s ahead gives 90000 ms, counted down in 1000
                                // ms ticks. A delay of zero or less starts no timer and clears the
                                // field.
                                long remindDelay = logistics.remindEnableTime * 1000L - TimeUtil2.getServerTimeMillis();
                                if (remindDelay > 0L) {
                                    this.remindTimer = new RemindCountdown(remindDelay, 1000L, grabGoodsButton, order, getHost().getAdapter());
                                    this.remindTimer.start();
                                } else {
                                    this.remindTimer = null;
                                }
                                // Status 1 uses the normal background, 2 and 3 the prepare
                                // background, and only 3 changes the label. The exposure below is
                                // sent on every bind that shows the button.
                                switch (orderRemindRiderStatus) {
                                    case 1:
                                        grabGoodsButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_logistics_bg_button_normal));
                                        grabGoodsButton.setText("催取货");
                                        grabGoodsButton.setOnClickListener(v -> trackRemindClick(logistics.status, order));
                                        break;
                                    case 2:
                                        grabGoodsButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                                        grabGoodsButton.setText("催取货");
                                        grabGoodsButton.setOnClickListener(v -> trackRemindClick(order.orderLogistics.status, order));
                                        break;
                                    case 3:
                                        grabGoodsButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                                        grabGoodsButton.setText("已催取货");
                                        grabGoodsButton.setOnClickListener(v -> trackRemindClick(logistics.status, order));
                                        break;
                                    default:
                                        break;
                                }
                                grabGoodsButton.setVisibility(View.VISIBLE);
                                trackRemindExposure(0, order);
                            } else {
                                grabGoodsButton.setVisibility(View.GONE);
                            }
                        }

                        // For dedicated delivery the action button is enabled, with the right
                        // arrow, only for union-order peisong. All other delivery types are always
                        // enabled with the arrow.
                        boolean isUnionOrderPeisong = CompensateHelper.isUnionOrderPeisong(orderLogistics);
                        if (CompensateHelper.isDedicatedDelivery(orderLogistics)) {
                            actionButton.setEnabled(isUnionOrderPeisong);
                            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                                    isUnionOrderPeisong
                                            ? Paladin.trace(R.drawable.retail_order_basic_right_icon)
                                            : -1, -1);
                        } else {
                            actionButton.setEnabled(true);
                            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                                    Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
                        }

                        // For this status the action button is enabled with an arrow only when
                        // order_status is 4 and delivery is not dedicated. Otherwise it is
                        // disabled with no drawable and the time row is hidden.
                        if (status == -1) { //用户删除
                            if (order.order_status == 4 && !CompensateHelper.isDedicatedDelivery(orderLogistics)) {
                                actionButton.setEnabled(true);
                                ApiCompatUtil.setCompoundDrawables(actionButton,
                                        -1, -1, Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);

                                setTimeAndStatus(formatTime(Long.valueOf(order.confirmTime), false),
                                        context.getString(R.string.retail_order_prompt_user_accept_order));
                            } else {
                                actionButton.setEnabled(false);
                                ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, -1, -1);

                                hideTimeAndStatus();
                            }

                            PoiLicenseHelper.getDelivery();

                            if (!CompensateHelper.isBSideDelivery(orderLogistics)) {
                                showDispatchButton(order);
                                showDeliverButton(order);
                            }

                            if (order.order_status == 9) {
                                deliveryStatusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                                bindRiderBlacklist("", false, null);

                                // A cancelled order whose logistics id is negative hides the whole
                                // card.
                                if (orderLogistics.id < 0L) {
                                    itemView.setVisibility(View.GONE);
                                }
                            } else {
                                // order_status 8 hides the whole card in this status.
                                if (order.order_status != 8) {
                                    deliveryStatusText.setText(R.string.retail_order_logistics_user_send_food);
                                } else {
                                    itemView.setVisibility(View.GONE);
                                }
                                bindRiderBlacklist("", false, null);
                            }

                            if (order != null && order.healthExtendAttribute != null
                                    && order.healthExtendAttribute.showDelayDispatchButton) {
                                delayDispatchButton.setVisibility(View.VISIBLE);
                                showDeliverButton(order);

                                //显示延迟指派倒计时
                                Object[] delayArgs = {order};
                                ChangeQuickRedirect delayRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(delayArgs, this, delayRedirect, false,
                                        "0c3de142f97f6c23f0cb7fd838bcd3f1", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(delayArgs, this, delayRedirect, false,
                                            "0c3de142f97f6c23f0cb7fd838bcd3f1");
                                } else if (order != null && order.healthExtendAttribute != null
                                        && order.healthExtendAttribute.delayDispatchLimitTime > 0L) {
                                    // delayDispatchLimitTime is in seconds. A limit 300 s ahead
                                    // gives 300000 ms. No countdown starts once the limit has
                                    // passed.
                                    long delay = order.healthExtendAttribute.delayDispatchLimitTime * 1000L
                                            - TimeUtil2.getServerTimeMillis();
                                    if (delay > 0L) {
                                        countdownView.setVisibility(View.VISIBLE);
                                        delayDispatchTimer = new AutoDispatchCountdown(delay, 1000L, countdownView);
                                        delayDispatchTimer.start();
                                    }
                                }
                            }
                        } else if (status == 20) {
                            Object[] arrangedArgs = {context, order, new Byte((byte) (isUnionOrderPeisong ? 1 : 0))};
                            ChangeQuickRedirect arrangedRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(arrangedArgs, this, arrangedRedirect, false,
                                    "be6393b72f8219f3f6cef8f26bfe0c6c", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(arrangedArgs, this, arrangedRedirect, false,
                                        "be6393b72f8219f3f6cef8f26bfe0c6c");
                            } else {
                                OrderLogistics logistics = order.orderLogistics;
                                if (logistics.dispatcher != null) {
                                    // UAV orders (bizTagUavDelivery 1) show a fixed UAV label
                                    // instead of the rider name. The same substitution repeats in
                                    // the later status branches.
                                    deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);//骑手名字
                                    bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
                                }

                                // Dedicated non-union delivery shows its own send time instead of
                                // a fetch time. A negative selfDeliveryTime selects the text
                                // without a time.
                                if (CompensateHelper.isDedicatedDelivery(logistics) && !isUnionOrderPeisong) {
                                    String time = formatTime(logistics.selfDeliveryTime, false);
                                    if (logistics.selfDeliveryTime < 0L) {
                                        deliveryStatusText.setText(R.string.retail_order_logistics_send_food_without_time);
                                    } else {
                                        deliveryStatusText.setText(context.getString(R.string.retail_order_logistics_send_food_with_time, time));
                                    }
                                    bindRiderBlacklist("", false, null);
                                } else {
                                    // -1 marks an unset timestamp. The time row is skipped rather
                                    // than formatted, and the same sentinel applies to the other
                                    // time fields below.
                                    if (logistics.fetchTime.longValue() != -1L) {
                                        setTimeAndStatus(formatTime(logistics.fetchTime, false),
                                                context.getString(R.string.retail_order_logistics_status_fetch_goods));
                                    }

                                    updateCompensateIcons(order, logistics);
                                }

                                // Third-party entry and courier info apply only to logistics type
                                // 101 outside union-order peisong.
                                if (logistics.type.intValue() == 101 && !isUnionOrderPeisong) {
                                    // 录入或修改第三方配送信息按钮
                                    Object[] thirdButtonArgs = {context, order};
                                    ChangeQuickRedirect thirdButtonRedirect = OrderLogisticsCard.changeQuickRedirect;
                                    if (PatchProxy.isSupport(thirdButtonArgs, this, thirdButtonRedirect, false,
                                            "7a363bba2670b0a69120a13982be8a3e", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(thirdButtonArgs, this, thirdButtonRedirect, false,
                                                "7a363bba2670b0a69120a13982be8a3e");
                                    } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                                        thirdLogisticsButton.setVisibility(View.GONE);
                                    } else {
                                        thirdLogisticsButton.setVisibility(View.VISIBLE);
                                        // Input mode means no courier phone has been recorded yet.
                                        // Once a phone exists the button offers modification.
                                        boolean isInput;
                                        if (order.thirdLogistics != null
                                                && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone())) {
                                            isInput = false;
                                        } else {
                                            isInput = true;
                                        }
                                        thirdLogisticsButton.setText(isInput
                                                ? R.string.retail_order_input_third_logistics
                                                : R.string.retail_order_modify_third_logistics);
                                        thirdLogisticsButton.setOnClickListener(v -> editThirdLogistics(context, order, isInput));
                                    }

                                    // 第三方配送信息
                                    RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                                    Object[] thirdInfoArgs = {context, thirdLogistics};
                                    ChangeQuickRedirect thirdInfoRedirect = OrderLogisticsCard.changeQuickRedirect;
                                    if (PatchProxy.isSupport(thirdInfoArgs, this, thirdInfoRedirect, false,
                                            "74a6e0591548160225870b91f19a0a86", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(thirdInfoArgs, this, thirdInfoRedirect, false,
                                                "74a6e0591548160225870b91f19a0a86");
                                    } else if (thirdLogistics == null) {
                                        thirdPlatformText.setVisibility(View.GONE);
                                        courierNameText.setVisibility(View.GONE);
                                        courierPhoneText.setVisibility(View.GONE);
                                    } else {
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
                                            // For a privacy number at a medical store, commas are
                                            // shown as "转", e.g. "a,b" displays as "a转b".
                                            if (thirdLogistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()) {
                                                String phone = thirdLogistics.getCourierPhone().replace(",", "转");
                                                courierPhoneText.setText(phone);
                                            } else {
                                                courierPhoneText.setText(thirdLogistics.getCourierPhone());
                                            }
                                        }
                                    }
                                }

                                // Status 1 offers a clickable confirm-send button and status 2
                                // shows the already-sent notice. Any other value leaves the button
                                // as reset, and only status 1 gets a click listener.
                                if (order.confirmDeliveryStatus == 1 || order.confirmDeliveryStatus == 2) {
                                    confirmSendButton.setVisibility(View.VISIBLE);
                                    confirmSendButton.setText(order.confirmDeliveryStatus == 1 ?
                                            context.getString(R.string.retail_order_confirm_send) :
                                            context.getString(R.string.retail_order_logistics_confirm_send_already_notice));
                                }
                                // 确认发货
                                if (order.confirmDeliveryStatus == 1) {
                                    confirmSendButton.setOnClickListener(v -> confirmDelivery(context, order));
                                } else {
                                    confirmSendButton.setClickable(false);
                                }
                            }
                        } else if (status != 0 && status != 1) {
                            // The waiting text and fee hiding apply only when one of these three
                            // conditions holds. The logistics status block below is shown either
                            // way.
                            if (status == 5) {
                                if (DeliverySupport.isLogisticsSupported()
                                        || LogisticsStatusHelper.isTerminalCode(orderLogistics.code)
                                        || CompensateHelper.isBSideDelivery(orderLogistics)) {
                                    deliveryStatusText.setText(R.string.retail_order_prompt_wait_rider_send_food);

                                    hideFeeGroup();
                                    bindRiderBlacklist("", false, null);
                                }

                                showLogisticsStatus(context, order);

                                //取消指派
                                if (!isUnionOrderPeisong) {
                                    cancelDispatchButton.setVisibility(View.VISIBLE);
                                }
                            } else if (status == 10) {
                                if (orderLogistics.confirmTime.longValue() != -1L) {
                                    setTimeAndStatus(formatTime(orderLogistics.confirmTime, false),
                                            context.getString(R.string.retail_order_status_accept_by_rider));
                                }

                                if (LogisticsStatusHelper.isTerminalCode(orderLogistics.code)
                                        || CompensateHelper.isBSideDelivery(orderLogistics)) {
                                    hideFeeGroup();
                                }

                                Object[] confirmArgs = {context, order};
                                ChangeQuickRedirect confirmRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(confirmArgs, this, confirmRedirect, false,
                                        "6058e57103dbe7b3693028012b604455", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(confirmArgs, this, confirmRedirect, false,
                                            "6058e57103dbe7b3693028012b604455");
                                } else {
                                    OrderLogistics logistics = order.orderLogistics;
                                    if (logistics.dispatcher != null) {
                                        deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
                                        bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
                                    }
                                    updateCompensateIcons(order, logistics);
                                }
                            } else if (status == 15) {
                                Object[] arrivedArgs = {context, order};
                                ChangeQuickRedirect arrivedRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(arrivedArgs, this, arrivedRedirect, false,
                                        "c68ae48faf8ecbbb8bcd4794272be224", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(arrivedArgs, this, arrivedRedirect, false,
                                            "c68ae48faf8ecbbb8bcd4794272be224");
                                } else {
                                    OrderLogistics logistics = order.orderLogistics;
                                    if (logistics.dispatcher != null) {
                                        deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
                                        bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
                                        setTimeAndStatus(formatTime(logistics.arrivePoiTime, false),
                                                context.getString(R.string.retail_order_status_rider_arrived));
                                    }
                                    updateCompensateIcons(order, logistics);
                                }
                            } else if (status == 40) { //配送完成
                                if (orderLogistics.dispatcher != null) {
                                    deliveryStatusText.setText(
                                            order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
                                    bindRiderBlacklist(getDispatcherTypeName(context, orderLogistics), true, order);
                                } else {
                                    deliveryStatusText.setText(R.string.retail_order_logistics_confirm_send_already_notice);
                                    bindRiderBlacklist("", false, null);
                                }

                                if (orderLogistics.completedTime.longValue() != -1L) {
                                    setTimeAndStatus(formatTime(orderLogistics.completedTime, false),
                                            context.getString(R.string.retail_order_status_accept_by_user));
                                }

                                if (order.noFaceDeliveryInfo != null
                                        && order.noFaceDeliveryInfo.riderHasDeliverySpecifiedPosition) {
                                    // For contactless delivery that reached the specified spot,
                                    // this replaces the action button label.
                                    actionButton.setText("订单已送达指定位置");
                                }

                                Object[] completedArgs = {context, orderLogistics, order};
                                ChangeQuickRedirect completedRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(completedArgs, this, completedRedirect, false,
                                        "c1e4d4c64c80fc15fe9b7b503b954476", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(completedArgs, this, completedRedirect, false,
                                            "c1e4d4c64c80fc15fe9b7b503b954476");
                                } else {
                                    // The chat entry requires a dispatcher with both name and
                                    // mobile, and is skipped for self-delivery orders.
                                    updateRiderIcon(order);
                                    if (orderLogistics.dispatcher != null
                                            && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)
                                            && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                                        bannerIconOne.setVisibility(View.VISIBLE);

                                        if (!CompensateHelper.isSelfDeliveryOrder(order)) {
                                            bindWorkbenchEntry(context, true, order);
                                        }
                                    }
                                }
                            } else if (status == 100) { //取消配送
                                Object[] cancelArgs = {context, order, new Byte((byte) (isUnionOrderPeisong ? 1 : 0))};
                                ChangeQuickRedirect cancelRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(cancelArgs, this, cancelRedirect, false,
                                        "dfcbf166c67514a78701bd4dcce678b0", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(cancelArgs, this, cancelRedirect, false,
                                            "dfcbf166c67514a78701bd4dcce678b0");
                                } else {
                                    OrderLogistics logistics = order.orderLogistics;
                                    if (logistics.cancelTime.longValue() != -1L) {
                                        setTimeAndStatus(formatTime(logistics.cancelTime, false),
                                                context.getString(R.string.retail_order_logistics_status_cancel_logistic));
                                    }

                                    if (logistics.dispatcher != null
                                            && !TextUtils.isEmpty(logistics.dispatcher.name)) {
                                        deliveryStatusText.setText(
                                                order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
                                        bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);

                                        if (!TextHighlightUtils.isEmptyOrNullText(logistics.dispatcher.mobile)) {
                                            bannerIconOne.setVisibility(View.VISIBLE);

                                            if (!CompensateHelper.isSelfDeliveryOrder(order)) {
                                                bindWorkbenchEntry(context, true, order);//聊天入口
                                            }

                                            updateRiderIcon(order);
                                        }
                                    } else {//没有骑手名字
                                        if (order.order_status == 9) {
                                            deliveryStatusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                                        } else {
                                            deliveryStatusText.setText(R.string.retail_order_logistics_status_already_cancel_desc);
                                        }
                                        bindRiderBlacklist("", false, null);
                                    }

                                    // Redelivery is offered on an order that is neither 9 nor 8,
                                    // when a delivery license exists and the dispatch exception
                                    // type is not 7. Otherwise the dispatch button appears only
                                    // when the store delivery's code is a cancelled code.
                                    if (order.order_status != 9 && order.order_status != 8) {
                                        if (PoiLicenseHelper.getDelivery() != null
                                                && (order.logisticsAbnormalInfo == null
                                                || 7 != order.logisticsAbnormalInfo.dispatchExceptionType)) {
                                            setDeliveryButtonText(order.orderLogistics,
                                                    R.string.retail_order_logistics_redeliver_button);
                                            redeliverButton.setVisibility(View.VISIBLE);

                                            refreshBanner(order);
                                        } else {
                                            Object[] mtDeliveryArgs = new Object[0];
                                            ChangeQuickRedirect mtDeliveryRedirect = OrderLogisticsCard.changeQuickRedirect;
                                            boolean isMtDelivery;
                                            // This call site passes a null receiver and true,
                                            // unlike the others. Its dispatched result is unboxed
                                            // as the Boolean used for isMtDelivery.
                                            if (PatchProxy.isSupport(mtDeliveryArgs, null, mtDeliveryRedirect, true,
                                                    "dfb04e23c7258c3fe1d2a3feb7a39c3c", 4611686018427387904L)) {
                                                isMtDelivery = (Boolean) PatchProxy.accessDispatch(mtDeliveryArgs, null,
                                                        mtDeliveryRedirect, true, "dfb04e23c7258c3fe1d2a3feb7a39c3c");
                                            } else {
                                                Delivery delivery = PoiLicenseHelper.getDelivery();
                                                isMtDelivery = delivery == null ? false
                                                        : LogisticsStatusHelper.isCancelledCode(delivery.code);
                                            }
                                            if (isMtDelivery) {
                                                showDispatchButton(order);
                                            }
                                        }
                                    }

                                    // The rights badge is hidden whenever the logistics is
                                    // cancelled, even if it was shown above.
                                    rightsLayout.setVisibility(View.GONE);//配送券隐藏
                                }
                            } else {
                                // Each relay step passes its own timestamp to showRiderStatus.
                                // Other unlisted statuses bind no status text here.
                                if (status == 21) { // 到店
                                    showRiderStatus(context, order, orderLogistics, orderLogistics.collectTime,
                                            R.string.retail_order_relay_delivery_gather_food);
                                } else if (status == 22) { // 离店
                                    showRiderStatus(context, order, orderLogistics, orderLogistics.departureTime,
                                            R.string.retail_order_relay_delivery_food_transport);
                                } else if (status == 23) { // 到达配送站点
                                    showRiderStatus(context, order, orderLogistics, orderLogistics.reachTime,
                                            R.string.retail_order_relay_delivery_arrive_distribution_sites);
                                } else if (status == 24) { // 出站配送
                                    showRiderStatus(context, order, orderLogistics, orderLogistics.takeTime,
                                            R.string.retail_order_relay_delivery_food_delivery);
                                }
                            }
                        } else {
                            // Operator precedence groups this as (not terminal AND not B-side) OR
                            // delayPushSecond <= 0. So the delayed-push wait text appears only for
                            // terminal-code or B-side logistics that have a positive
                            // delayPushSecond. Every other status 0 or 1 case shows the plain
                            // waiting text with cancel allowed.
                            if (!LogisticsStatusHelper.isTerminalCode(orderLogistics.code)
                                    && !CompensateHelper.isBSideDelivery(orderLogistics)
                                    || orderLogistics.delayPushSecond <= 0) {
                                deliveryStatusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                                cancelDispatchButton.setVisibility(View.VISIBLE);
                                hideFeeGroup();
                            } else {
                                deliveryStatusText.setText(R.string.retail_order_show_before_logistic_wait_tip);

                                // 延迟推单分钟数
                                Object[] delayPushArgs = {order};
                                ChangeQuickRedirect delayPushRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(delayPushArgs, this, delayPushRedirect, false,
                                        "2b5ab24dd7e5b3e3ab5b10a96d71c2dd", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(delayPushArgs, this, delayPushRedirect, false,
                                            "2b5ab24dd7e5b3e3ab5b10a96d71c2dd");
                                } else {
                                    OrderLogistics logistics = order.orderLogistics;
                                    if (logistics == null) {
                                        delayPushGroup.setVisibility(View.GONE);
                                    } else {
                                        int delayPushMin = logistics.delayPushMin;
                                        if (delayPushMin < 0) {
                                            delayPushGroup.setVisibility(View.GONE);
                                        }
                                        // -1 on either sendTime or delayPushSecond means there is
                                        // nothing to announce, so the group stays hidden.
                                        if (logistics.sendTime.longValue() != -1L
                                                && logistics.delayPushSecond != -1) {
                                            // The delayed-push notice is hidden when delay push is
                                            // disabled for the store or dispatch is restricted for
                                            // the order.
                                            if (!PoiLicenseHelper.isDelayPushDisabled()
                                                    && !OrderUtils.isDispatchRestricted(order)) {
                                                delayPushGroup.setVisibility(View.VISIBLE);
                                                // The minute count is inserted as text, e.g.
                                                // delayPushMin 5 fills the placeholder with "5".
                                                bannerTextOne.setText(String.format(ResourceTextUtils.getString(R.string.retail_order_show_before_logistic_wait_minute),
                                                        String.valueOf(delayPushMin)));
                                            } else {
                                                delayPushGroup.setVisibility(View.GONE);
                                            }
                                        } else {
                                            delayPushGroup.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                cancelDispatchButton.setVisibility(View.GONE);
                            }
                            bindRiderBlacklist("", false, null);
                            showLogisticsStatus(context, order);
                        }

                        // 操作区按钮
                        Object[] actionArgs = {context, order, new Integer(status)};
                        ChangeQuickRedirect actionRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(actionArgs, this, actionRedirect, false,
                                "65edefee69de73c6af079a411123776d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(actionArgs, this, actionRedirect, false,
                                    "65edefee69de73c6af079a411123776d");
                        } else {
                            // Special or dispatch-restricted orders skip this rule. Otherwise
                            // crowd, aggregate, hybrid or B-side delivery hides cancel.
                            if (!PrinterOrderUtils.isSpecialOrder(order)
                                    && !OrderUtils.isDispatchRestricted(order)
                                    && (CompensateHelper.isCrowdDelivery(order.orderLogistics)
                                    || CompensateHelper.isAggregateDelivery(order.orderLogistics)
                                    || PoiLicenseHelper.isHybridLogistic()
                                    || CompensateHelper.isBSideDelivery(order.orderLogistics))) {
                                cancelDispatchButton.setVisibility(View.GONE);
                            }

                            // A forbidden logistics sub-code hides cancel from rider acceptance
                            // onward: statuses 10, 15, 20 to 24 and 40.
                            if (DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode) && (status == 10
                                    || status == 15 || status == 20 || status == 21 || status == 22
                                    || status == 23 || status == 24 || status == 40)) {
                                cancelDispatchButton.setVisibility(View.GONE);
                            }

                            // This runs after the two hide rules above, so for B-side delivery at
                            // status 0, 5, 10 or 15 it overrides them. dispatchCancelAllow alone
                            // decides the cancel button here.
                            if (CompensateHelper.isBSideDelivery(order.orderLogistics)
                                    && (status == 0 || status == 5 || status == 10 || status == 15)) {
                                cancelDispatchButton.setVisibility(order.orderLogistics.dispatchCancelAllow ? View.VISIBLE : View.GONE);
                            }

                            // 是否可以更新物流方式
                            boolean canChangeSelfLogistics = order.isCanChangeSelfLogistics();
                            // This runs after every other cancel-button rule. Whenever switching
                            // to self logistics is offered, the cancel button ends up hidden.
                            changeLogisticsButton.setVisibility(canChangeSelfLogistics ? View.VISIBLE : View.GONE);
                            if (changeLogisticsButton.getVisibility() == View.VISIBLE) {
                                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mv").sendView();
                                changeLogisticsButton.setOnClickListener(v -> changeToSelfLogistics(context, order));
                                cancelDispatchButton.setVisibility(View.GONE);
                            }

                            if (order.logisticsAbnormalInfo != null
                                    && order.logisticsAbnormalInfo.isShowLogisticsReport()
                                    && order.bizTagUavDelivery != 1) {
                                // 骑手投诉按钮
                                complainButton.setVisibility(View.VISIBLE);
                                complainButton.setText(R.string.retail_order_logistics_complain_rider_button);
                                complainButton.setOnClickListener(v -> complainRider(context, order));
                            } else {
                                complainButton.setVisibility(View.GONE);
                            }
                        }

                        // 隐私号过期后不再显示联系骑手
                        if (orderLogistics.dispatchMaster != null
                                && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchMaster.mobile)
                                || orderLogistics.dispatchAssistant != null
                                && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchAssistant.mobile)) {
                            PoiInfo poi = PoiManager.getInstance().getPoiInfo();
                            // dispatcherPrivacyExpire is multiplied by 60 to compare with the
                            // seconds elapsed since utime, e.g. 30 gives 1800. Without a PoiInfo
                            // the limit is defaultExpire, which is 0.
                            long expireTime = poi != null ? poi.dispatcherPrivacyExpire * 60L : defaultExpire;
                            // Parsed as (order_status neither 9 nor 8) OR (seconds since utime <=
                            // expireTime). Open orders always keep the contact icon. For status 9
                            // or 8, with a 30 minute expiry (1800 s), an order updated 1000 s ago
                            // keeps the icon and one updated 2000 s ago loses it.
                            if (order.order_status != 9 && order.order_status != 8
                                    || System.currentTimeMillis() / 1000L - order.utime <= expireTime) {
                                bannerIconOne.setVisibility(View.VISIBLE);
                            } else {
                                bannerIconOne.setVisibility(View.GONE);
                            }
                        }

                        // 加小费按钮
                        Object[] addTipArgs = {order};
                        ChangeQuickRedirect addTipRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(addTipArgs, this, addTipRedirect, false,
                                "51c44734c74632e050c7cba38a237424", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(addTipArgs, this, addTipRedirect, false,
                                    "51c44734c74632e050c7cba38a237424");
                        } else {
                            OrderLogistics logistics = order.orderLogistics;
                            if (logistics != null) {
                                // UAV orders never show the tip button. showAddTip 0 hides it, 1
                                // offers adding and 2 offers changing. Other values leave the
                                // visibility from the previous bind.
                                if (order.bizTagUavDelivery == 1) {
                                    addTipText.setVisibility(View.GONE);
                                } else if (logistics.showAddTip == 0) {
                                    addTipText.setVisibility(View.GONE);
                                } else if (logistics.showAddTip == 1) {
                                    addTipText.setText(R.string.retail_order_logistics_add_fee);
                                    addTipText.setVisibility(View.VISIBLE);
                                } else if (logistics.showAddTip == 2) {
                                    addTipText.setText(R.string.retail_order_logistics_change_fee);
                                    addTipText.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        // 配送费
                        if (CompensateHelper.isFastDelivery(orderLogistics)
                                || CompensateHelper.isAggregateDelivery(orderLogistics)
                                || (CompensateHelper.isEPeiDelivery(orderLogistics)
                                || CompensateHelper.isBSideDelivery(orderLogistics))) {
                            Object[] feeArgs = {context, order, orderLogistics};
                            ChangeQuickRedirect feeRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(feeArgs, this, feeRedirect, false,
                                    "5b803472501dade471d84de53dc15e6a", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(feeArgs, this, feeRedirect, false,
                                        "5b803472501dade471d84de53dc15e6a");
                            } else if (orderLogistics != null) {
                                int logisticsStatus = orderLogistics.status;
                                boolean platformDelivery = DeliverySupport.isPlatformDelivery();
                                boolean isDispatching;
                                // Dispatching means status 10, 15, 20, 40 or 200, and never when
                                // order_status is 9.
                                if (logisticsStatus != 10 && logisticsStatus != 15 && logisticsStatus != 20 && logisticsStatus != 40
                                        && logisticsStatus != 200 || order.order_status == 9) {
                                    isDispatching = false;
                                } else {
                                    isDispatching = true;
                                }
                                boolean isRealFee = orderLogistics.zbType == 1;

                                // A real fee applies only when zbType is 1. It is shown while
                                // dispatching, or at status 0 for an order that is not cancelled;
                                // status 0 also adds the fee row.
                                if (isRealFee && (isDispatching || logisticsStatus == 0 && order.order_status != 9)) {
                                    realFeeText.setVisibility(View.VISIBLE);
                                    realFeeText.setText(formatFoodTotalPrice(context,
                                            context.getString(R.string.retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                                    if (logisticsStatus == 0) {
                                        showFeeRow(context, order);
                                    }
                                } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee) && (platformDelivery && !isRealFee
                                        || CompensateHelper.isAggregateDelivery(orderLogistics)
                                        || CompensateHelper.isEPeiDelivery(orderLogistics)) && isDispatching) {
                                    realFeeText.setVisibility(View.GONE);
                                    tipFeeAddedText.setVisibility(View.VISIBLE);
                                    tipFeeAddedText.setText(formatFoodTotalPrice(context,
                                            context.getString(R.string.retail_order_logistics_fee_already_added),
                                            Double.valueOf(orderLogistics.tipFee)));
                                } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee)
                                        && (orderLogistics.showAddTip == 1 || orderLogistics.showAddTip == 2)) {
                                    if (logisticsStatus == 5) {
                                        realFeeText.setVisibility(View.VISIBLE);
                                        realFeeText.setText(formatFoodTotalPrice(context,
                                                context.getString(R.string.retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                                    } else {
                                        realFeeText.setVisibility(View.GONE);
                                    }

                                    tipFeeAddedText.setVisibility(View.VISIBLE);
                                    tipFeeAddedText.setText(formatFoodTotalPrice(context,
                                            context.getString(R.string.retail_order_logistics_fee_already_added),
                                            Double.valueOf(orderLogistics.tipFee)));
                                } else {
                                    if (logisticsStatus == 5) {
                                        realFeeText.setVisibility(View.VISIBLE);
                                        realFeeText.setText(formatFoodTotalPrice(context,
                                                context.getString(R.string.retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                                    } else {
                                        realFeeText.setVisibility(View.GONE);
                                    }

                                    showFeeRow(context, order);
                                }
                            }
                        }

                        // Union-order or self-delivery always hides delay-dispatch and cancel,
                        // whatever the status branches set. The dispatcher mobile line appears
                        // only when a dispatcher with a non-empty mobile exists.
                        if (isUnionOrderPeisong || CompensateHelper.isSelfDeliveryOrder(order)) {
                            delayDispatchButton.setVisibility(View.GONE);
                            cancelDispatchButton.setVisibility(View.GONE);

                            if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.mobile)) {
                                dispatcherMobileText.setVisibility(View.VISIBLE);
                                dispatcherMobileText.setText(context.getString(
                                        R.string.retail_order_logistics_dispatcher_mobile, orderLogistics.dispatcher.mobile));
                            } else {
                                dispatcherMobileText.setVisibility(View.GONE);
                            }
                        }

                        // 是否需要隐藏底部区域
                        Object[] bottomInfoArgs = new Object[0];
                        ChangeQuickRedirect bottomInfoRedirect = OrderLogisticsCard.changeQuickRedirect;
                        // This OR must be computed after every child of the bottom area has been
                        // bound. A change above that shows or hides one of these views must also
                        // be reflected here, or the row would be hidden while it has content.
                        boolean bottomInfoVisible = PatchProxy.isSupport(bottomInfoArgs, this, bottomInfoRedirect, false,
                                "3864a1eed9e9782be1bedd42f94547a1", 4611686018427387904L)
                                ? ((Boolean) PatchProxy.accessDispatch(bottomInfoArgs, this, bottomInfoRedirect, false,
                                "3864a1eed9e9782be1bedd42f94547a1")).booleanValue()
                                : bannerText.getVisibility() == View.VISIBLE
                                || dispatcherMobileText.getVisibility() == View.VISIBLE
                                || bannerTextThree.getVisibility() == View.VISIBLE
                                || actionButton.getVisibility() == View.VISIBLE
                                || tipFeeAddedText.getVisibility() == View.VISIBLE
                                || realFeeText.getVisibility() == View.VISIBLE
                                || courierNameText.getVisibility() == View.VISIBLE
                                || thirdPlatformText.getVisibility() == View.VISIBLE
                                || courierPhoneText.getVisibility() == View.VISIBLE
                                || abnormalDescText.getVisibility() == View.VISIBLE;
                        // && binds tighter than ||. The area also stays visible at status 20 for
                        // dedicated non-union delivery, but only when both the third-party button
                        // and the confirm-send button are visible.
                        if (bottomInfoVisible || status == 20
                                && (CompensateHelper.isDedicatedDelivery(orderLogistics) && !isUnionOrderPeisong)
                                && (thirdLogisticsButton.getVisibility() == View.VISIBLE
                                && confirmSendButton.getVisibility() == View.VISIBLE)) {
                            bottomInfoLayout.setVisibility(View.VISIBLE);
                            bottomDivider2.setVisibility(View.VISIBLE);
                        } else {
                            bottomInfoLayout.setVisibility(View.GONE);
                            bottomDivider2.setVisibility(View.GONE);
                        }

                        // 是否需要隐藏操作区
                        Object[] actionAreaArgs = new Object[0];
                        ChangeQuickRedirect actionAreaRedirect = OrderLogisticsCard.changeQuickRedirect;
                        // As with the bottom area, this must run after all buttons below have had
                        // their visibility set.
                        boolean actionVisible = PatchProxy.isSupport(actionAreaArgs, this, actionAreaRedirect, false,
                                "742f44e9471bbce6680c00479c3ae446", 4611686018427387904L)
                                ? ((Boolean) PatchProxy.accessDispatch(actionAreaArgs, this, actionAreaRedirect, false,
                                "742f44e9471bbce6680c00479c3ae446")).booleanValue()
                                : cardView.getVisibility() == View.VISIBLE
                                || complainButton.getVisibility() == View.VISIBLE
                                || addTipText.getVisibility() == View.VISIBLE
                                || changeLogisticsButton.getVisibility() == View.VISIBLE
                                || cancelDispatchButton.getVisibility() == View.VISIBLE
                                || redeliverButton.getVisibility() == View.VISIBLE
                                || delayDispatchButton.getVisibility() == View.VISIBLE
                                || actionHintText.getVisibility() == View.VISIBLE
                                || confirmSendButton.getVisibility() == View.VISIBLE
                                || thirdLogisticsButton.getVisibility() == View.VISIBLE;
                        if (actionVisible) {
                            actionLayout.setVisibility(View.VISIBLE);
                        } else {
                            actionLayout.setVisibility(View.GONE);
                            bottomDivider.setVisibility(View.GONE);
                        }

                        // Actions are bound after all visibility decisions, so they see the final
                        // state of the views.
                        bindActions((String) null, context, order);

                        showUavStatus(order, orderLogistics);

                        OrderUtils.showLogisticsPics(getContext(), order, picHorizontalScrollView, picLinearLayout, order.latestLogisticsStatusPicList, true);
                        bindOrderLogistics(context, order, orderLogistics);
                    }
                }
            }
        }

        // This runs on every visible path, including the self-logistics and patched ones.
        updateDeliveryStatus(context, order);

        // 待接单的订单加入压力查询
        Object[] pressureOrderArgs = {order};
        ChangeQuickRedirect pressureOrderRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(pressureOrderArgs, this, pressureOrderRedirect, false, "a99557718233339ff755b4540199e410",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(pressureOrderArgs, this, pressureOrderRedirect, false, "a99557718233339ff755b4540199e410");
        } else {
            OrderLogistics orderLogistics = order.orderLogistics;
            // Only orders whose logistics code is a cancelled code and whose status is 5 are
            // registered. They are keyed by view_id in PressureManager.
            if (orderLogistics != null && LogisticsStatusHelper.isCancelledCode(orderLogistics.code)
                    && orderLogistics.status.intValue() == 5) {
                PressureManager.getInstance().addOrderId(order.view_id);
            }
        }

        updateAbnormalState(order);
        updateRiderArriveGuide(order);

        fourWheel.bind(context, this, order);

        // Reaching the end posts the collect task with true, unlike the early returns that hid the
        // card.
        postCollectTask(order, true);
    }
}
