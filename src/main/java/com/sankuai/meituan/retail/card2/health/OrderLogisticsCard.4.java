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
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card.logistics.OrderLogisticsHelper;
import com.sankuai.meituan.retail.card.logistics.RetailOrderPressureDialogView;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.logistics.OrderPressureListener;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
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
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

/**
 * Renders the logistics section of an order card: status text, rider and third-party courier info,
 * fees, tags, and the action buttons.
 */
public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {
    public static final String KEY_SOURCE = "key_source";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int MODE_DISPATCH_RETRY = 2;
    public static final String ONLINE_IWBC_MV_TRACK = "b_ixvoza_online_e_iwbc27j7_mv";
    public RetailPoiInfo poiInfo;
    public View actionHintView;
    public TextView complainButton;
    public TextView addTipText;
    public View changeLogisticsButton;
    public TextView cancelDispatchButton;
    public TextView grabGoodsButton;
    public TextView redeliverButton;
    public View bottomDivider;
    public TextView delayDispatchButton;
    public TextView sendOrderButton;
    public TextView confirmSendButton;
    public TextView thirdLogisticsButton;
    public ConstraintLayout actionLayout;
    public ConstraintLayout bottomActionLayout;
    public View bottomDivider2;
    public LinearLayout rightsLayout;
    public ImageView rightsIconView;
    public TextView rightsText;
    public TextView acceptDurationText;
    public TextView acceptPressureText;
    public TextView pickCodeText;
    public OrderPressureResponse.PressureItem pressureItem;
    public boolean pressureClickable;
    /**
     * Once true, the pressure dialog is never rebuilt for this card.
     */
    public boolean pressureDialogShown;
    public Dialog pressureDialog;
    public RetailOrderPressureDialogView pressureDialogView;
    public TextView deliveryStatusText;
    public Group delayPushGroup;
    public TextView bannerText;
    public ImageView bannerIconOne;
    public TextView bannerTextOne;
    public TextView dispatcherMobileText;
    public TextView bannerTextThree;
    public TextView actionButton;
    public HorizontalScrollView picScrollView;
    public LinearLayout picContainer;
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
    /**
     * At most one is kept; it is cancelled and replaced on each render that shows the remind
     * button.
     */
    public RemindCountdown remindTimer;
    public AutoDispatchCountdown delayDispatchTimer;

    /**
     * 渲染物流卡片：自配送单只展示配送状态，其余按物流状态展示骑手、费用和操作按钮
     */
    private void renderLogistics(@NonNull Context context, @NonNull Order order) {
        // When a patch is registered for this method, it runs instead of the whole body. The same
        // guard wraps each step below, so a patched step skips only its own block.
        Object[] params = {context, order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "7104172b767ac7c26ce9c294d78e60db",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "7104172b767ac7c26ce9c294d78e60db");
            return;
        }
        // Refreshed on every render; the rights, tag and phone steps read it.
        poiInfo = RestaurantManager.getPoiInfo();
        prepareViews(context, order);
        if (OrderLogisticsHelper.needsSelfLogistics(order)) {
            // When prepareViews left the send button hidden, the whole delivery group is hidden
            // and nothing else is set up.
            if (sendOrderButton.getVisibility() == 8) {
                deliverGroup.setVisibility(8);
            } else {
                deliverGroup.setVisibility(0);
                // Kept ahead of setupSendOrderButton and hideFeeGroup so that those run after the
                // reset.
                resetViews(context);
                setupSendOrderButton(context, order);
                hideFeeGroup();
                actionLayout.setVisibility(8);
                bottomDivider2.setVisibility(8);
                // Set after resetViews so the send-status text is what remains.
                deliveryStatusText.setText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_footer_send_status));
                showLogisticsDetail(context, order, order.orderLogistics);
            }
        } else {
            deliverGroup.setVisibility(0);
            Object[] statusParams = {context, order};
            ChangeQuickRedirect statusRedirect = OrderLogisticsCard.changeQuickRedirect;
            if (PatchProxy.isSupport(statusParams, this, statusRedirect, false, "a673a843b389c7ac5d21e071a3266abb",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(statusParams, this, statusRedirect, false, "a673a843b389c7ac5d21e071a3266abb");
            } else {
                OrderLogistics orderLogistics = order.orderLogistics;
                // Without orderLogistics nothing below is rendered, though the group stays
                // visible. Later steps read orderLogistics without their own null check and rely
                // on this guard.
                if (orderLogistics != null) {
                    resetViews(context);
                    setupSendOrderButton(context, order);
                    hideFeeGroup();
                    // 物流异常描述
                    Object[] abnormalParams = {order};
                    ChangeQuickRedirect abnormalRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(abnormalParams, this, abnormalRedirect, false, "f642712828f297cf30b6ca86303834da",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(abnormalParams, this, abnormalRedirect, false,
                                "f642712828f297cf30b6ca86303834da");
                    } else if (order.isAbnormalLogisticOrder()) {
                        abnormalDescText.setVisibility(0);
                        // The abnormal text shows only for abnormal orders with a non-empty
                        // description. A null info object or empty text hides it.
                        if (order.logisticsAbnormalInfo == null) {
                            abnormalDescText.setVisibility(8);
                        } else if (!TextUtils.isEmpty(order.logisticsAbnormalInfo.logisticsAbnormalDesc)) {
                            abnormalDescText.setText(order.logisticsAbnormalInfo.logisticsAbnormalDesc);
                            abnormalDescText.setVisibility(0);
                        } else {
                            abnormalDescText.setVisibility(8);
                        }
                    } else {
                        abnormalDescText.setVisibility(8);
                    }
                    // 权益信息
                    Object[] rightsParams = {order};
                    ChangeQuickRedirect rightsRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(rightsParams, this, rightsRedirect, false, "8f0ef00dc2db7c42077e41388f3e1d3d",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(rightsParams, this, rightsRedirect, false,
                                "8f0ef00dc2db7c42077e41388f3e1d3d");
                    } else if (poiInfo.ownRights && poiInfo.poiRights != null && poiInfo.poiRights.isInTime()
                            && !TextUtils.isEmpty(order.rightsIcon)) {
                        rightsLayout.setVisibility(0);
                        if (!TextUtils.isEmpty(order.rightsBgColor)) {
                            ((GradientDrawable) rightsLayout.getBackground()).setColor(Color.parseColor(order.rightsBgColor));
                        }
                        if (!TextUtils.isEmpty(order.rightsIcon)) {
                            ImageLoader.getInstance().load(order.rightsIcon).into(rightsIconView);
                        }
                        if (!TextUtils.isEmpty(order.rightsColor)) {
                            rightsText.setTextColor(Color.parseColor(order.rightsColor));
                        }
                        if (!TextUtils.isEmpty(order.rightsContent)) {
                            rightsText.setText(order.rightsContent);
                        }
                        // rightsValid only selects which exposure event is sent; the display is
                        // the same either way.
                        if (order.rightsValid) {
                            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_gm1pdtnq_mv").sendView();
                        } else {
                            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_71m8qvug_mv").sendView();
                        }
                    } else {
                        rightsLayout.setVisibility(8);
                    }
                    // 配送压力弹窗只创建一次
                    Object[] dialogParams = new Object[0];
                    ChangeQuickRedirect dialogRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(dialogParams, this, dialogRedirect, false, "9ab7e873b394587cdf975cd9743c4d1d",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(dialogParams, this, dialogRedirect, false,
                                "9ab7e873b394587cdf975cd9743c4d1d");
                    } else if (!pressureDialogShown) {
                        // The flag is set before building, so the dialog and its view are made
                        // once per card instance and later renders reuse them.
                        pressureDialogShown = true;
                        pressureDialogView = new RetailOrderPressureDialogView(getHostContext());
                        // Confirm only dismisses. The dialog is opened from the pressure text
                        // click.
                        pressureDialogView.getComfirmBtn().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (pressureDialog != null) {
                                    pressureDialog.dismiss();
                                }
                            }
                        });
                        // getHostContext() must be an Activity here; any other Context fails the
                        // cast.
                        pressureDialog = OrderDialogUtils.createDialog((Activity) getHostContext(), pressureDialogView);
                    }
                    // 接单时效和配送压力
                    Object[] pressureParams = {order};
                    ChangeQuickRedirect pressureRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(pressureParams, this, pressureRedirect, false, "bedfd1e881106feff4fa9ac433752f56",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(pressureParams, this, pressureRedirect, false,
                                "bedfd1e881106feff4fa9ac433752f56");
                    } else if (pressureItem != null && order.orderLogistics != null
                            && LogisticsStatusHelper.isCancelledCode(order.orderLogistics.code)
                            && order.orderLogistics.status.intValue() == 5) {
                        // Each exposure event is sent on every render that shows its text.
                        if (!TextUtils.isEmpty(pressureItem.acceptOrderDurationDesc)) {
                            acceptDurationText.setVisibility(0);
                            acceptDurationText.setText(pressureItem.acceptOrderDurationDesc);
                            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_cqxwkwfn_mv").sendView();
                        } else {
                            acceptDurationText.setVisibility(8);
                        }
                        if (!TextUtils.isEmpty(pressureItem.acceptOrderPressureDesc)) {
                            acceptPressureText.setVisibility(0);
                            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mv").sendView();
                            // Text is the description, then the reason after a comma if present,
                            // then " >" when clickable, e.g. "A" and "B" give "A,B >".
                            StringBuilder builder = new StringBuilder();
                            builder.append(pressureItem.acceptOrderPressureDesc);
                            if (!TextUtils.isEmpty(pressureItem.slowTakingReason)) {
                                builder.append(",");
                                builder.append(pressureItem.slowTakingReason);
                            }
                            if (pressureClickable) {
                                builder.append(" >");
                                acceptPressureText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (pressureDialog != null) {
                                            pressureDialog.show();
                                        }
                                    }
                                });
                            }
                            acceptPressureText.setText(builder.toString());
                        } else {
                            acceptPressureText.setVisibility(8);
                        }
                    } else {
                        acceptDurationText.setVisibility(8);
                        acceptPressureText.setVisibility(8);
                    }
                    // 取货码
                    Object[] pickCodeParams = {context, order};
                    ChangeQuickRedirect pickCodeRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(pickCodeParams, this, pickCodeRedirect, false, "b0658fd83461210c813fdf71fcbfb580",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(pickCodeParams, this, pickCodeRedirect, false,
                                "b0658fd83461210c813fdf71fcbfb580");
                    } else if (!TextUtils.isEmpty(order.pickCode)) {
                        pickCodeText.setText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_pick_code_title,
                                order.pickCode));
                        pickCodeText.setVisibility(0);
                        pickCodeLabel.setVisibility(0);
                    } else {
                        pickCodeText.setVisibility(8);
                        pickCodeLabel.setVisibility(8);
                    }
                    // 配送类型标签
                    Object[] tagParams = {orderLogistics};
                    ChangeQuickRedirect tagRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(tagParams, this, tagRedirect, false, "dd6c56fb5d4617f9d2b7832f3252811e",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(tagParams, this, tagRedirect, false,
                                "dd6c56fb5d4617f9d2b7832f3252811e");
                    } else {
                        // Same logic as updateTagVisibility and the same dispatch key; keep the
                        // two in step.
                        mtptTagView.setVisibility(8);
                        zrzsTagView.setVisibility(8);
                        if (orderLogistics != null && orderLogistics.status.intValue() >= 10
                                && orderLogistics.status.intValue() < 40 && orderLogistics.logisticsTagList != null) {
                            if (orderLogistics.logisticsTagList.contains(1) && poiInfo.hasMTPT()) {
                                mtptTagView.setVisibility(0);
                            } else {
                                mtptTagView.setVisibility(8);
                            }
                            if (orderLogistics.logisticsTagList.contains(2) && poiInfo.hasZRZS()) {
                                zrzsTagView.setVisibility(0);
                            } else {
                                zrzsTagView.setVisibility(8);
                            }
                        }
                    }
                    // Unboxed once here; every status branch below tests this value.
                    int logisticsStatus = orderLogistics.status;
                    // 催取货按钮
                    Object[] remindParams = {order};
                    ChangeQuickRedirect remindRedirect = OrderLogisticsCard.changeQuickRedirect;
                    boolean support = PatchProxy.isSupport(remindParams, this, remindRedirect, false,
                            "06072429fa51f1703f85bbfab49ce956", 4611686018427387904L);
                    // Fallback privacy window, used when PoiManager has no POI info.
                    long defaultPrivacyExpire = 0L;
                    if (support) {
                        PatchProxy.accessDispatch(remindParams, this, remindRedirect, false,
                                "06072429fa51f1703f85bbfab49ce956");
                    } else {
                        final OrderLogistics currentLogistics = order.orderLogistics;
                        // 1 when the logistics status is 10, kept as an int flag.
                        int riderAccepted = currentLogistics.status.intValue() == 10 ? 1 : 0;
                        int orderRemindRiderStatus = currentLogistics.orderRemindRiderStatus;
                        // The remind button shows only at status 10 with orderRemindRiderStatus
                        // from 1 to 3, so the default case below cannot be reached.
                        if (riderAccepted != 0 && (orderRemindRiderStatus > 0 && orderRemindRiderStatus <= 3 ? 1 : 0) != 0) {
                            // The previous countdown is cancelled first so that two timers never
                            // drive grabGoodsButton after a re-render.
                            RemindCountdown timer = this.remindTimer;
                            if (timer != null) {
                                timer.cancel();
                            }
                            // remindEnableTime is in seconds and server time in milliseconds, e.g.
                            // an enable time 90 s after server now gives 90000 ms, counted down in
                            // 1000 ms steps.
                            long remainMillis = currentLogistics.remindEnableTime * 1000L - TimeUtil2.getServerTimeMillis();
                            if (remainMillis > 0L) {
                                // Each countdown gets the button and the order callback; a new one
                                // is made on every render.
                                this.remindTimer = new RemindCountdown(remainMillis, 1000L, grabGoodsButton, order, cardHost.orderCallback);
                                this.remindTimer.start();
                            } else {
                                // Once the enable time has passed, no countdown runs and the old
                                // reference is dropped.
                                this.remindTimer = null;
                            }
                            switch (orderRemindRiderStatus) {
                                // Active style; a click sends the remind.
                                case 1:
                                    grabGoodsButton.setBackgroundResource(Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_order_logistics_bg_button_normal));
                                    grabGoodsButton.setText("\u50ac\u53d6\u8d27");
                                    grabGoodsButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            remindRiderPickup(currentLogistics, order);
                                        }
                                    });
                                    break;
                                // Disabled style; a click only shows a tip.
                                case 2:
                                    grabGoodsButton.setBackgroundResource(Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_order_prepare_bg_btn));
                                    grabGoodsButton.setText("\u50ac\u53d6\u8d27");
                                    grabGoodsButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showRemindDisabledTip(order);
                                        }
                                    });
                                    break;
                                // Disabled style with its own label; a click shows the
                                // already-reminded tip.
                                case 3:
                                    grabGoodsButton.setBackgroundResource(Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_order_prepare_bg_btn));
                                    grabGoodsButton.setText("\u5df2\u50ac\u53d6\u8d27");
                                    grabGoodsButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showRemindedTip(currentLogistics, order);
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                            grabGoodsButton.setVisibility(0);
                            trackRemindExposure(0, order);
                        } else {
                            grabGoodsButton.setVisibility(8);
                        }
                    }
                    int hasDetail = LogisticsStatusChecks.hasLogisticsDetail(orderLogistics) ? 1 : 0;
                    // For self delivery, the action button is enabled and gets the right arrow
                    // only when a detail exists. Other deliveries always get both.
                    if (LogisticsStatusChecks.isSelfDelivery(orderLogistics)) {
                        actionButton.setEnabled(hasDetail != 0);
                        ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                                hasDetail != 0
                                ? Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_order_basic_right_icon)
                                : -1, -1);
                    } else {
                        actionButton.setEnabled(true);
                        ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                                Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_order_basic_right_icon),
                                -1);
                    }
                    // Left unassigned on purpose. Every status branch below must assign it,
                    // because the detail check and the info-area check further down read it, and
                    // Java rejects reading a local that is not definitely assigned.
                    int hasDetailFlag;
                    if (logisticsStatus == -1) {
                        // Only order_status 4 on a non-self delivery enables the action button and
                        // shows confirmTime with the accept prompt. Otherwise the button is
                        // disabled with no drawables and the time row is hidden.
                        if (order.order_status == 4 && !LogisticsStatusChecks.isSelfDelivery(orderLogistics)) {
                            actionButton.setEnabled(true);
                            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                                    Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_order_basic_right_icon),
                                    -1);
                            setTimeAndStatus(formatTime(Long.valueOf(order.confirmTime), false),
                                    context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_prompt_user_accept_order));
                        } else {
                            actionButton.setEnabled(false);
                            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, -1, -1);
                            hideTimeAndStatus();
                        }
                        PoiLicenseHelper.getDelivery();
                        // Aggregate deliveries skip the call-logistics and delay-dispatch setup.
                        if (!LogisticsStatusChecks.isAggregateDelivery(orderLogistics)) {
                            showCallLogisticsButton(order);
                            setupDelayDispatchButton(order);
                        }
                        if (order.order_status == 9) {
                            deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_cancel_desc);
                            setDispatcherText("", false, null);
                            // With order_status 9, the group is also hidden when the logistics id
                            // is negative.
                            if (orderLogistics.id < 0L) {
                                deliverGroup.setVisibility(8);
                            }
                        } else {
                            // order_status 8 hides the whole group instead of showing the send
                            // text.
                            if (order.order_status != 8) {
                                deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_user_send_food);
                            } else {
                                deliverGroup.setVisibility(8);
                            }
                            setDispatcherText("", false, null);
                        }
                        if (order != null && order.healthExtendAttribute != null
                                && order.healthExtendAttribute.showDelayDispatchButton) {
                            delayDispatchButton.setVisibility(0);
                            setupDelayDispatchButton(order);
                            // 延迟呼叫物流倒计时
                            Object[] countdownParams = {order};
                            ChangeQuickRedirect countdownRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(countdownParams, this, countdownRedirect, false,
                                    "0c3de142f97f6c23f0cb7fd838bcd3f1", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(countdownParams, this, countdownRedirect, false,
                                        "0c3de142f97f6c23f0cb7fd838bcd3f1");
                            } else if (order != null && order.healthExtendAttribute != null
                                    && order.healthExtendAttribute.delayDispatchLimitTime > 0L) {
                                // delayDispatchLimitTime is in seconds, e.g. a limit 300 s after
                                // server now starts a 300000 ms countdown. At or past the limit
                                // the countdown view is not touched.
                                long remainMillis = order.healthExtendAttribute.delayDispatchLimitTime * 1000L
                                        - TimeUtil2.getServerTimeMillis();
                                if (remainMillis > 0L) {
                                    countdownView.setVisibility(0);
                                    delayDispatchTimer = new AutoDispatchCountdown(remainMillis, 1000L, countdownView);
                                    delayDispatchTimer.start();
                                }
                            }
                        }
                        hasDetailFlag = hasDetail;
                    } else if (logisticsStatus == 20) {
                        // Boxed only for the patch parameter list.
                        Object[] branchParams = {context, order, new Byte((byte) hasDetail)};
                        ChangeQuickRedirect branchRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(branchParams, this, branchRedirect, false,
                                "be6393b72f8219f3f6cef8f26bfe0c6c", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(branchParams, this, branchRedirect, false,
                                    "be6393b72f8219f3f6cef8f26bfe0c6c");
                        } else {
                            OrderLogistics currentLogistics = order.orderLogistics;
                            if (currentLogistics.dispatcher != null) {
                                // bizTagUavDelivery 1 replaces the rider name with a fixed label.
                                // The same rule repeats in the 10, 15, 40 and 100 branches.
                                deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                                        : currentLogistics.dispatcher.name);
                                setDispatcherText(getDispatcherDesc(context, currentLogistics), true, order);
                            }
                            // Self delivery without detail shows the send time instead of rider
                            // info. A negative selfDeliveryTime selects the text without a time.
                            if (LogisticsStatusChecks.isSelfDelivery(currentLogistics) && hasDetail == 0) {
                                String selfDeliveryTimeText = formatTime(currentLogistics.selfDeliveryTime, false);
                                if (currentLogistics.selfDeliveryTime < 0L) {
                                    deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_send_food_without_time);
                                } else {
                                    deliveryStatusText.setText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_send_food_with_time,
                                            selfDeliveryTimeText));
                                }
                                setDispatcherText("", false, null);
                            } else {
                                // -1 marks a missing time. The same value guards confirmTime,
                                // completedTime and cancelTime in the branches below.
                                if (currentLogistics.fetchTime.longValue() != -1L) {
                                    setTimeAndStatus(formatTime(currentLogistics.fetchTime, false),
                                            context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_fetch_goods));
                                }
                                updateRiderInfo(order, currentLogistics);
                            }
                            // Type 101 without detail gets the third-party entry button and the
                            // courier info.
                            if (currentLogistics.type.intValue() == 101 && hasDetail == 0) {
                                // 三方物流录入/修改按钮
                                Object[] thirdButtonParams = {context, order};
                                ChangeQuickRedirect thirdButtonRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(thirdButtonParams, this, thirdButtonRedirect, false,
                                        "7a363bba2670b0a69120a13982be8a3e", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(thirdButtonParams, this, thirdButtonRedirect, false,
                                            "7a363bba2670b0a69120a13982be8a3e");
                                } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                                    thirdLogisticsButton.setVisibility(8);
                                } else {
                                    thirdLogisticsButton.setVisibility(0);
                                    // Captured as final so the click opens the editor in input
                                    // mode when no courier phone is stored, and in modify mode
                                    // otherwise.
                                    final boolean noCourierPhone;
                                    if (order.thirdLogistics != null
                                            && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone())) {
                                        noCourierPhone = false;
                                    } else {
                                        noCourierPhone = true;
                                    }
                                    thirdLogisticsButton.setText(noCourierPhone
                                            ? com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_input_third_logistics
                                            : com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_modify_third_logistics);
                                    thirdLogisticsButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showThirdLogisticsEditor(context, order, noCourierPhone);
                                        }
                                    });
                                }
                                // 三方物流平台、配送员信息
                                RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                                Object[] thirdParams = {context, thirdLogistics};
                                ChangeQuickRedirect thirdRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(thirdParams, this, thirdRedirect, false,
                                        "74a6e0591548160225870b91f19a0a86", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(thirdParams, this, thirdRedirect, false,
                                            "74a6e0591548160225870b91f19a0a86");
                                } else if (thirdLogistics == null) {
                                    thirdPlatformText.setVisibility(8);
                                    courierNameText.setVisibility(8);
                                    courierPhoneText.setVisibility(8);
                                } else {
                                    if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                                        thirdPlatformText.setVisibility(8);
                                    } else {
                                        thirdPlatformText.setVisibility(0);
                                        thirdPlatformText.setText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_third_platform,
                                                thirdLogistics.getLogisticsPlatformName()));
                                    }
                                    if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                                        courierNameText.setVisibility(8);
                                    } else {
                                        courierNameText.setVisibility(0);
                                        courierNameText.setText(thirdLogistics.getCourierName());
                                    }
                                    if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                                        courierPhoneText.setVisibility(8);
                                    } else {
                                        courierPhoneText.setVisibility(0);
                                        // For privacy numbers on medical POIs, each comma is
                                        // replaced by a fixed character before display. Other
                                        // numbers show as stored.
                                        if (thirdLogistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()) {
                                            String courierPhone = thirdLogistics.getCourierPhone().replace(",", "\u8f6c");
                                            courierPhoneText.setText(courierPhone);
                                        } else {
                                            courierPhoneText.setText(thirdLogistics.getCourierPhone());
                                        }
                                    }
                                }
                            }
                            // 1 shows a clickable confirm button. 2 shows it with the
                            // already-confirmed text and makes it unclickable. Other values leave
                            // it untouched here.
                            if (order.confirmDeliveryStatus == 1 || order.confirmDeliveryStatus == 2) {
                                confirmSendButton.setVisibility(0);
                                confirmSendButton.setText(order.confirmDeliveryStatus == 1
                                        ? context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_confirm_send)
                                        : context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_confirm_send_already_notice));
                            }
                            if (order.confirmDeliveryStatus == 1) {
                                confirmSendButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        confirmSend(context, order);
                                    }
                                });
                            } else {
                                confirmSendButton.setClickable(false);
                            }
                        }
                        hasDetailFlag = hasDetail;
                    } else if (logisticsStatus != 0 && logisticsStatus != 1) {
                        if (logisticsStatus == 5) {
                            if (DeliverySupport.isPlatformDelivery()
                                    || LogisticsStatusHelper.supportsDelayPush(orderLogistics.code)
                                    || LogisticsStatusChecks.isAggregateDelivery(orderLogistics)) {
                                deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_prompt_wait_rider_send_food);
                                hideFeeGroup();
                                setDispatcherText("", false, null);
                            }
                            // Runs for every status 5 delivery, after the optional wait text
                            // above.
                            showWaitingRiderInfo(context, order);
                            // Cancel shows only without detail, and later steps can still hide it.
                            if (hasDetail == 0) {
                                cancelDispatchButton.setVisibility(0);
                                hasDetailFlag = hasDetail;
                            } else {
                                hasDetailFlag = hasDetail;
                            }
                        } else if (logisticsStatus == 10) {
                            if (orderLogistics.confirmTime.longValue() != -1L) {
                                setTimeAndStatus(formatTime(orderLogistics.confirmTime, false),
                                        context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_status_accept_by_rider));
                            }
                            // Delay-push and aggregate deliveries hide the fee group at this
                            // status.
                            if (LogisticsStatusHelper.supportsDelayPush(orderLogistics.code)
                                    || LogisticsStatusChecks.isAggregateDelivery(orderLogistics)) {
                                hideFeeGroup();
                            }
                            Object[] branchParams = {context, order};
                            ChangeQuickRedirect branchRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(branchParams, this, branchRedirect, false,
                                    "6058e57103dbe7b3693028012b604455", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(branchParams, this, branchRedirect, false,
                                        "6058e57103dbe7b3693028012b604455");
                            } else {
                                OrderLogistics currentLogistics = order.orderLogistics;
                                if (currentLogistics.dispatcher != null) {
                                    deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                                            : currentLogistics.dispatcher.name);
                                    setDispatcherText(getDispatcherDesc(context, currentLogistics), true, order);
                                }
                                updateRiderInfo(order, currentLogistics);
                            }
                            hasDetailFlag = hasDetail;
                        } else if (logisticsStatus == 15) {
                            Object[] branchParams = {context, order};
                            ChangeQuickRedirect branchRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(branchParams, this, branchRedirect, false,
                                    "c68ae48faf8ecbbb8bcd4794272be224", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(branchParams, this, branchRedirect, false,
                                        "c68ae48faf8ecbbb8bcd4794272be224");
                            } else {
                                OrderLogistics currentLogistics = order.orderLogistics;
                                if (currentLogistics.dispatcher != null) {
                                    deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                                            : currentLogistics.dispatcher.name);
                                    setDispatcherText(getDispatcherDesc(context, currentLogistics), true, order);
                                    // The arrival time is set only when a dispatcher exists.
                                    setTimeAndStatus(formatTime(currentLogistics.arrivePoiTime, false),
                                            context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_status_rider_arrived));
                                }
                                updateRiderInfo(order, currentLogistics);
                            }
                            hasDetailFlag = hasDetail;
                        } else if (logisticsStatus == 40) {
                            if (orderLogistics.dispatcher != null) {
                                deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                                        : orderLogistics.dispatcher.name);
                                setDispatcherText(getDispatcherDesc(context, orderLogistics), true, order);
                            } else {
                                deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_confirm_send_already_notice);
                                setDispatcherText("", false, null);
                            }
                            if (orderLogistics.completedTime.longValue() != -1L) {
                                setTimeAndStatus(formatTime(orderLogistics.completedTime, false),
                                        context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_status_accept_by_user));
                            }
                            // Sets a fixed action text once the rider reports the specified
                            // drop-off position.
                            if (order.noFaceDeliveryInfo != null
                                    && order.noFaceDeliveryInfo.riderHasDeliverySpecifiedPosition) {
                                actionButton.setText("\u8ba2\u5355\u5df2\u9001\u8fbe\u6307\u5b9a\u4f4d\u7f6e");
                            }
                            Object[] branchParams = {context, orderLogistics, order};
                            ChangeQuickRedirect branchRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(branchParams, this, branchRedirect, false,
                                    "c1e4d4c64c80fc15fe9b7b503b954476", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(branchParams, this, branchRedirect, false,
                                        "c1e4d4c64c80fc15fe9b7b503b954476");
                            } else {
                                setupContactRider(order);
                                // Phone setup needs a dispatcher with both a mobile and a name.
                                // Third-party delivery orders get the icon but not the phone
                                // handler.
                                if (orderLogistics.dispatcher != null
                                        && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)
                                        && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                                    bannerIconOne.setVisibility(0);
                                    if (!LogisticsStatusChecks.isThirdPartyDeliveryOrder(order)) {
                                        setupRiderPhone(context, true, order);
                                    }
                                }
                            }
                            hasDetailFlag = hasDetail;
                        } else if (logisticsStatus == 100) {
                            // The assignment inside the array initializer is the only one on the
                            // status-100 path. If it is moved out of the array, add a separate
                            // assignment or the later reads stop compiling.
                            Object[] branchParams = {context, order, new Byte((byte) (hasDetailFlag = hasDetail))};
                            ChangeQuickRedirect branchRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(branchParams, this, branchRedirect, false,
                                    "dfcbf166c67514a78701bd4dcce678b0", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(branchParams, this, branchRedirect, false,
                                        "dfcbf166c67514a78701bd4dcce678b0");
                            } else {
                                OrderLogistics currentLogistics = order.orderLogistics;
                                if (currentLogistics.cancelTime.longValue() != -1L) {
                                    setTimeAndStatus(formatTime(currentLogistics.cancelTime, false),
                                            context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_cancel_logistic));
                                }
                                if (currentLogistics.dispatcher != null
                                        && !TextUtils.isEmpty(currentLogistics.dispatcher.name)) {
                                    deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                                            : currentLogistics.dispatcher.name);
                                    setDispatcherText(getDispatcherDesc(context, currentLogistics), true, order);
                                    if (!TextHighlightUtils.isEmptyOrNullText(currentLogistics.dispatcher.mobile)) {
                                        bannerIconOne.setVisibility(0);
                                        if (!LogisticsStatusChecks.isThirdPartyDeliveryOrder(order)) {
                                            setupRiderPhone(context, true, order);
                                        }
                                        setupContactRider(order);
                                    }
                                } else {
                                    if (order.order_status == 9) {
                                        deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_cancel_desc);
                                    } else {
                                        deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_already_cancel_desc);
                                    }
                                    setDispatcherText("", false, null);
                                }
                                // Redeliver or call actions are offered only when order_status is
                                // neither 9 nor 8.
                                if (order.order_status != 9 && order.order_status != 8) {
                                    // Redeliver needs a delivery config and an exception type
                                    // other than 7.
                                    if (PoiLicenseHelper.getDelivery() != null
                                            && (order.logisticsAbnormalInfo == null
                                            || 7 != order.logisticsAbnormalInfo.dispatchExceptionType)) {
                                        setDeliveryButtonText(order.orderLogistics,
                                                com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_redeliver_button);
                                        redeliverButton.setVisibility(0);
                                        setupRedeliverButton(order);
                                    } else {
                                        // Reached when there is no delivery config or the
                                        // exception type is 7. A null config gives false, so the
                                        // call button appears only in the type-7 case, and only if
                                        // the config code passes isCancelledCode.
                                        Object[] deliveryParams = new Object[0];
                                        ChangeQuickRedirect deliveryRedirect = OrderLogisticsCard.changeQuickRedirect;
                                        boolean hasMatchingDelivery;
                                        if (PatchProxy.isSupport(deliveryParams, null, deliveryRedirect, true,
                                                "dfb04e23c7258c3fe1d2a3feb7a39c3c", 4611686018427387904L)) {
                                            hasMatchingDelivery = (Boolean) PatchProxy.accessDispatch(deliveryParams, null,
                                                    deliveryRedirect, true, "dfb04e23c7258c3fe1d2a3feb7a39c3c");
                                        } else {
                                            Delivery delivery = PoiLicenseHelper.getDelivery();
                                            hasMatchingDelivery = delivery == null ? false
                                                    : LogisticsStatusHelper.isCancelledCode(delivery.code);
                                        }
                                        if (hasMatchingDelivery) {
                                            showCallLogisticsButton(order);
                                        }
                                    }
                                }
                                // Rights are hidden for this status even if the rights step showed
                                // them.
                                rightsLayout.setVisibility(8);
                            }
                        } else {
                            hasDetailFlag = hasDetail;
                            // 接力配送各阶段
                            if (logisticsStatus == 21) {
                                showRelayDeliveryStatus(context, order, orderLogistics, orderLogistics.collectTime,
                                        com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_relay_delivery_gather_food);
                            } else if (logisticsStatus == 22) {
                                showRelayDeliveryStatus(context, order, orderLogistics, orderLogistics.departureTime,
                                        com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_relay_delivery_food_transport);
                            } else if (logisticsStatus == 23) {
                                showRelayDeliveryStatus(context, order, orderLogistics, orderLogistics.reachTime,
                                        com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_relay_delivery_arrive_distribution_sites);
                            } else if (logisticsStatus == 24) {
                                showRelayDeliveryStatus(context, order, orderLogistics, orderLogistics.takeTime,
                                        com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_relay_delivery_food_delivery);
                            }
                        }
                    } else {
                        // Only statuses 0 and 1 reach this branch.
                        hasDetailFlag = hasDetail;
                        // Operator precedence: the plain waiting text and cancel button show when
                        // the delivery neither supports delay push nor is aggregate, or when
                        // delayPushSecond is 0 or less. Only a positive delay on a delay-push or
                        // aggregate delivery gets the wait banner.
                        if (!LogisticsStatusHelper.supportsDelayPush(orderLogistics.code)
                                && !LogisticsStatusChecks.isAggregateDelivery(orderLogistics)
                                || orderLogistics.delayPushSecond <= 0) {
                            deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_prompt_wait_rider_send_food);
                            cancelDispatchButton.setVisibility(0);
                            hideFeeGroup();
                        } else {
                            deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_show_before_logistic_wait_tip);
                            // 延迟推单剩余分钟
                            Object[] delayPushParams = {order};
                            ChangeQuickRedirect delayPushRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(delayPushParams, this, delayPushRedirect, false,
                                    "2b5ab24dd7e5b3e3ab5b10a96d71c2dd", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(delayPushParams, this, delayPushRedirect, false,
                                        "2b5ab24dd7e5b3e3ab5b10a96d71c2dd");
                            } else {
                                OrderLogistics currentLogistics = order.orderLogistics;
                                if (currentLogistics == null) {
                                    delayPushGroup.setVisibility(8);
                                } else {
                                    int delayPushMin = currentLogistics.delayPushMin;
                                    if (delayPushMin < 0) {
                                        delayPushGroup.setVisibility(8);
                                    }
                                    // The banner needs both sendTime and delayPushSecond set (not
                                    // -1), the tip not hidden for the POI, and a non-prescription
                                    // order. It shows delayPushMin as the minute count.
                                    if (currentLogistics.sendTime.longValue() != -1L
                                            && currentLogistics.delayPushSecond != -1) {
                                        if (!PoiLicenseHelper.isDelayPushTipHidden()
                                                && !OrderUtils.isPrescription(order)) {
                                            delayPushGroup.setVisibility(0);
                                            bannerText.setText(String.format(TextResources.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_show_before_logistic_wait_minute),
                                                    String.valueOf(delayPushMin)));
                                        } else {
                                            delayPushGroup.setVisibility(8);
                                        }
                                    } else {
                                        delayPushGroup.setVisibility(8);
                                    }
                                }
                            }
                            // Cancel stays hidden while the delay-push wait is shown.
                            cancelDispatchButton.setVisibility(8);
                        }
                        setDispatcherText("", false, null);
                        showWaitingRiderInfo(context, order);
                    }
                    // 取消配送、改自配送、投诉骑手按钮
                    Object[] buttonParams = {context, order, new Integer(logisticsStatus)};
                    ChangeQuickRedirect buttonRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(buttonParams, this, buttonRedirect, false, "65edefee69de73c6af079a411123776d",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(buttonParams, this, buttonRedirect, false,
                                "65edefee69de73c6af079a411123776d");
                    } else {
                        // Pickup and prescription orders are exempt. For other orders, any one of
                        // these conditions hides cancel.
                        if (!OrderChecker.isPickupOrder(order)
                                && !OrderUtils.isPrescription(order)
                                && (LogisticsStatusChecks.isCancelDisabled(order.orderLogistics)
                                || LogisticsStatusChecks.isThirdPartyDelivery(order.orderLogistics)
                                || PoiLicenseHelper.isCancelDispatchHidden()
                                || LogisticsStatusChecks.isAggregateDelivery(order.orderLogistics))) {
                            cancelDispatchButton.setVisibility(8);
                        }
                        // Orders with a relay sub-code never keep cancel at status 10 or at any
                        // later stage listed here.
                        if (DeliveryCodeUtils.isRelayDelivery(order.logisticsSubCode) && (logisticsStatus == 10 || logisticsStatus == 15
                                || logisticsStatus == 20 || logisticsStatus == 21 || logisticsStatus == 22 || logisticsStatus == 23
                                || logisticsStatus == 24 || logisticsStatus == 40)) {
                            cancelDispatchButton.setVisibility(8);
                        }
                        // Placed after the general hide rule on purpose. For aggregate deliveries
                        // in status 0, 5, 10 or 15, the server flag dispatchCancelAllow decides,
                        // and it can bring back the button the rule above just hid.
                        if (LogisticsStatusChecks.isAggregateDelivery(order.orderLogistics)
                                && (logisticsStatus == 0 || logisticsStatus == 5 || logisticsStatus == 10 || logisticsStatus == 15)) {
                            cancelDispatchButton.setVisibility(order.orderLogistics.dispatchCancelAllow ? 0 : 8);
                        }
                        boolean canChangeSelfLogistics = order.isCanChangeSelfLogistics();
                        changeLogisticsButton.setVisibility(canChangeSelfLogistics ? 0 : 8);
                        if (changeLogisticsButton.getVisibility() == 0) {
                            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mv").sendView();
                            changeLogisticsButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    changeToSelfLogistics(context, order);
                                }
                            });
                            // When switching to self logistics is offered, cancel is hidden so
                            // only one of the two shows.
                            cancelDispatchButton.setVisibility(8);
                        }
                        if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()
                                && order.bizTagUavDelivery != 1) {
                            complainButton.setVisibility(0);
                            complainButton.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_complain_rider_button);
                            complainButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    complainRider(context, order);
                                }
                            });
                        } else {
                            complainButton.setVisibility(8);
                        }
                    }
                    // 已完成或已取消的订单超过隐私号有效期后不再展示联系图标
                    if (orderLogistics.dispatchMaster != null
                            && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchMaster.mobile)
                            || orderLogistics.dispatchAssistant != null
                            && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchAssistant.mobile)) {
                        PoiInfo info = PoiManager.getInstance().getPoiInfo();
                        // dispatcherPrivacyExpire is multiplied by 60 so it can be compared in
                        // seconds, e.g. 30 gives 1800. Without POI info the window is 0, so an
                        // order in status 9 or 8 keeps the icon only if utime is not in the past.
                        long privacyExpire = info != null ? info.dispatcherPrivacyExpire * 60L : defaultPrivacyExpire;
                        // Orders whose status is neither 9 nor 8 always show the icon. For 9 or 8
                        // it stays only while now in seconds minus utime is within the window,
                        // e.g. an update 1000 s ago against an 1800 s window keeps it.
                        if (order.order_status != 9 && order.order_status != 8
                                || System.currentTimeMillis() / 1000L - order.utime <= privacyExpire) {
                            bannerIconOne.setVisibility(0);
                        } else {
                            bannerIconOne.setVisibility(8);
                        }
                    }
                    // 加小费按钮
                    Object[] addTipParams = {order};
                    ChangeQuickRedirect addTipRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(addTipParams, this, addTipRedirect, false,
                            "51c44734c74632e050c7cba38a237424", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(addTipParams, this, addTipRedirect, false,
                                "51c44734c74632e050c7cba38a237424");
                    } else {
                        OrderLogistics currentLogistics = order.orderLogistics;
                        if (currentLogistics != null) {
                            // UAV orders never show the add-tip text. showAddTip 0 hides it, 1
                            // uses the add text, 2 uses the change text, and other values leave
                            // the view as it was.
                            if (order.bizTagUavDelivery == 1) {
                                addTipText.setVisibility(8);
                            } else if (currentLogistics.showAddTip == 0) {
                                addTipText.setVisibility(8);
                            } else if (currentLogistics.showAddTip == 1) {
                                addTipText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_add_fee);
                                addTipText.setVisibility(0);
                            } else if (currentLogistics.showAddTip == 2) {
                                addTipText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_change_fee);
                                addTipText.setVisibility(0);
                            }
                        }
                    }
                    // 配送费与小费
                    if (LogisticsStatusChecks.isCrowdDelivery(orderLogistics)
                            || LogisticsStatusChecks.isThirdPartyDelivery(orderLogistics)
                            || (LogisticsStatusChecks.isExpressDelivery(orderLogistics)
                            || LogisticsStatusChecks.isAggregateDelivery(orderLogistics))) {
                        Object[] feeParams = {context, order, orderLogistics};
                        ChangeQuickRedirect feeRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(feeParams, this, feeRedirect, false,
                                "5b803472501dade471d84de53dc15e6a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(feeParams, this, feeRedirect, false,
                                    "5b803472501dade471d84de53dc15e6a");
                        } else if (orderLogistics != null) {
                            int status = orderLogistics.status;
                            boolean tipFeeShown = DeliverySupport.isTipFeeShown();
                            int inDelivery;
                            // Operator precedence makes inDelivery 0 when the status is outside
                            // 10, 15, 20, 40 and 200, or whenever order_status is 9, whatever the
                            // status.
                            if (status != 10 && status != 15 && status != 20 && status != 40
                                    && status != 200 || order.order_status == 9) {
                                inDelivery = 0;
                            } else {
                                inDelivery = 1;
                            }
                            int isZb;
                            if (orderLogistics.zbType == 1) {
                                isZb = 1;
                            } else {
                                isZb = 0;
                            }
                            // For zbType 1, the real fee shows during delivery, or at status 0
                            // while order_status is not 9. Only the status-0 case also adds the
                            // tip hint.
                            if (isZb != 0 && (inDelivery != 0 || status == 0 && order.order_status != 9)) {
                                realFeeText.setVisibility(0);
                                realFeeText.setText(formatFee(context,
                                        context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_real_fee),
                                        Double.valueOf(orderLogistics.payAmount)));
                                if (status == 0) {
                                    showTipFeeHint(context, order);
                                }
                            } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee) && (tipFeeShown && isZb == 0
                                    || LogisticsStatusChecks.isThirdPartyDelivery(orderLogistics)
                                    || LogisticsStatusChecks.isExpressDelivery(orderLogistics)) && inDelivery != 0) {
                                realFeeText.setVisibility(8);
                                tipFeeAddedText.setVisibility(0);
                                tipFeeAddedText.setText(formatFee(context,
                                        context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_fee_already_added),
                                        Double.valueOf(orderLogistics.tipFee)));
                            } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee)
                                    && (orderLogistics.showAddTip == 1 || orderLogistics.showAddTip == 2)) {
                                if (status == 5) {
                                    realFeeText.setVisibility(0);
                                    realFeeText.setText(formatFee(context,
                                            context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_real_fee),
                                            Double.valueOf(orderLogistics.payAmount)));
                                } else {
                                    realFeeText.setVisibility(8);
                                }
                                tipFeeAddedText.setVisibility(0);
                                tipFeeAddedText.setText(formatFee(context,
                                        context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_fee_already_added),
                                        Double.valueOf(orderLogistics.tipFee)));
                            } else {
                                // Fallback: real fee only at status 5, plus the tip hint for every
                                // status.
                                if (status == 5) {
                                    realFeeText.setVisibility(0);
                                    realFeeText.setText(formatFee(context,
                                            context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_real_fee),
                                            Double.valueOf(orderLogistics.payAmount)));
                                } else {
                                    realFeeText.setVisibility(8);
                                }
                                showTipFeeHint(context, order);
                            }
                        }
                    }
                    // Runs after the button step, so it overrides any cancel or delay-dispatch
                    // button that a status branch or the aggregate rule showed earlier.
                    if (hasDetailFlag != 0 || LogisticsStatusChecks.isThirdPartyDeliveryOrder(order)) {
                        delayDispatchButton.setVisibility(8);
                        cancelDispatchButton.setVisibility(8);
                        if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.mobile)) {
                            dispatcherMobileText.setVisibility(0);
                            dispatcherMobileText.setText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_dispatcher_mobile,
                                    orderLogistics.dispatcher.mobile));
                        } else {
                            dispatcherMobileText.setVisibility(8);
                        }
                    }
                    // 信息区有可见内容时才展示
                    Object[] infoParams = new Object[0];
                    ChangeQuickRedirect infoRedirect = OrderLogisticsCard.changeQuickRedirect;
                    // Runs after every step above has set its views, so it must stay after them.
                    // Any step that can show one of these views has to come first. The second half
                    // keeps the area for status 20 self delivery without detail when both the
                    // third-party button and the confirm button are visible.
                    if ((PatchProxy.isSupport(infoParams, this, infoRedirect, false,
                            "3864a1eed9e9782be1bedd42f94547a1", 4611686018427387904L)
                            ? ((Boolean) PatchProxy.accessDispatch(infoParams, this, infoRedirect, false,
                            "3864a1eed9e9782be1bedd42f94547a1")).booleanValue()
                            : bannerTextOne.getVisibility() == 0 || dispatcherMobileText.getVisibility() == 0 || bannerTextThree.getVisibility() == 0
                            || actionButton.getVisibility() == 0 || tipFeeAddedText.getVisibility() == 0 || realFeeText.getVisibility() == 0
                            || courierNameText.getVisibility() == 0 || thirdPlatformText.getVisibility() == 0 || courierPhoneText.getVisibility() == 0
                            || abnormalDescText.getVisibility() == 0) || logisticsStatus == 20
                            && (LogisticsStatusChecks.isSelfDelivery(orderLogistics) && hasDetailFlag == 0)
                            && (thirdLogisticsButton.getVisibility() == 0 && confirmSendButton.getVisibility() == 0)) {
                        actionLayout.setVisibility(0);
                        bottomDivider2.setVisibility(0);
                    } else {
                        actionLayout.setVisibility(8);
                        bottomDivider2.setVisibility(8);
                    }
                    // 按钮区有可见按钮时才展示
                    Object[] buttonBarParams = new Object[0];
                    ChangeQuickRedirect buttonBarRedirect = OrderLogisticsCard.changeQuickRedirect;
                    // Same ordering rule as the info area. Hiding the bar also hides
                    // bottomDivider, but showing it leaves bottomDivider as it was.
                    if (PatchProxy.isSupport(buttonBarParams, this, buttonBarRedirect, false,
                            "742f44e9471bbce6680c00479c3ae446", 4611686018427387904L)
                            ? ((Boolean) PatchProxy.accessDispatch(buttonBarParams, this, buttonBarRedirect, false,
                            "742f44e9471bbce6680c00479c3ae446")).booleanValue()
                            : actionHintView.getVisibility() == 0 || complainButton.getVisibility() == 0 || addTipText.getVisibility() == 0
                            || changeLogisticsButton.getVisibility() == 0 || cancelDispatchButton.getVisibility() == 0 || redeliverButton.getVisibility() == 0
                            || delayDispatchButton.getVisibility() == 0 || sendOrderButton.getVisibility() == 0 || confirmSendButton.getVisibility() == 0
                            || thirdLogisticsButton.getVisibility() == 0) {
                        bottomActionLayout.setVisibility(0);
                    } else {
                        bottomActionLayout.setVisibility(8);
                        bottomDivider.setVisibility(8);
                    }
                    // These four run for every status, after both layout areas are decided.
                    showLogisticsNotice((String) null, context, order);
                    updateCompensateIcons(order, orderLogistics);
                    OrderUtils.showLogisticsPics(getHostContext(), order, picScrollView, picContainer,
                            order.latestLogisticsStatusPicList, true);
                    showLogisticsDetail(context, order, orderLogistics);
                }
            }
        }
    }

    /**
     * 物流已创建且未送达时，按标签展示美团配送、自建配送标识
     */
    private void updateTagVisibility(OrderLogistics logistics) {
        Object[] params = {logistics};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "dd6c56fb5d4617f9d2b7832f3252811e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "dd6c56fb5d4617f9d2b7832f3252811e");
            return;
        }
        // Both tags are hidden first, so every early return leaves them hidden.
        mtptTagView.setVisibility(8);
        zrzsTagView.setVisibility(8);
        if (logistics == null) {
            return;
        }
        // Tags show only when 10 <= status < 40, e.g. 10, 15 and 20–24, but not 5 or 40. Tag 1
        // also needs hasMTPT, and tag 2 needs hasZRZS.
        if (logistics.status.intValue() >= 10 && logistics.status.intValue() < 40) {
            if (logistics.logisticsTagList == null) {
                return;
            }
            if (logistics.logisticsTagList.contains(1) && poiInfo.hasMTPT()) {
                mtptTagView.setVisibility(0);
            } else {
                mtptTagView.setVisibility(8);
            }
            if (logistics.logisticsTagList.contains(2) && poiInfo.hasZRZS()) {
                zrzsTagView.setVisibility(0);
            } else {
                zrzsTagView.setVisibility(8);
            }
            return;
        }
    }
}
