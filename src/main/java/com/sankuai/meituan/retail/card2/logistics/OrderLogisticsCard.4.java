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
import com.sankuai.meituan.retail.card.compensate.CompensateLogistics;
import com.sankuai.meituan.retail.card.logistics.LogisticsTypeUtils;
import com.sankuai.meituan.retail.card.logistics.RetailOrderPressureDialogView;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.modules.restaurant.RetailRestaurant;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsCodeHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.RetailOrderUtils;
import com.sankuai.meituan.retail.printer.utils.PrinterOrderUtils;
import com.sankuai.meituan.retail.workbench2.model.OrderPressureResponse;
import com.sankuai.meituan.waimaib.account.AccountPoiManager;
import com.sankuai.meituan.waimaib.account.AccountSettings;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.logistics.LogisticsSubCodes;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.DisplayUtil;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

/**
 * This card renders the logistics section of an order. It sets the visibility of each widget by
 * order type and logistics status, then shows its info and action groups only if something inside
 * them is visible.
 */
public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_SELF_DELIVERY = 1;
    public static final int CODE_ONE = 1;
    public static final String KEY_BEAN_JSON = "key_bean_json";
    public static final int CODE_TWO = 2;
    public static final String ANALYTICS_KEY_ORDER_LOGISTICS = "b_ixvoza_online_e_tknrqw9v_mc";
    public static final int TYPE_PLATFORM_DELIVERY = 2;

    public TextView extraInfoText;
    public TextView actionButton;
    public TextView tipFeeText;
    public TextView realFeeText;
    public TextView pickCodeText;
    public TextView pickCodeDescText;
    public ImageView pickCodeHelpIcon;
    public TextView pickCodeNotSupportText;
    public View topDivider;
    public View zrzsTag;
    public TextView mtptTag;
    public TextView bottomText;
    public RemindTimer remindTimer;
    public TextView statusText;
    public RetailPoiInfo poiInfo;
    public TextView remindButton;
    public TextView complainButton;
    public TextView cancelDispatchButton;
    public TextView dispatchCallButton;
    public TextView deliverButton;
    public TextView addTipButton;
    public View changeSelfLogisticsView;
    public View bottomDivider;
    public ConstraintLayout infoGroup;
    public View infoDivider;
    public ConstraintLayout actionGroup;
    public TextView thirdLogisticsButton;
    public TextView thirdPlatformText;
    public TextView courierNameView;
    public TextView courierPhoneView;
    public TextView dispatcherMobileText;
    public TextView abnormalText;
    public TextView deliveryTimeText;
    public TextView dispatchCodeView;
    public TextView acceptDurationText;
    public TextView pressureText;
    public LinearLayout rightsLayout;
    public ImageView rightsIcon;
    public TextView rightsText;
    public ImageView closeIcon;
    public RetailOrderPressureDialogView pressureDialogView;
    public boolean pressureDialogShown;
    public Dialog pressureDialog;
    public TextView callButton;
    public TextView confirmSendText;
    public ImageView phoneIcon;
    public ImageView detailIcon;
    public ImageView callIcon;
    public Group waitGroup;
    public TextView beforeLogisticWaitTimeView;
    public OrderPressureResponse.PressureItem pressureItem;
    public boolean pressureClickable;
    public LinearLayout firstPickCodeIntroLayout;
    public ImageView pickCodeIntroClose;

    //所有订单共用的逻辑，共用控件的展示工作
    private void renderLogistics(@NonNull final Context context, @NonNull final Order order) {
        // POI info is read again on every render, so rights and tag checks below use the current
        // store.
        poiInfo = RetailRestaurant.getPoiInfo();
        bindSendButton(context, order);
        if (LogisticsTypeUtils.isQingyunOrder(order)) {
            // This reads extraInfoText's visibility as it stands after bindSendButton has run, so
            // the order of these calls decides the branch. A hidden extraInfoText hides the whole
            // card and posts a collect event with false.
            if (extraInfoText.getVisibility() == View.GONE) {
                postCollectEvent(order, false);
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                resetView(context);
                bindLogisticsActions(context, order);
                hideDispatchGroup();
                infoGroup.setVisibility(View.GONE);
                infoDivider.setVisibility(View.GONE);
                statusText.setText(context.getString(R.string.retail_order_logistics_footer_send_status));
                renderQingyunLogistics(context, order, order.orderLogistics);
            }
        } else {
            view.setVisibility(View.VISIBLE);
            OrderLogistics orderLogistics = order.orderLogistics;
            // Without logistics data the card is left visible and the method returns before
            // resetView. No widget below is touched for this render.
            if (orderLogistics == null)
                return;
            // These run before any status-specific code, so every later setVisibility call is
            // applied on top of what they set.
            resetView(context);
            bindLogisticsActions(context, order);
            hideDispatchGroup();
            // The abnormal text shows only for an abnormal order whose info has a non-empty
            // description. It is hidden in every other case.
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

            // The banner needs all four conditions: own rights, rights present, rights in time,
            // and an icon. This means the icon check inside is always true once inside. Each color
            // string must be one Color.parseColor accepts, such as "#RRGGBB". The background must
            // be a GradientDrawable for the cast to work.
            if (poiInfo.ownRights && poiInfo.poiRights != null && poiInfo.poiRights.isInTime() && !TextUtils.isEmpty(order.rightsIcon)) {
                rightsLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(order.rightsBgColor)) {
                    ((GradientDrawable) rightsLayout.getBackground()).setColor(Color.parseColor(order.rightsBgColor));
                }
                if (!TextUtils.isEmpty(order.rightsIcon)) {
                    ImageLoaderConfig.createConfig().load(order.rightsIcon).into(rightsIcon);
                }
                if (!TextUtils.isEmpty(order.rightsColor)) {
                    rightsText.setTextColor(Color.parseColor(order.rightsColor));
                }
                if (!TextUtils.isEmpty(order.rightsContent)) {
                    rightsText.setText(order.rightsContent);
                }

                // rightsValid only chooses which exposure event is sent. The banner looks the same
                // either way.
                if (order.rightsValid) {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_gm1pdtnq_mv").sendView();
                } else {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_71m8qvug_mv").sendView();
                }
            } else {
                rightsLayout.setVisibility(View.GONE);
            }

            // The pressure dialog and its view are built once per card instance. The flag stops
            // each re-render from creating another dialog. getHostContext() must be an Activity
            // here, because it is cast for the dialog.
            if (!pressureDialogShown) {
                pressureDialogShown = true;
                pressureDialogView = new RetailOrderPressureDialogView(getHostContext());
                pressureDialogView.getComfirmBtn().setOnClickListener(new LogisticsDismissClickListener(this));
                pressureDialog = OrderDialogUtils.createTransparentDialog((Activity) getHostContext(), pressureDialogView);
            }
            // Pressure texts show only for a platform logistics code at status 5 while
            // pressureItem is set. In every other case both texts are hidden.
            if (pressureItem != null && order.orderLogistics != null
                    && LogisticsCodeHelper.isPlatformLogisticsCode(order.orderLogistics.code)
                    && order.orderLogistics.status.intValue() == 5) {
                if (!TextUtils.isEmpty(pressureItem.acceptOrderDurationDesc)) {
                    acceptDurationText.setVisibility(View.VISIBLE);
                    acceptDurationText.setText(pressureItem.acceptOrderDurationDesc);
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_cqxwkwfn_mv").sendView();
                } else {
                    acceptDurationText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(pressureItem.acceptOrderPressureDesc)) {
                    pressureText.setVisibility(View.VISIBLE);
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mv").sendView();
                    // The text is built as description, then ",reason" if a reason exists, then "
                    // >" when it is clickable. Example: "desc,reason >". Only the clickable form
                    // gets a click listener.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(pressureItem.acceptOrderPressureDesc);
                    if (!TextUtils.isEmpty(pressureItem.slowTakingReason)) {
                        stringBuilder.append(",");
                        stringBuilder.append(pressureItem.slowTakingReason);
                    }
                    if (pressureClickable) {
                        stringBuilder.append(" >");
                        pressureText.setOnClickListener(new LogisticsRefreshClickListener(this));
                    }

                    pressureText.setText(stringBuilder.toString());
                } else {
                    pressureText.setVisibility(View.GONE);
                }
            } else {
                acceptDurationText.setVisibility(View.GONE);
                pressureText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(orderLogistics.pickCode)) {
                pickCodeText.setText(orderLogistics.pickCode);
                pickCodeText.setVisibility(View.VISIBLE);
                // Both branches set padding, text color and background. This way the highlighted
                // look (4 dp side padding and a stroke) never carries over into the plain look (no
                // side padding, no background).
                if (orderLogistics.hightlight) {
                    pickCodeText.setPadding(DisplayUtil.dpToPx(context, 4.0F), DisplayUtil.dpToPx(context, 2.0F), DisplayUtil.dpToPx(context, 4.0F), DisplayUtil.dpToPx(context, 2.0F));
                    pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_FF192D));
                    pickCodeText.setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_order_ride_code_stroke)));
                } else {
                    pickCodeText.setPadding(0, DisplayUtil.dpToPx(context, 2.0F), 0, DisplayUtil.dpToPx(context, 2.0F));
                    pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
                    pickCodeText.setBackground(null);
                }

                // The intro shows while the stored flag is true, and true is the default when the
                // key has never been written. It also needs the order to be marked precious. A
                // missing commonExtendAttr hides it.
                boolean shouldShowFirstPickCodeIntro = SpManager.getInstance()
                        .getBoolean("retail_first_pick_code_intro", true);
                if (shouldShowFirstPickCodeIntro
                        && order.commonExtendAttr != null && order.commonExtendAttr.precious) {
                    firstPickCodeIntroLayout.setVisibility(View.VISIBLE);
                    pickCodeIntroClose.setOnClickListener(new PickCodeIntroDismissListener(this));
                } else {
                    firstPickCodeIntroLayout.setVisibility(View.GONE);
                }
            } else {
                pickCodeText.setVisibility(View.GONE);
                firstPickCodeIntroLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(orderLogistics.pickCodeDesc)) {
                pickCodeDescText.setText(orderLogistics.pickCodeDesc);
                pickCodeDescText.setVisibility(View.VISIBLE);
            } else {
                pickCodeDescText.setVisibility(View.GONE);
            }

            // The help icon appears only with a pick-code window. Its texts are captured now, so
            // the listener shows this render's values.
            if (orderLogistics.pickCodeWindow != null) {
                final String description = orderLogistics.pickCodeWindow.description;
                final String footDesc = orderLogistics.pickCodeWindow.footDesc;
                pickCodeHelpIcon.setOnClickListener(new PickCodeTipOpenListener(this, description, footDesc, context));
                pickCodeHelpIcon.setVisibility(View.VISIBLE);
            } else {
                pickCodeHelpIcon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(orderLogistics.pickCodeNotSupportDesc)) {
                pickCodeNotSupportText.setText(orderLogistics.pickCodeNotSupportDesc);
                pickCodeNotSupportText.setVisibility(View.VISIBLE);
            } else {
                pickCodeNotSupportText.setVisibility(View.GONE);
            }

            // Both tags are reset to GONE first, so they stay hidden when the status is outside 10
            // to 39 or the tag list is null. Tag 1 also needs hasMTPT() and tag 2 needs hasZRZS().
            mtptTag.setVisibility(View.GONE);
            zrzsTag.setVisibility(View.GONE);
            if (orderLogistics != null
                    && orderLogistics.status.intValue() >= 10
                    && orderLogistics.status.intValue() < 40
                    && orderLogistics.logisticsTagList != null) {
                if (orderLogistics.logisticsTagList.contains(1)
                        && poiInfo.hasMTPT()) {
                    mtptTag.setVisibility(View.VISIBLE);
                } else {
                    mtptTag.setVisibility(View.GONE);
                }

                if (orderLogistics.logisticsTagList.contains(2)
                        && poiInfo.hasZRZS()) {
                    zrzsTag.setVisibility(View.VISIBLE);
                } else {
                    zrzsTag.setVisibility(View.GONE);
                }
            }
            int status = orderLogistics.status;
            boolean autoAcceptAndUrgeable = order.orderLogistics.status.intValue() == 10;
            final int remindButtonStatus = order.orderLogistics.orderRemindRiderStatus;
            // The remind button appears only when the logistics status is 10 and
            // orderRemindRiderStatus is 1, 2 or 3. Any other value leaves it hidden, and a
            // previous timer is then left as it was.
            if (autoAcceptAndUrgeable && remindButtonStatus > 0 && remindButtonStatus <= 3) {
                // The old timer is cancelled before a new one is created, so two countdowns never
                // drive the same remindButton across re-renders.
                if (this.remindTimer != null) {
                    this.remindTimer.cancel();
                }
                // remindEnableTime is in seconds and is compared with server time in milliseconds.
                // Example: if remindEnableTime is 60 s past the server clock, remainTime is 60,000
                // ms and the timer ticks every 1,000 ms. A value of zero or less means the moment
                // has already passed, so no countdown runs.
                long remainTime = orderLogistics.remindEnableTime * 1000L - TimeUtil.getServerTimeMillis();
                if (remainTime > 0L) {
                    this.remindTimer = new RemindTimer(remainTime, 1000L, remindButton, order, host.callback);
                    this.remindTimer.start();
                } else {
                    this.remindTimer = null;
                }
                // Cases 1 and 3 differ in label and click target. Case 1 uses the normal
                // background and the countdown listener. Cases 2 and 3 use the prepare background.
                // Case 3 shows the already-urged label and opens a dialog instead.
                switch (remindButtonStatus) {
                    case 1:
                        remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_logistics_bg_button_normal));
                        remindButton.setText("催取货");
                        remindButton.setOnClickListener(new UrgeDeliveryCountdownListener(this, orderLogistics, order));
                        break;
                    case 2:
                        remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                        remindButton.setText("催取货");
                        remindButton.setOnClickListener(new LogisticsDetailClickListener2(this, order));
                        break;
                    case 3:
                        remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                        remindButton.setText("已催取货");
                        remindButton.setOnClickListener(new UrgeDeliveryDialogListener(this, orderLogistics, order));
                        break;
                    default:
                        break;
                }
                remindButton.setVisibility(View.VISIBLE);
                // The exposure is reported on every render in which the button is shown, not once
                // per order.
                reportRemind(0, order);
            } else {
                remindButton.setVisibility(View.GONE);
            }
            boolean isOneBike = CompensateLogistics.isOneBike(orderLogistics);
            String latestDeliveryTime = "";
            String latestDeliveryDesc = "";
            // The latest delivery time and description are taken only as a pair. If either is
            // empty, both stay empty, so every status branch falls back to its own time and its
            // own text together rather than mixing the two sources.
            if (!TextUtils.isEmpty(order.orderLogistics.latestDeliveryDesc)
                    && !TextUtils.isEmpty(order.orderLogistics.latestDeliveryTime)) {
                latestDeliveryDesc = order.orderLogistics.latestDeliveryDesc;
                latestDeliveryTime = order.orderLogistics.latestDeliveryTime;
            }
            // An errand-type order enables the action button and shows its right arrow only when
            // it is one-bike. -1 is passed for sides that get no drawable.
            if (CompensateLogistics.isErrandType(orderLogistics)) {
                actionButton.setEnabled(isOneBike);
                ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                        isOneBike ? Paladin.trace(R.drawable.retail_order_basic_right_icon) : -1, -1);

            } else {
                actionButton.setEnabled(true);
                ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                        Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
            }
            // 不同的status设置相应的位置信息
            switch (status) {
                case -1: {
                    // The time line appears only when order_status is 4 and the order is not
                    // errand-type. Otherwise the action button is disabled and has no arrow,
                    // overriding the settings made just above the switch.
                    boolean canShowOrderTime = order.order_status == 4
                            && !CompensateLogistics.isErrandType(orderLogistics);
                    if (canShowOrderTime) {
                        actionButton.setEnabled(true);
                        ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                                Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);

                        String confirmTimeStr = formatTime(order.confirmTime, false);
                        String orderTime = TextUtils.isEmpty(latestDeliveryTime) ? confirmTimeStr : latestDeliveryTime;
                        String orderDesc = TextUtils.isEmpty(latestDeliveryDesc)
                                ? context.getString(R.string.retail_order_prompt_user_accept_order) : latestDeliveryDesc;
                        showTitleAndDescription(orderTime, orderDesc);
                    } else {
                        actionButton.setEnabled(false);
                        ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, -1, -1);
                        hideTitleAndDescription();
                    }

                    AccountSettings.getDelivery();
                    boolean secondLogistics = CompensateLogistics.isCloudPickup(orderLogistics);
                    if (!secondLogistics) {
                        showStatusTip(order);
                        boolean needPre = AccountSettings.needsPreRestaurant();
                        // The deliver button needs all three conditions: the order is not in
                        // status 9, no pre-restaurant step is required, and dispatchExceptionType
                        // is not 7. Cloud-pickup orders skip this block entirely.
                        if (order.order_status != 9 && !needPre
                                && 7 != order.logisticsAbnormalInfo.dispatchExceptionType) {
                            setDeliverButtonText(order.orderLogistics, R.string.retail_order_logistics_deliver_button);
                            deliverButton.setVisibility(View.VISIBLE);
                            updateRightsBanner(order);
                        }
                    }

                    if (order.order_status == 9) {
                        statusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                        updateCarrierLabel("", false, null);
                        // 结单未分配骑手的不显示底部动作栏和贴底icon
                        if (orderLogistics.id < 0L) {
                            view.setVisibility(View.GONE);
                        }
                    } else if (order.order_status == 8) {
                        view.setVisibility(View.GONE);
                        updateCarrierLabel("", false, null);
                    } else {
                        statusText.setText(R.string.retail_order_logistics_user_send_food);
                        updateCarrierLabel("", false, null);
                    }
                    break;
                }
                case 20: {
                    Object[] os = {context, order, new Byte((byte) (isOneBike ? 1 : 0)), latestDeliveryTime, latestDeliveryDesc};
                    ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
                    // When a patch is registered through changeQuickRedirect, PatchProxy runs it
                    // in place of this branch. The Object[] must then keep this argument order,
                    // with the boolean passed as a byte 1 or 0.
                    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "56f77a690e3fb5b18ca82cd61a9bb5f0",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                                "56f77a690e3fb5b18ca82cd61a9bb5f0");
                    } else {
                        if (orderLogistics.dispatcher != null) {
                            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
                            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
                        }
                        // An errand order without one-bike shows its own delivery time, or a
                        // no-time text when selfDeliveryTime is negative. It also clears the
                        // carrier label instead of showing the fetch time and compensation views.
                        if (CompensateLogistics.isErrandType(orderLogistics) && !isOneBike) {
                            String selfDeliveryTimeStr = formatTime(orderLogistics.selfDeliveryTime, false);
                            if (orderLogistics.selfDeliveryTime < 0L) {
                                statusText.setText(R.string.retail_order_logistics_send_food_without_time);
                            } else {
                                statusText.setText(context.getString(R.string.retail_order_logistics_send_food_with_time,
                                        selfDeliveryTimeStr));
                            }
                            updateCarrierLabel("", false, null);
                        } else {
                            if (orderLogistics.fetchTime.longValue() != -1L) {
                                String fetchTimeStr = formatTime(orderLogistics.fetchTime, false);
                                showTitleAndDescription(!TextUtils.isEmpty(latestDeliveryTime) ? latestDeliveryTime : fetchTimeStr,
                                        !TextUtils.isEmpty(latestDeliveryDesc) ? latestDeliveryDesc
                                                : context.getString(R.string.retail_order_logistics_status_fetch_goods));
                            }
                            updateCompensateView(order, orderLogistics);
                        }
                        // Type 101 without one-bike shows the third-logistics block. The edit
                        // button is hidden only when third-logistics data exists and forbids
                        // changing the type. Without data it stays visible with the input label.
                        if (orderLogistics.type.intValue() == 101 && !isOneBike) {
                            if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                                thirdLogisticsButton.setVisibility(View.GONE);
                            } else {
                                thirdLogisticsButton.setVisibility(View.VISIBLE);
                                boolean noCourierPhone = order.thirdLogistics == null
                                        || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                                thirdLogisticsButton.setText(noCourierPhone
                                        ? R.string.retail_order_input_third_logistics
                                        : R.string.retail_order_modify_third_logistics);
                                thirdLogisticsButton.setOnClickListener(new ThirdLogisticsEditListener(this, noCourierPhone, order, context));
                            }
                            RetailThirdLogistics thirdLogistics = order.thirdLogistics;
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
                                    // For a medical POI with a privacy number, the comma in the
                                    // phone string is shown as "转". Example: "A,B" becomes "A转B".
                                    if (thirdLogistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()) {
                                        String privacyPhone = thirdLogistics.getCourierPhone().replace(",", "转");
                                        courierPhoneView.setText(privacyPhone);
                                    } else {
                                        courierPhoneView.setText(thirdLogistics.getCourierPhone());
                                    }
                                }
                            }
                        }
                        // Only values 1 and 2 show confirmSendText. Value 1 is clickable and value
                        // 2 only shows a notice. Any other value leaves the view as the reset left
                        // it.
                        if (order.confirmDeliveryStatus == 1 || order.confirmDeliveryStatus == 2) {
                            confirmSendText.setVisibility(View.VISIBLE);
                            confirmSendText.setText(order.confirmDeliveryStatus == 1
                                    ? context.getString(R.string.retail_order_confirm_send)
                                    : context.getString(R.string.retail_order_logistics_confirm_send_already_notice));
                        }
                        if (order.confirmDeliveryStatus == 1) {
                            confirmSendText.setOnClickListener(new ConfirmDeliveryClickListener(this, context, order));
                        } else {
                            confirmSendText.setClickable(false);
                        }
                    }
                    break;
                }
                case 5: {
                    // The wait-for-rider text is set only for supported logistics, delay-push
                    // codes or cloud pickup. updateLogisticsStatus still runs for every order at
                    // this status.
                    if (DeliverySupport.isLogisticsSupported()
                            || LogisticsCodeHelper.isDelayPushCode(orderLogistics.code)
                            || CompensateLogistics.isCloudPickup(orderLogistics)) {
                        statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                        hideDispatchGroup();
                        updateCarrierLabel("", false, null);
                    }
                    updateLogisticsStatus(context, order, latestDeliveryTime, latestDeliveryDesc);
                    if (!isOneBike) {
                        cancelDispatchButton.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 10: {
                    // -1 marks an unset time here and in the other branches, and no time line is
                    // drawn for it.
                    if (orderLogistics.confirmTime.longValue() != -1L) {
                        String confirmTimeStr = formatTime(orderLogistics.confirmTime, false);
                        showTitleAndDescription(!TextUtils.isEmpty(latestDeliveryTime) ? latestDeliveryTime : confirmTimeStr,
                                TextUtils.isEmpty(latestDeliveryDesc)
                                        ? context.getString(R.string.retail_order_status_accept_by_rider)
                                        : latestDeliveryDesc);
                    }
                    if (LogisticsCodeHelper.isDelayPushCode(orderLogistics.code)
                            || CompensateLogistics.isCloudPickup(orderLogistics)) {
                        hideDispatchGroup();
                    }
                    if (orderLogistics.dispatcher != null) {
                        statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
                        updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
                    }
                    updateCompensateView(order, orderLogistics);
                    break;
                }
                case 15: {
                    Object[] os = {context, order, latestDeliveryTime, latestDeliveryDesc};
                    ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false,
                            "1b3dd67ee4424cd194d6b0beefad8e54", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                                "1b3dd67ee4424cd194d6b0beefad8e54");
                    } else {
                        // Without a dispatcher this status shows neither a name nor an arrival
                        // time, only the compensation view.
                        if (orderLogistics.dispatcher != null) {
                            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
                            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
                            String arriveTimeStr = formatTime(orderLogistics.arrivePoiTime, false);
                            showTitleAndDescription(!TextUtils.isEmpty(latestDeliveryTime) ? latestDeliveryTime : arriveTimeStr,
                                    TextUtils.isEmpty(latestDeliveryDesc)
                                            ? context.getString(R.string.retail_order_status_rider_arrived)
                                            : latestDeliveryDesc);
                        }
                        updateCompensateView(order, orderLogistics);
                    }
                    break;
                }
                case 40: {
                    if (orderLogistics.dispatcher != null) {
                        statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
                        updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
                    } else {
                        statusText.setText(R.string.retail_order_logistics_confirm_send_already_notice);
                        updateCarrierLabel("", false, null);
                    }
                    if (orderLogistics.completedTime.longValue() != -1L) {
                        String completedTimeStr = formatTime(orderLogistics.completedTime, false);
                        showTitleAndDescription(!TextUtils.isEmpty(latestDeliveryTime) ? latestDeliveryTime : completedTimeStr,
                                TextUtils.isEmpty(latestDeliveryDesc)
                                        ? context.getString(R.string.retail_order_status_accept_by_user)
                                        : latestDeliveryDesc);
                    }

                    // The placed-at-location label replaces the action text only when the rider
                    // reported it. UAV orders overwrite it again below.
                    if (order.noFaceDeliveryInfo != null) {
                        if (order.noFaceDeliveryInfo.riderHasDeliverySpecifiedPosition) {
                            actionButton.setText("订单已送达指定位置");
                        }
                    }
                    updateRiderPosition(order);

                    // The phone icon needs both a mobile and a name. One-bike orders get the icon
                    // but no receive entry.
                    if (orderLogistics.dispatcher != null
                            && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)
                            && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                        phoneIcon.setVisibility(View.VISIBLE);
                        if (!CompensateLogistics.isOneBikeOrder(order)) {
                            updateReceiveEntry(context, true, order);
                        }
                    }
                    break;
                }
                case 100: {
                    Object[] os = {context, order, new Byte((byte) (isOneBike ? 1 : 0)), latestDeliveryTime, latestDeliveryDesc};
                    ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false,
                            "ac1b67a628f93a79fbc0b970da7807f3", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                                "ac1b67a628f93a79fbc0b970da7807f3");
                    } else {
                        if (orderLogistics.cancelTime.longValue() != -1L) {
                            String cancelTimeStr = formatTime(orderLogistics.cancelTime, false);
                            String orderTime = TextUtils.isEmpty(latestDeliveryTime) ? cancelTimeStr : latestDeliveryTime;
                            String orderDesc = TextUtils.isEmpty(latestDeliveryDesc)
                                    ? context.getString(R.string.retail_order_logistics_status_cancel_logistic)
                                    : latestDeliveryDesc;
                            showTitleAndDescription(orderTime, orderDesc);
                        }
                        if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
                            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
                            if (!TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)) {
                                phoneIcon.setVisibility(View.VISIBLE);
                                if (!CompensateLogistics.isOneBikeOrder(order)) {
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
                        // 结单不显示帮送达
                        if (order.order_status != 9
                                && order.order_status != 8) {
                            Delivery delivery = AccountSettings.getDelivery();
                            if (delivery != null &&
                                    7 != order.logisticsAbnormalInfo.dispatchExceptionType) {
                                setDeliverButtonText(order.orderLogistics, R.string.retail_order_logistics_redeliver_button);
                                deliverButton.setVisibility(View.VISIBLE);
                                updateRightsBanner(order);
                            } else {
                                Delivery delivery2 = AccountSettings.getDelivery();
                                boolean definedDelivery = delivery2 == null ? false
                                        : LogisticsCodeHelper.isPlatformLogisticsCode(delivery2.code);
                                if (definedDelivery) {
                                    showStatusTip(order);
                                }
                            }
                        }

                        // This runs last in the branch, so the rights banner stays hidden for this
                        // status whatever was set above.
                        rightsLayout.setVisibility(View.GONE);
                    }
                    break;
                }
                // Statuses 21 to 24 share one renderer. Each passes its own timestamp and label.
                case 21:
                    showRelayDeliveryStatus(context, order, orderLogistics, orderLogistics.collectTime,
                            R.string.retail_order_relay_delivery_gather_food,
                            latestDeliveryTime, latestDeliveryDesc);
                    break;
                case 22:
                    showRelayDeliveryStatus(context, order, orderLogistics, orderLogistics.departureTime,
                            R.string.retail_order_relay_delivery_food_transport,
                            latestDeliveryTime, latestDeliveryDesc);
                    break;
                case 23:
                    showRelayDeliveryStatus(context, order, orderLogistics, orderLogistics.reachTime,
                            R.string.retail_order_relay_delivery_arrive_distribution_sites,
                            latestDeliveryTime, latestDeliveryDesc);
                    break;
                case 24:
                    showRelayDeliveryStatus(context, order, orderLogistics, orderLogistics.takeTime,
                            R.string.retail_order_relay_delivery_food_delivery,
                            latestDeliveryTime, latestDeliveryDesc);
                    break;
                case 0:
                case 1: {
                    if (!LogisticsCodeHelper.isDelayPushCode(orderLogistics.code)
                            && !CompensateLogistics.isCloudPickup(orderLogistics)
                            || orderLogistics.delayPushSecond <= 0) {
                        statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                        cancelDispatchButton.setVisibility(View.VISIBLE);
                        hideDispatchGroup();
                    } else {
                        statusText.setText(R.string.retail_order_show_before_logistic_wait_tip);
                        if (orderLogistics == null) {
                            waitGroup.setVisibility(View.GONE);
                        } else {
                            // The minute count is shown as is. Example: delayPushMin 5 puts "5"
                            // into the wait-minute string. The group shows only when sendTime and
                            // delayPushSecond are both set, the countdown is not turned off in
                            // settings, and the order is not a pickup order.
                            int delayPushMin = orderLogistics.delayPushMin;
                            if (delayPushMin < 0) {
                                waitGroup.setVisibility(View.GONE);
                            }
                            if (orderLogistics.sendTime.longValue() != -1L && orderLogistics.delayPushSecond != -1) {
                                if (!AccountSettings.isLogisticCountDownInvisible() && !RetailOrderUtils.isPickupOrder(order)) {
                                    waitGroup.setVisibility(View.VISIBLE);
                                    String waitTimeString = String.valueOf(delayPushMin);
                                    beforeLogisticWaitTimeView.setText(String.format(
                                            TextResources.getString(R.string.retail_order_show_before_logistic_wait_minute),
                                            waitTimeString));
                                } else {
                                    waitGroup.setVisibility(View.GONE);
                                }
                            } else {
                                waitGroup.setVisibility(View.GONE);
                            }
                        }
                        cancelDispatchButton.setVisibility(View.GONE);
                    }
                    updateCarrierLabel("", false, null);
                    updateLogisticsStatus(context, order, latestDeliveryTime, latestDeliveryDesc);
                    break;
                }
                default:
                    break;
            }
            // The cancel-dispatch overrides run after the status switch, so they win over any
            // branch that showed the button. Their order matters. This block and the third-party
            // check below only hide it. The cloud-pickup check can show it again from
            // dispatchCancelAllow. The self-logistics and one-bike blocks further down hide it
            // last.
            if (!PrinterOrderUtils.isSelfDelivery(order)
                    && !RetailOrderUtils.isPickupOrder(order)
                    && (CompensateLogistics.isFastDispatch(order.orderLogistics)
                    || CompensateLogistics.isQtDispatch(order.orderLogistics)
                    || AccountSettings.isHybridLogistic()
                    || CompensateLogistics.isCloudPickup(order.orderLogistics))) {
                cancelDispatchButton.setVisibility(View.GONE);
            }
            // Third-party delivery never offers cancel dispatch once the status is 10, 15, 20, 21
            // to 24 or 40.
            if (LogisticsSubCodes.isThirdPartyDelivery(order.logisticsSubCode) && (
                    status == 10
                            || status == 15
                            || status == 20
                            || status == 21
                            || status == 22
                            || status == 23
                            || status == 24
                            || status == 40)) {
                cancelDispatchButton.setVisibility(View.GONE);
            }

            // For cloud pickup in statuses 0, 5, 10 and 15, the server flag alone decides the
            // button. This runs after the two hiding checks above, so it can bring back a button
            // they hid.
            if (CompensateLogistics.isCloudPickup(order.orderLogistics)
                    && (status == 0
                    || status == 5
                    || status == 10
                    || status == 15)) {
                cancelDispatchButton.setVisibility(order.orderLogistics.dispatchCancelAllow ? View.VISIBLE : View.GONE);
            }

            boolean isSelfLogisticsOrder = order.isCanChangeSelfLogistics();
            changeSelfLogisticsView.setVisibility(isSelfLogisticsOrder ?
                    View.VISIBLE : View.GONE);
            // An order that can switch to self logistics shows that entry instead of cancel
            // dispatch and reports its exposure each render.
            if (changeSelfLogisticsView.getVisibility() == View.VISIBLE) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mv").sendView();
                changeSelfLogisticsView.setOnClickListener(new SelfDeliveryDialogListener(this, context, order));
                cancelDispatchButton.setVisibility(View.GONE);
            }
            // The complaint button needs abnormal info that allows a report, and the order must
            // not be a UAV delivery.
            if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()
                    && order.bizTagUavDelivery != 1) {
                complainButton.setVisibility(View.VISIBLE);
                complainButton.setText(R.string.retail_order_logistics_complain_rider_button);
                complainButton.setOnClickListener(new WorkbenchOpenListener(this, context, order));
            } else {
                complainButton.setVisibility(View.GONE);
            }

            // 骑手电话在结单或取消后超过隐私号有效期则不再展示
            if ((orderLogistics.dispatchMaster != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchMaster.mobile)) ||
                    (orderLogistics.dispatchAssistant != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchAssistant.mobile))) {
                PoiInfo poiInfoEntity = AccountPoiManager.getInstance().getPoiInfo();
                // dispatcherPrivacyExpire is in minutes and is turned into seconds here to compare
                // with utime, which is in seconds. Example: an expiry of 30 gives 1800 s, so a
                // closed order (status 9 or 8) last updated 1801 s ago loses the phone icon.
                // Without POI info the limit is 0, so any closed order hides it. If neither the
                // master nor the assistant has a mobile, the icon keeps whatever state the
                // branches above set.
                long privacyExpire = poiInfoEntity != null ? poiInfoEntity.dispatcherPrivacyExpire * 60L : 0L;
                if ((order.order_status == 9 || order.order_status == 8)
                        && (System.currentTimeMillis() / 1000L - order.utime) > privacyExpire) {
                    phoneIcon.setVisibility(View.GONE);
                } else {
                    phoneIcon.setVisibility(View.VISIBLE);
                }
            }

            if (order.orderLogistics != null) {

                // 无人机订单无法加小费
                if (order.bizTagUavDelivery == 1) {
                    addTipButton.setVisibility(View.GONE);
                } else {
                    // showAddTip 0 hides the button, 1 uses the add label and 2 uses the change
                    // label. Any other value leaves the button as it was.
                    if (order.orderLogistics.showAddTip == 0) {
                        addTipButton.setVisibility(View.GONE);
                    } else if (order.orderLogistics.showAddTip == 1) {
                        addTipButton.setText(R.string.retail_order_logistics_add_fee);
                        addTipButton.setVisibility(View.VISIBLE);
                    } else if (order.orderLogistics.showAddTip == 2) {
                        addTipButton.setText(R.string.retail_order_logistics_change_fee);
                        addTipButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Fee labels are considered only for arrange, QT, crowd or cloud-pickup dispatch.
            // orderLogistics is already known to be non-null at this point.
            boolean showRealFee = CompensateLogistics.isArrangeType(orderLogistics)
                    || CompensateLogistics.isQtDispatch(orderLogistics)
                    || CompensateLogistics.isCrowdDispatch(orderLogistics)
                    || CompensateLogistics.isCloudPickup(orderLogistics);
            boolean showTipFee = showRealFee && orderLogistics != null;
            if (showTipFee) {
                int currentState = orderLogistics.status;
                boolean isShowable = DeliverySupport.isPlatformDelivery();
                // Rider-stage statuses are 10, 15, 20, 40 and 200, and the order must not be in
                // status 9.
                boolean isDispatcherShow = (currentState == 10
                        || currentState == 15
                        || currentState == 20
                        || currentState == 40
                        || currentState == 200)
                        && order.order_status != 9;

                boolean currentCategory = orderLogistics.zbType == 1;
                //展示实付标签
                if (currentCategory && (isDispatcherShow || (currentState == 0
                        && order.order_status != 9))) {
                    realFeeText.setVisibility(View.VISIBLE);
                    realFeeText.setText(buildPriceSpan(context,
                            context.getString(R.string.retail_order_real_fee),
                            Double.valueOf(orderLogistics.payAmount)));
                    if (currentState == 0) {
                        bindTipFee(context, order);
                    }
                } else if (!NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee)
                        && ((isShowable && !currentCategory)
                        || CompensateLogistics.isQtDispatch(orderLogistics)
                        || CompensateLogistics.isCrowdDispatch(orderLogistics))
                        && isDispatcherShow) {
                    //隐藏实付标签
                    realFeeText.setVisibility(View.GONE);
                    //展示小费标签
                    tipFeeText.setVisibility(View.VISIBLE);
                    tipFeeText.setText(buildPriceSpan(context,
                            context.getString(R.string.retail_order_logistics_fee_already_added),
                            Double.valueOf(orderLogistics.tipFee)));
                } else if (!NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee) &&
                        //添加小费或者编辑小费
                        (orderLogistics.showAddTip == 1
                                || orderLogistics.showAddTip == 2)) {
                    // Status 5 is the only status in the last two branches that also shows the
                    // real fee.
                    if (currentState == 5) {
                        realFeeText.setVisibility(View.VISIBLE);
                        realFeeText.setText(buildPriceSpan(context,
                                context.getString(R.string.retail_order_real_fee),
                                Double.valueOf(orderLogistics.payAmount)));
                    } else {
                        realFeeText.setVisibility(View.GONE);
                    }
                    tipFeeText.setVisibility(View.VISIBLE);
                    tipFeeText.setText(buildPriceSpan(context,
                            context.getString(R.string.retail_order_logistics_fee_already_added),
                            Double.valueOf(orderLogistics.tipFee)));
                } else {
                    if (currentState == 5) {
                        realFeeText.setVisibility(View.VISIBLE);
                        realFeeText.setText(buildPriceSpan(context,
                                context.getString(R.string.retail_order_real_fee),
                                Double.valueOf(orderLogistics.payAmount)));
                    } else {
                        realFeeText.setVisibility(View.GONE);
                    }
                    bindTipFee(context, order);
                }
            }

            // One-bike orders never show call or cancel dispatch. They show the rider's mobile as
            // text instead, whenever it is present.
            if (isOneBike || CompensateLogistics.isOneBikeOrder(order)) {
                dispatchCallButton.setVisibility(View.GONE);
                cancelDispatchButton.setVisibility(View.GONE);
                if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.mobile)) {
                    dispatcherMobileText.setVisibility(View.VISIBLE);
                    dispatcherMobileText.setText(context.getString(R.string.retail_order_logistics_dispatcher_mobile, orderLogistics.dispatcher.mobile));
                } else {
                    dispatcherMobileText.setVisibility(View.GONE);
                }
            }

            // This must run after every visibility change above, because it reads the final state
            // of each info view. Any new view placed in infoGroup must be added here, or the group
            // can stay GONE while that view is meant to show.
            boolean isInfoGroupNotNull = deliveryTimeText.getVisibility() == View.VISIBLE
                    || dispatcherMobileText.getVisibility() == View.VISIBLE
                    || dispatchCodeView.getVisibility() == View.VISIBLE
                    || actionButton.getVisibility() == View.VISIBLE
                    || tipFeeText.getVisibility() == View.VISIBLE
                    || realFeeText.getVisibility() == View.VISIBLE
                    || courierNameView.getVisibility() == View.VISIBLE
                    || thirdPlatformText.getVisibility() == View.VISIBLE
                    || courierPhoneView.getVisibility() == View.VISIBLE
                    || abnormalText.getVisibility() == View.VISIBLE;
            // The errand-status-20 case keeps the info group open when the third-logistics button
            // and the confirm-send text both show, even if no view in the list above is visible.
            if (isInfoGroupNotNull ||
                    (status == 20 && CompensateLogistics.isErrandType(orderLogistics)
                            && !isOneBike && thirdLogisticsButton.getVisibility() == View.VISIBLE
                            && confirmSendText.getVisibility() == View.VISIBLE)) {
                infoGroup.setVisibility(View.VISIBLE);
                infoDivider.setVisibility(View.VISIBLE);
            } else {
                infoGroup.setVisibility(View.GONE);
                infoDivider.setVisibility(View.GONE);
            }
            // This is the same rule for actionGroup: it is shown only if at least one of these
            // views ended up visible. bottomDivider is only ever hidden here, never shown again in
            // this method.
            boolean isActionGroupNotNull = topDivider.getVisibility() == View.VISIBLE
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
            if (isActionGroupNotNull) {
                actionGroup.setVisibility(View.VISIBLE);
            } else {
                actionGroup.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
            }
            // Listeners are set on every render so that they hold the current order and logistics,
            // not those of an earlier render.
            phoneIcon.setOnClickListener(new OrderLogisticsOpenListener(this, order, context));
            deliverButton.setOnClickListener(new RedeliverClickListener(this, context, order, null));
            // 取消配送
            cancelDispatchButton.setOnClickListener(new CancelDeliveryListener(this, order, context));
            dispatchCallButton.setOnClickListener(new SelfDeliveryListener(this, order, context));
            // 补充配送费
            addTipButton.setOnClickListener(new DeliveryActionListener(this, context, order));
            detailIcon.setOnClickListener(new LogisticMapClickListener(this, order, context));
            actionButton.setOnClickListener(new LogisticsDetailClickListener(this, context, orderLogistics, order));
            realFeeText.setOnClickListener(new FeeDetailClickListener(this, orderLogistics, order, context));
            callButton.setOnClickListener(new RiderHomeClickListener(this, orderLogistics, order, context));
            callIcon.setOnClickListener(new RiderHomeAltClickListener(this, orderLogistics, order, context));
            closeIcon.setOnClickListener(new DismissRiderBannerListener(this));
            //  所有的无人机订单都需要替换无人机字样
            if (order.bizTagUavDelivery == 1) {
                int type = orderLogistics.status;
                switch (type) {
                    case 10:
                        actionButton.setText("无人机已接单");
                        break;
                    case 15:
                        actionButton.setText("取货员已到店");
                        break;
                    case 20:
                        actionButton.setText("取货员已取货");
                        break;
                    case 40:
                        actionButton.setText("订单已送达");
                        break;
                    default:
                        break;
                }
            }

            RetailOrderUtils.showLogisticsPics(getHostContext(), order, logisticsStatusPicsScrollView,
                    picContainer, order.latestLogisticsStatusPicList, true);
            // The Qingyun renderer also runs for orders outside that type, as the last step of
            // this path.
            renderQingyunLogistics(context, order, orderLogistics);

        }
    }

    public HorizontalScrollView logisticsStatusPicsScrollView;
    public LinearLayout picContainer;
}
