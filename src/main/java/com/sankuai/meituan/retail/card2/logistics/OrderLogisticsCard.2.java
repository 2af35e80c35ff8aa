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
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card.logistics.OrderLogisticsHelper;
import com.sankuai.meituan.retail.card.logistics.RetailOrderPressureDialogView;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.logistics.returnInfo.ReturnInfoView;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsCodeUtils;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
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
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

// 订单物流卡片：根据订单的物流状态绑定各视图的文案、颜色、可见性和点击事件
public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {
    public static final String KEY_BEAN_JSON = "key_bean_json";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public TextView courierNameView;
    public TextView thirdPlatformText;
    public TextView courierPhoneView;
    public TextView abnormalDescText;
    public View topDivider;
    public TextView complainButton;
    public TextView addTipButton;
    public View changeSelfLogisticsView;
    public TextView dispatchCallButton;
    public TextView remindButton;
    public TextView deliverButton;
    public View bottomDivider;
    public TextView cancelDispatchButton;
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
    public RetailPoiInfo retailPoiInfo;
    /**
     * When null, the accept-duration and pressure texts stay hidden on every bind.
     */
    public OrderPressureResponse.PressureItem pressureItem;
    /**
     * When true, the pressure text gets a trailing " >" and a refresh click listener.
     */
    public boolean pressureClickable;
    /**
     * Set once the pressure dialog has been built. Later binds reuse the same dialog.
     */
    public boolean pressureDialogShown;
    public Dialog pressureDialog;
    public RetailOrderPressureDialogView pressureDialogView;
    public FourWheelLogisticsCard cardPresenter;
    /**
     * 配送状态
     */
    public TextView statusText;
    public TextView callButton;
    public ImageView callIcon;
    public Group waitGroup;
    /**
     * 物流匹配 之前等待x分钟
     */
    public TextView beforeLogisticWaitTimeView;
    public ImageView phoneIcon;
    public ImageView detailIcon;
    public TextView deliveryTimeText;
    public TextView dispatcherMobileText;
    public TextView dispatchCodeView;
    public TextView actionButton;
    public HorizontalScrollView picScrollView;
    public LinearLayout picContainer;
    public TextView tipFeeText;
    public TextView realFeeText;
    /**
     * 倒数计时
     */
    public RemindTimer remindTimer;
    public TextView pressureText;
    // 取餐码
    public TextView pickCodeText;
    public TextView pickCodeDescText;
    public ImageView pickCodeHelpIcon;
    public LinearLayout pickCodeIntroLayout;
    public ImageView pickCodeIntroCloseIcon;
    public TextView pickCodeNotSupportText;
    public TextView mtptTag;
    public View zrzsTag;
    public ReturnInfoView returnInfoView;
    public TextView extraActionButton;


    /**
     * This binds one order's logistics state into the card. Cancelled logistics and cycle orders
     * hide the card and return early. The self-logistics case shows only a fixed status. Otherwise
     * the card is built from the logistics status: -1, 0/1 waiting, 5, 10, 15, 20, 21 to 24 relay,
     * 40 and 100. Then the cross-status rules are applied and the group visibility is derived.
     */
    @Override
    public final void bindOrderWithFlags(@NonNull final Context context, @NonNull Order order, boolean checkMarketing, boolean grayed, int position) {
        if (OrderUtils.isLogisticsCancelled(order)) {
            view.setVisibility(View.GONE);
            postCollectEvent(order, false);
            return;
        }

        if (OrderUtils.isCycleOrder(order)) {
            view.setVisibility(View.GONE);
            postCollectEvent(order, false);
            return;
        }

        view.setVisibility(View.VISIBLE);
        if (order.orderLogistics != null) {
            // The isPT parameter is 1 only when zbType is 1, and 0 for every other value.
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs",
                    "b_ixvoza_online_e_uj0nqn0i_mv").addParam("isPT", Integer.valueOf(order.orderLogistics.zbType == 1 ? 1 : 0)).sendView();
        }

        statusText.setTextColor(grayed ? context.getResources().getColor(R.color.retail_order_color_gray_666666) : context.getResources().getColor(R.color.retail_order_color_black_222222));
        // This is read again on each bind, so the store checks below, such as rights, MTPT/ZRZS
        // support and medical store, use the current store info.
        retailPoiInfo = RestaurantManager.getRetailPoiInfo();

        // This runs before the self-logistics branch, which decides from extraInfoText's current
        // visibility whether to show the card at all.
        bindSendButton(context, order);

        if (OrderLogisticsHelper.needsSelfLogistics(order)) {
            // In the self-logistics case, the card is shown only while extraInfoText is visible.
            // Otherwise it is hidden and reported as not shown.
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
                renderLogistics(context, order, order.orderLogistics);
            }
        } else {
            view.setVisibility(View.VISIBLE);

            OrderLogistics orderLogistics = order.orderLogistics;

            if (orderLogistics != null) {
                resetView(context);
                bindLogisticsActions(context, order);
                hideDispatchGroup();
                if (order.isAbnormalLogisticOrder()) {
                    abnormalDescText.setVisibility(View.VISIBLE);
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


                // The rights banner needs store rights that are owned and currently in time, plus
                // a non-empty rights icon on the order.
                if (retailPoiInfo.ownRights && retailPoiInfo.poiRights != null && retailPoiInfo.poiRights.isInTime()
                        && !TextUtils.isEmpty(order.rightsIcon)) {
                    rightsLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(order.rightsBgColor)) {
                        // rightsLayout's background must be a GradientDrawable for this cast.
                        // rightsBgColor and rightsColor must be strings Color.parseColor accepts,
                        // such as "#RRGGBB", or it throws.
                        GradientDrawable bgDrawable = (GradientDrawable) rightsLayout.getBackground();
                        bgDrawable.setColor(Color.parseColor(order.rightsBgColor));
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
                    // The exposure event differs by whether the order's rights are valid.
                    if (order.rightsValid) {
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj",
                                "b_ixvoza_online_e_gm1pdtnq_mv").sendView();
                    } else {
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj",
                                "b_ixvoza_online_e_71m8qvug_mv").sendView();
                    }

                } else {

                    rightsLayout.setVisibility(View.GONE);
                }

                // The dialog is built once per card instance, on the first bind that reaches here.
                // The host context must be an Activity for the cast.
                if (!pressureDialogShown) {
                    pressureDialogShown = true;
                    pressureDialogView = new RetailOrderPressureDialogView(getHostContext());
                    pressureDialogView.getComfirmBtn().setOnClickListener(new LogisticsDismissClickListener(this));
                    pressureDialog = OrderDialogUtils.createTransparentDialog((Activity) getHostContext(), pressureDialogView);

                }

                // The accept-duration and pressure texts appear only when a pressure item has been
                // received, isCancelledCode holds for the logistics code and status is 5. Every
                // other case hides both, so a reused card shows no stale pressure text.
                if (pressureItem == null || order.orderLogistics == null || !(
                        LogisticsCodeUtils.isCancelledCode(order.orderLogistics.code)) || !(
                        order.orderLogistics.status == 5)) {
                    acceptDurationText.setVisibility(View.GONE);
                    pressureText.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(pressureItem.acceptOrderDurationDesc)) {
                        acceptDurationText.setVisibility(View.VISIBLE);
                        acceptDurationText.setText(pressureItem.acceptOrderDurationDesc);
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs",
                                "b_ixvoza_online_e_cqxwkwfn_mv").sendView();
                    } else {
                        acceptDurationText.setVisibility(View.GONE);

                    }
                    if (!TextUtils.isEmpty(pressureItem.acceptOrderPressureDesc)) {
                        pressureText.setVisibility(View.VISIBLE);
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs",
                                "b_ixvoza_online_e_3zcb1crn_mv").sendView();

                        // The text is built as desc, then ",reason" when a reason exists, then "
                        // >" when clickable. For example, desc "A", reason "B" and clickable give
                        // "A,B >".
                        StringBuilder builder = new StringBuilder();
                        builder.append(pressureItem.acceptOrderPressureDesc);
                        if (!TextUtils.isEmpty(pressureItem.slowTakingReason)) {
                            builder.append(",").append(pressureItem.slowTakingReason);
                        }

                        if (pressureClickable) {

                            builder.append(" ").append(">");
                            pressureText.setOnClickListener(new LogisticsRefreshClickListener(this));
                        }

                        pressureText.setText(builder.toString());
                    } else {
                        pressureText.setVisibility(View.GONE);

                    }

                }
                OrderLogistics pickLogistics = order.orderLogistics;
                if (!TextUtils.isEmpty(pickLogistics.pickCode)) {
                    pickCodeText.setText(pickLogistics.pickCode);
                    pickCodeText.setVisibility(View.VISIBLE);
                    // Both branches set padding, color and background, so a reused view never
                    // keeps the highlighted style. Highlighted codes get 4 dp horizontal and 2 dp
                    // vertical padding. Plain codes get 2 dp vertical padding only and no
                    // background.
                    if (pickLogistics.hightlight) {
                        pickCodeText.setPadding(DisplayUtil2.dpToPx(context, 4.0F), DisplayUtil2.dpToPx(context, 2.0F), DisplayUtil2.dpToPx(context, 4.0F), DisplayUtil2.dpToPx(context, 2.0F));
                        pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_FF192D));
                        pickCodeText.setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_order_ride_code_stroke)));
                    } else {
                        pickCodeText.setPadding(0, DisplayUtil2.dpToPx(context, 2.0F), 0, DisplayUtil2.dpToPx(context, 2.0F));
                        pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
                        pickCodeText.setBackground(null);
                    }

                    // The intro reads the "retail_first_pick_code_intro" flag with a default of
                    // true, so it can appear until something stores false. It is shown only for
                    // orders marked precious.
                    if (SpManager.getInstance().getBoolean("retail_first_pick_code_intro", true)) {
                        if (order.commonExtendAttr != null && order.commonExtendAttr.precious) {
                            pickCodeIntroLayout.setVisibility(View.VISIBLE);
                            pickCodeIntroCloseIcon.setOnClickListener(new PickCodeIntroDismissListener(this));
                        } else {
                            pickCodeIntroLayout.setVisibility(View.GONE);
                        }

                    } else {
                        pickCodeIntroLayout.setVisibility(View.GONE);
                    }
                } else {
                    pickCodeText.setVisibility(View.GONE);
                    pickCodeIntroLayout.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(pickLogistics.pickCodeDesc)) {
                    pickCodeDescText.setText(pickLogistics.pickCodeDesc);
                    pickCodeDescText.setVisibility(View.VISIBLE);
                } else {
                    pickCodeDescText.setVisibility(View.GONE);
                }

                // The help icon appears only with a pick-code window. The listener captures that
                // window's description and footer text at bind time.
                if (pickLogistics.pickCodeWindow != null) {
                    String description = pickLogistics.pickCodeWindow.description;
                    String footDesc = pickLogistics.pickCodeWindow.footDesc;
                    pickCodeHelpIcon.setOnClickListener(new PickCodeTipOpenListener(this,
                            description, footDesc, context));
                    pickCodeHelpIcon.setVisibility(View.VISIBLE);
                } else {

                    pickCodeHelpIcon.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(pickLogistics.pickCodeNotSupportDesc)) {
                    pickCodeNotSupportText.setText(pickLogistics.pickCodeNotSupportDesc);
                    pickCodeNotSupportText.setVisibility(View.VISIBLE);
                } else {
                    pickCodeNotSupportText.setVisibility(View.GONE);
                }
                //PT MTPT 判断
                mtptTag.setVisibility(View.GONE);
                zrzsTag.setVisibility(View.GONE);
                // Tags apply only to statuses 10 through 39. Tag value 1 needs MTPT support and
                // value 2 needs ZRZS support from the store.
                if (orderLogistics != null && orderLogistics.status >= 10 && orderLogistics.status < 40
                        && orderLogistics.logisticsTagList != null) {
                    // 是mtpt且门店支持
                    if (orderLogistics.logisticsTagList.contains(1) && retailPoiInfo.hasMTPT()) {
                        mtptTag.setVisibility(View.VISIBLE);
                    } else {
                        mtptTag.setVisibility(View.GONE);
                    }
                    // 是zrzs且门店支持
                    if (orderLogistics.logisticsTagList.contains(2) && retailPoiInfo.hasZRZS()) {
                        zrzsTag.setVisibility(View.VISIBLE);
                    } else {
                        zrzsTag.setVisibility(View.GONE);
                    }
                }


                int status = orderLogistics.status;
                OrderLogistics logistics = order.orderLogistics;
                boolean isStatusTen = logistics.status == 10;
                int orderRemindRiderStatus = logistics.orderRemindRiderStatus;
                // The remind button is shown only in status 10 with orderRemindRiderStatus 1, 2 or
                // 3. Any other value hides it.
                if (isStatusTen && (orderRemindRiderStatus > 0 && orderRemindRiderStatus <= 3)) {
                    // The old countdown is cancelled first, so two timers never drive the same
                    // button.
                    if (remindTimer != null) {
                        remindTimer.cancel();
                    }
                    // remindEnableTime is in seconds and is scaled to milliseconds before it is
                    // compared with server time, not the device clock. For example, an enable time
                    // of 1000 s against a server time of 940000 ms leaves 60000 ms, so a countdown
                    // ticking every 1000 ms starts. A zero or negative gap starts no timer.
                    long remindTimeMills = logistics.remindEnableTime * 1000L - TimeUtil2.getServerTimeMillis();
                    if (remindTimeMills > 0) {
                        remindTimer = new RemindTimer(remindTimeMills,
                                1000L, remindButton, order, getHost().getAdapter());
                        remindTimer.start();
                    } else {
                        remindTimer = null;
                    }

                    // State 1 opens the countdown action with the normal background. State 2 leads
                    // to logistics detail. State 3 shows the urged-already text with its own
                    // dialog.
                    switch (orderRemindRiderStatus) {
                        case 1:
                            remindButton.setBackgroundResource(Paladin.trace
                                    (R.drawable.retail_order_logistics_bg_button_normal));
                            remindButton.setText("催取货");
                            remindButton.setOnClickListener(new UrgeDeliveryCountdownListener(this, logistics, order));
                            break;
                        case 2:
                            remindButton.setBackgroundResource(Paladin.trace
                                    (R.drawable.retail_order_prepare_bg_btn));
                            remindButton.setText("催取货");
                            remindButton.setOnClickListener(new LogisticsDetailClickListener2
                                    (this, order));
                            break;
                        case 3:
                            remindButton.setBackgroundResource(Paladin.trace
                                    (R.drawable.retail_order_prepare_bg_btn));
                            remindButton.setText("已催取货");
                            remindButton.setOnClickListener(new UrgeDeliveryDialogListener(this, logistics, order));
                            break;
                    }

                    remindButton.setVisibility(View.VISIBLE);
                    reportRemind(0, order);
                } else {
                    remindButton.setVisibility(View.GONE);
                }
                boolean isQYTPosCode9002 = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(orderLogistics);
                final String centerDesc;
                final String centerTime;
                // The server-provided time and description are used only as a pair. If either is
                // empty, both fall back to "", and each status below uses its own timestamp and
                // default string instead.
                if (!TextUtils.isEmpty(order.orderLogistics.latestDeliveryDesc)
                        && !TextUtils.isEmpty(order.orderLogistics.latestDeliveryTime)) {
                    centerDesc = order.orderLogistics.latestDeliveryDesc;
                    centerTime = order.orderLogistics.latestDeliveryTime;
                } else {
                    centerDesc = "";
                    centerTime = "";
                }

                // For self delivery, the action button and its right arrow are enabled only when
                // the 9002 check holds. Other logistics always get both.
                if (LogisticsStatusChecks.isSelfDelivery(orderLogistics)) {
                    actionButton.setEnabled(isQYTPosCode9002);
                    ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                            isQYTPosCode9002 ? Paladin.trace(R.drawable.retail_order_basic_right_icon) : -1, -1);
                } else {
                    actionButton.setEnabled(true);
                    ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                            Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
                }

                // For status -1, the button and the title are kept only for order_status 4 without
                // self delivery, using confirmTime as the fallback time.
                if (status == -1) {
                    if (order.order_status == 4 && !LogisticsStatusChecks.isSelfDelivery(orderLogistics)) {
                        actionButton.setEnabled(true);
                        ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                                Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
                        String time = formatTime(order.confirmTime,
                                false);
                        showTitleAndDescription(TextUtils.isEmpty(centerTime) ? time : centerTime,
                                TextUtils.isEmpty(centerDesc) ?
                                        context.getString(R.string.retail_order_prompt_user_accept_order)
                                        :
                                        centerDesc);
                    } else {
                        actionButton.setEnabled(false);
                        ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, -1, -1);
                        hideTitleAndDescription();

                    }
                    PoiLicenseHelper.getDelivery();

                    // The deliver button needs a non-Qike distributor, an order not in status 9,
                    // no pre-restaurant requirement and a dispatch exception type other than 7.
                    if (!LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)) {
                        showStatusTip(order);

                        boolean needsPreRestaurant = PoiLicenseHelper.needsPreRestaurant();

                        if (order.order_status != 9
                                && !needsPreRestaurant &&
                                7 != order.logisticsAbnormalInfo
                                        .dispatchExceptionType) {
                            setDeliverButtonText(order.orderLogistics,
                                    R.string.retail_order_logistics_deliver_button);
                            deliverButton.setVisibility(View.VISIBLE);
                            updateRightsBanner(order);
                        }
                    }

                    // Order status 9 hides the whole card when the logistics id is negative. Order
                    // status 8 always hides it.
                    if (order.order_status == 9) {
                        statusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                        updateCarrierLabel("", false, null);
                        if (orderLogistics.id < 0) {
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
                } else if (status == 20) {
                    // 热修复补丁分发
                    Object[] patchArgs = {context, order, new Byte((byte) (isQYTPosCode9002 ? 1 : 0)), centerTime, centerDesc};
                    // The inline code below runs only when no patch handles this branch. The 9002
                    // flag is passed as a Byte of 1 or 0.
                    if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "56f77a690e3fb5b18ca82cd61a9bb5f0",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false,
                                "56f77a690e3fb5b18ca82cd61a9bb5f0");
                    } else {
                        OrderLogistics currentLogistics = order.orderLogistics;
                        if (currentLogistics.dispatcher != null) {
                            // Drone orders show the drone label in place of the dispatcher name.
                            // The same rule repeats in each branch below.
                            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" :
                                    currentLogistics.dispatcher.name);
                            updateCarrierLabel(getDispatcherType(context, currentLogistics), true, order);
                        }
                        if (LogisticsStatusChecks.isSelfDelivery(currentLogistics) && !isQYTPosCode9002) {
                            String time = formatTime(currentLogistics.selfDeliveryTime, false);
                            // A negative selfDeliveryTime shows the send text without a time.
                            if (currentLogistics.selfDeliveryTime < 0L) {
                                statusText.setText(R.string.retail_order_logistics_send_food_without_time);
                            } else {
                                statusText.setText(context.getString(R.string.retail_order_logistics_send_food_with_time,
                                        time));
                            }
                            updateCarrierLabel("", false, null);
                        } else {
                            // A fetchTime of -1 leaves the title and description as they are.
                            if (currentLogistics.fetchTime != -1L) {
                                String time = formatTime(currentLogistics.fetchTime, false);
                                showTitleAndDescription(TextUtils.isEmpty(centerTime) ? time : centerTime,
                                        TextUtils.isEmpty(centerDesc) ?
                                                context.getString(R.string.retail_order_logistics_status_fetch_goods)
                                                : centerDesc);
                            }
                            updateDispatcherInfo(order, currentLogistics);
                        }
                        // Type 101 without the 9002 flag shows third-party courier editing. The
                        // button is hidden only when third logistics exist and disallow changing
                        // type. It asks for input when there is no courier phone yet, and offers a
                        // change otherwise.
                        if (currentLogistics.type.intValue() == 101 && !isQYTPosCode9002) {
                            if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                                thirdLogisticsButton.setVisibility(View.GONE);
                            } else {
                                thirdLogisticsButton.setVisibility(View.VISIBLE);
                                boolean needInput = order.thirdLogistics == null
                                        || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                                thirdLogisticsButton.setText(needInput
                                        ? R.string.retail_order_input_third_logistics
                                        : R.string.retail_order_modify_third_logistics);
                                thirdLogisticsButton.setOnClickListener(new ThirdLogisticsEditListener(this, needInput, order, context));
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
                                    // For a privacy number at a medical store, every comma becomes
                                    // "转". For example, "number,ext" is shown as "number转ext".
                                    if (thirdLogistics.isRiderPrivacyPhone() && retailPoiInfo.isMedicalPoi()) {
                                        String phone = thirdLogistics.getCourierPhone().replace(",", "转");
                                        courierPhoneView.setText(phone);
                                    } else {
                                        courierPhoneView.setText(thirdLogistics.getCourierPhone());
                                    }
                                }
                            }
                        }
                        // Confirm-send text shows for confirmDeliveryStatus 1 or 2, but only 1
                        // gets a click action.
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
                } else if (status != 0 && status != 1) {
                    if (status == 5) {
                        // The wait-for-rider text and the reset of the dispatch group and carrier
                        // label need logistics support, a terminal code or a Qike distributor. The
                        // time row is updated in every case.
                        if (DeliverySupport.isLogisticsSupported() || (LogisticsCodeUtils.isTerminalCode(orderLogistics
                                .code
                        ) ||
                                LogisticsStatusChecks.isQikeThirdDistributor
                                        (orderLogistics))) {
                            statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);

                            hideDispatchGroup();
                            updateCarrierLabel("", false, null);
                        }
                        updateLogisticsStatus(context, order, centerTime, centerDesc);

                        if (!isQYTPosCode9002) {
                            dispatchCallButton.setVisibility(View.VISIBLE);
                        }
                    } else if (status == 10) {
                        // A confirmTime of -1 leaves the title and description unset.
                        if (orderLogistics.confirmTime != -1L) {
                            String time2 = formatTime(orderLogistics.confirmTime, false);
                            showTitleAndDescription(TextUtils.isEmpty(centerTime) ? time2 :
                                            centerTime,
                                    TextUtils.isEmpty(centerDesc) ?
                                            context.getString(R.string.retail_order_status_accept_by_rider)
                                            :
                                            centerDesc);
                        }

                        // A terminal code or a Qike distributor hides the dispatch group even in
                        // status 10.
                        if (LogisticsCodeUtils.isTerminalCode(orderLogistics.code) || LogisticsStatusChecks
                                .isQikeThirdDistributor(orderLogistics)) {
                            hideDispatchGroup();
                        }
                        if (orderLogistics.dispatcher != null) {
                            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" :
                                    orderLogistics.dispatcher.name);
                            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
                        }
                        updateDispatcherInfo(order, orderLogistics);
                    } else if (status == 15) {
                        Object[] patchArgs = {context, order, centerTime, centerDesc};
                        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false,
                                "1b3dd67ee4424cd194d6b0beefad8e54", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false,
                                    "1b3dd67ee4424cd194d6b0beefad8e54");
                        } else {
                            OrderLogistics currentLogistics = order.orderLogistics;
                            if (currentLogistics.dispatcher != null) {
                                statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" :
                                        currentLogistics.dispatcher.name);
                                updateCarrierLabel(getDispatcherType(context, currentLogistics), true, order);
                                // In status 15, the arrival time is shown only when a dispatcher
                                // is present.
                                String time = formatTime(currentLogistics.arrivePoiTime, false);
                                showTitleAndDescription(TextUtils.isEmpty(centerTime) ? time : centerTime,
                                        TextUtils.isEmpty(centerDesc) ?
                                                context.getString(R.string.retail_order_status_rider_arrived)
                                                : centerDesc);
                            }
                            updateDispatcherInfo(order, currentLogistics);
                        }
                    } else if (status == 40) {
                        if (orderLogistics.dispatcher != null) {
                            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" :
                                    orderLogistics.dispatcher.name);
                            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
                        } else {
                            statusText.setText(R.string.retail_order_logistics_confirm_send_already_notice);
                            updateCarrierLabel("", false, null);
                        }
                        if (orderLogistics.completedTime != -1L) {
                            String time3 = formatTime(orderLogistics.completedTime,
                                    false);
                            showTitleAndDescription(TextUtils.isEmpty(centerTime) ? time3 :
                                            centerTime,
                                    TextUtils.isEmpty(centerDesc) ?
                                            context.getString
                                                    (R.string.retail_order_status_accept_by_user) :
                                            centerDesc);
                        }
                        // When the rider delivered to the specified position, the action text
                        // changes. The drone rule below can still replace it.
                        if (order.noFaceDeliveryInfo != null && order.noFaceDeliveryInfo.riderHasDeliverySpecifiedPosition) {
                            actionButton.setText("订单已送达指定位置");
                        }
                        updateRiderPosition(order);
                        // The phone icon needs a dispatcher with both a mobile and a name.
                        // Backflow logistics skip the receive entry.
                        if (orderLogistics.dispatcher != null && (!TextHighlightUtils
                                .isEmptyOrNullText(orderLogistics.dispatcher.mobile)
                        ) && !TextUtils.isEmpty(orderLogistics
                                .dispatcher.name)) {
                            phoneIcon.setVisibility(View.VISIBLE);
                            if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                                updateReceiveEntry(context, true, order);
                            }
                        }
                    } else if (status == 100) {
                        Object[] patchArgs = new Object[5];
                        patchArgs[0] = context;
                        patchArgs[1] = order;
                        patchArgs[2] = new Byte((byte) (isQYTPosCode9002 ? 1 : 0));
                        patchArgs[3] = centerTime;
                        patchArgs[4] = centerDesc;
                        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false,
                                "ac1b67a628f93a79fbc0b970da7807f3", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false,
                                    "ac1b67a628f93a79fbc0b970da7807f3");
                        } else {
                            OrderLogistics currentLogistics = order.orderLogistics;
                            // A cancelTime of -1 leaves the title and description unset.
                            if (currentLogistics.cancelTime != -1L) {
                                String time = formatTime(currentLogistics.cancelTime, false);
                                showTitleAndDescription(TextUtils.isEmpty(centerTime) ? time : centerTime,
                                        TextUtils.isEmpty(centerDesc) ?
                                                context.getString(R.string.retail_order_logistics_status_cancel_logistic)
                                                : centerDesc);
                            }
                            if (currentLogistics.dispatcher != null
                                    && !TextUtils.isEmpty(currentLogistics.dispatcher.name)) {
                                statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" :
                                        currentLogistics.dispatcher.name);
                                updateCarrierLabel(getDispatcherType(context, currentLogistics), true, order);
                                if (!TextHighlightUtils.isEmptyOrNullText(currentLogistics.dispatcher.mobile)) {
                                    phoneIcon.setVisibility(View.VISIBLE);
                                    if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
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
                            // Redeliver needs an order not in status 9 or 8, a store delivery
                            // setting and a dispatch exception type other than 7. Otherwise a
                            // cancelled delivery code only shows the status tip.
                            if (order.order_status != 9 && order.order_status != 8) {
                                if (PoiLicenseHelper.getDelivery() != null
                                        && 7 != order.logisticsAbnormalInfo.dispatchExceptionType) {
                                    setDeliverButtonText(order.orderLogistics,
                                            R.string.retail_order_logistics_redeliver_button);
                                    deliverButton.setVisibility(View.VISIBLE);
                                    updateRightsBanner(order);
                                } else {
                                    Delivery delivery = PoiLicenseHelper.getDelivery();
                                    if (delivery != null && LogisticsCodeUtils.isCancelledCode(delivery.code)) {
                                        showStatusTip(order);
                                    }
                                }
                            }
                            // rightsLayout always ends hidden in status 100, whatever the earlier
                            // rights check decided.
                            rightsLayout.setVisibility(View.GONE);
                        }
                    } else if (status == 21) {
                        // Relay statuses 21 to 24 each show their own timestamp (collect,
                        // departure, reach, take) with a matching default text.
                        updateStatusTime(context, order, orderLogistics, orderLogistics.collectTime,
                                R.string.retail_order_relay_delivery_gather_food, centerTime,
                                centerDesc);
                    } else if (status == 22) {
                        updateStatusTime(context, order, orderLogistics, orderLogistics.departureTime,
                                R.string.retail_order_relay_delivery_food_transport, centerTime,
                                centerDesc);
                    } else if (status == 23) {
                        updateStatusTime(context, order, orderLogistics, orderLogistics.reachTime,
                                R.string.retail_order_relay_delivery_arrive_distribution_sites,
                                centerTime, centerDesc);
                    } else if (status == 24) {
                        updateStatusTime(context, order, orderLogistics, orderLogistics.takeTime,
                                R.string.retail_order_relay_delivery_food_delivery, centerTime,
                                centerDesc);
                    }
                } else {
                    // This branch covers statuses 0 and 1. The wait message needs a terminal code
                    // or a Qike distributor and a positive delayPushSecond.
                    if ((LogisticsCodeUtils.isTerminalCode(orderLogistics.code) || LogisticsStatusChecks
                            .isQikeThirdDistributor
                                    (orderLogistics)) && orderLogistics.delayPushSecond > 0) {
                        statusText.setText(R.string.retail_order_show_before_logistic_wait_tip);
                        if (orderLogistics == null) {
                            waitGroup.setVisibility(View.GONE);
                        } else {
                            int waitTime = orderLogistics.delayPushMin;
                            if (waitTime < 0) {
                                waitGroup.setVisibility(View.GONE);
                            }
                            if (orderLogistics.sendTime == -1L || orderLogistics.delayPushSecond == -1) {
                                waitGroup.setVisibility(View.GONE);
                            } else {
                                // The minute countdown is hidden when the store turns it off and
                                // for scheduled orders.
                                if (PoiLicenseHelper.isLogisticCountDownInvisible() || OrderUtils
                                        .isScheduledOrder(order)) {
                                    waitGroup.setVisibility(View.GONE);
                                } else {
                                    waitGroup.setVisibility(View.VISIBLE);
                                    beforeLogisticWaitTimeView.setText(String.format(TextResources.getString(R.string
                                                    .retail_order_show_before_logistic_wait_minute),
                                            String.valueOf(waitTime)));
                                }
                            }
                        }
                        dispatchCallButton.setVisibility(View.GONE);

                    } else {
                        statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                        dispatchCallButton.setVisibility(View.VISIBLE);
                        hideDispatchGroup();
                    }
                    updateCarrierLabel("", false, null);
                    updateLogisticsStatus(context, order, centerTime, centerDesc);

                }

                // Self-pickup and scheduled orders are left out of this rule. For the rest,
                // aggregate, server-managed, hybrid and Qike logistics lose dispatchCallButton.
                if (!OrderChecker.isSelfPickup(order) && !OrderUtils.isScheduledOrder(order)) {
                    if (LogisticsStatusChecks.isAggregateLogistics(order.orderLogistics) || LogisticsStatusChecks
                            .isServerManagedLogistics(order.orderLogistics)
                            || PoiLicenseHelper.isHybridLogistic()
                            || LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics)) {
                        dispatchCallButton.setVisibility(View.GONE);
                    }
                }
                // A forbidden sub code hides dispatchCallButton in statuses 10, 15, 20 to 24 and
                // 40.
                if (DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode) && (status == 10 ||
                        status == 15
                        ||
                        status == 20 || status == 21 || status == 22 || status == 23 || status == 24
                        || status == 40)) {
                    dispatchCallButton.setVisibility(View.GONE);
                }
                // This rule comes after the two hide rules above, so for a Qike third distributor
                // in status 0, 5, 10 or 15 dispatchCallButton follows dispatchCancelAllow alone.
                // Even then, the change-self-logistics and the 9002 checks further down can still
                // hide it.
                if (LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics) && (status ==
                        0 || status
                        == 5 || status == 10 || status == 15)) {
                    dispatchCallButton.setVisibility(order.orderLogistics.dispatchCancelAllow ?
                            View.VISIBLE : View
                            .GONE);
                }

                boolean canSelfLogistics = order.isCanChangeSelfLogistics();
                changeSelfLogisticsView.setVisibility(canSelfLogistics ? View.VISIBLE : View.GONE);
                // When switching to self logistics is offered, dispatchCallButton is hidden, so
                // the two never show together.
                if (changeSelfLogisticsView.getVisibility() == View.VISIBLE) {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj",
                            "b_ixvoza_online_e_vrjfql5o_mv").sendView();
                    changeSelfLogisticsView.setOnClickListener(new SelfDeliveryDialogListener(this, context, order));
                    dispatchCallButton.setVisibility(View.GONE);

                }

                // The complaint button needs abnormal info with reporting enabled, and is never
                // shown for drone orders.
                if (order.logisticsAbnormalInfo == null || !order.logisticsAbnormalInfo
                        .isShowLogisticsReport() || order
                        .bizTagUavDelivery == 1) {
                    complainButton.setVisibility(View.GONE);
                } else {
                    complainButton.setVisibility(View.VISIBLE);
                    complainButton.setText(R.string.retail_order_logistics_complain_rider_button);
                    complainButton.setOnClickListener(new WorkbenchOpenListener(this, context, order));
                }


                // The phone icon is driven here by the dispatch master or assistant mobile, on top
                // of any earlier status branch.
                if (orderLogistics.dispatchMaster != null && (!TextHighlightUtils
                        .isEmptyOrNullText
                                (orderLogistics.dispatchMaster.mobile))
                        || (orderLogistics.dispatchAssistant != null && (!TextHighlightUtils
                        .isEmptyOrNullText(orderLogistics.dispatchAssistant.mobile)))) {
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    // dispatcherPrivacyExpire is in minutes and is turned into seconds. For
                    // example, 30 gives 1800 s, so a finished order whose utime is 1801 s in the
                    // past hides the phone icon. Expiry applies only to order_status 9 or 8. With
                    // no PoiInfo the window is 0, so any such order counts as expired once any
                    // time has passed since utime. This uses the device clock in seconds.
                    long privacyExpireSeconds = poiInfo != null ? 60L * poiInfo.dispatcherPrivacyExpire : 0L;
                    boolean expired = (order.order_status == 9 || order.order_status == 8) &&
                            System.currentTimeMillis() / 1000L - order.utime > privacyExpireSeconds;
                    phoneIcon.setVisibility(!expired ? View.VISIBLE : View.GONE);
                }


                if (orderLogistics != null) {
                    if (order.bizTagUavDelivery == 1) {
                        addTipButton.setVisibility(View.GONE);
                    } else {
                        // showAddTip 0 hides the button, 1 offers adding a fee and 2 offers
                        // changing it. Drone orders never show it.
                        if (orderLogistics.showAddTip == 0) {
                            addTipButton.setVisibility(View.GONE);
                        } else if (orderLogistics.showAddTip == 1) {
                            addTipButton.setText(R.string.retail_order_logistics_add_fee);
                            addTipButton.setVisibility(View.VISIBLE);
                        } else if (orderLogistics.showAddTip == 2) {
                            addTipButton.setText(R.string.retail_order_logistics_change_fee);
                            addTipButton.setVisibility(View.VISIBLE);
                        }
                    }
                }

                //费用展示
                if ((LogisticsStatusChecks.isZbLogistics(orderLogistics) || LogisticsStatusChecks
                        .isServerManagedLogistics
                                (orderLogistics) || LogisticsStatusChecks.isCrowdsourcingLogistics(orderLogistics)
                        || LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)) &&
                        orderLogistics != null) {

                    final int logisticsStatus = orderLogistics.status;
                    boolean isPlatformLogistics = DeliverySupport.isPlatformDelivery();
                    // In-delivery statuses for fees are 10, 15, 20, 40 and 200, and never for a
                    // cancelled order (order_status 9).
                    boolean inDelivery = (logisticsStatus == 10 ||
                            logisticsStatus == 15 ||
                            logisticsStatus == 20 ||
                            logisticsStatus == 40 ||
                            logisticsStatus == 200) && order.order_status != 9;
                    boolean isZbLogisticsType = orderLogistics.zbType == 1;
                    // zbType 1 shows the real fee while in delivery or in status 0. The tip fee is
                    // bound only in status 0.
                    if (isZbLogisticsType && (inDelivery || (logisticsStatus == 0 && order.order_status !=
                            9))) {
                        realFeeText.setVisibility(View.VISIBLE);
                        realFeeText.setText(buildPriceSpan(context, context.getString(R.string
                                .retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));

                        if (logisticsStatus == 0) {
                            bindTipFee(context, order);
                        }
                    } else if (!NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee) && (((isPlatformLogistics &&
                            !isZbLogisticsType) ||
                            LogisticsStatusChecks.isServerManagedLogistics(orderLogistics) ||
                            LogisticsStatusChecks.isCrowdsourcingLogistics(orderLogistics)) && inDelivery)) {
                        realFeeText.setVisibility(View.GONE);
                        tipFeeText.setVisibility(View.VISIBLE);
                        tipFeeText.setText(buildPriceSpan(context, context.getString(R.string
                                .retail_order_logistics_fee_already_added), Double.valueOf(orderLogistics.tipFee)));
                    } else if (!NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee) && (orderLogistics.showAddTip == 1 ||
                            orderLogistics.showAddTip == 2)) {
                        if (logisticsStatus == 5) {
                            realFeeText.setVisibility(View.VISIBLE);
                            realFeeText.setText(buildPriceSpan(context, context.getString(R.string
                                    .retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                        } else {
                            realFeeText.setVisibility(View.GONE);
                        }
                        tipFeeText.setVisibility(View.VISIBLE);
                        tipFeeText.setText(buildPriceSpan(context, context.getString(R.string
                                .retail_order_logistics_fee_already_added), Double.valueOf(orderLogistics.tipFee)));
                    } else {
                        if (logisticsStatus == 5) {
                            realFeeText.setVisibility(View.VISIBLE);
                            realFeeText.setText(buildPriceSpan(context, context.getString(R.string
                                    .retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                        } else {
                            realFeeText.setVisibility(View.GONE);
                        }
                        bindTipFee(context, order);
                    }
                }

                // With the 9002 check or backflow logistics, both cancel buttons are hidden and
                // the dispatcher's mobile is shown as text instead.
                if (isQYTPosCode9002 || LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                    cancelDispatchButton.setVisibility(View.GONE);
                    dispatchCallButton.setVisibility(View.GONE);
                    if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.mobile)) {
                        dispatcherMobileText.setVisibility(View.VISIBLE);
                        dispatcherMobileText.setText(context.getString(R.string.retail_order_logistics_dispatcher_mobile, orderLogistics.dispatcher.mobile));
                    } else {
                        dispatcherMobileText.setVisibility(View.GONE);
                    }
                }

                // infoGroup and infoDivider are shown only when at least one row inside them is
                // visible. This check must run after every branch above has set those rows. A new
                // row added to infoGroup has to be added to this list, or the group can stay
                // hidden while the row is set visible.
                boolean showInfoGroup = deliveryTimeText.getVisibility() == View.VISIBLE ||
                        dispatcherMobileText.getVisibility() == View.VISIBLE ||
                        dispatchCodeView.getVisibility() == View.VISIBLE ||
                        actionButton.getVisibility() == View.VISIBLE ||
                        tipFeeText.getVisibility() == View.VISIBLE ||
                        realFeeText.getVisibility() == View.VISIBLE ||
                        courierNameView.getVisibility() == View.VISIBLE ||
                        thirdPlatformText.getVisibility() == View.VISIBLE ||
                        courierPhoneView.getVisibility() == View.VISIBLE ||
                        abnormalDescText.getVisibility() == View.VISIBLE;

                // A self-delivery card in status 20 with both the third-logistics button and
                // confirm-send text visible forces the info group on.
                if (status == 20 && LogisticsStatusChecks.isSelfDelivery(orderLogistics) && !isQYTPosCode9002
                        && thirdLogisticsButton.getVisibility() == View.VISIBLE && confirmSendText
                        .getVisibility() == View.VISIBLE) {
                    showInfoGroup = true;
                }
                if (showInfoGroup) {
                    infoGroup.setVisibility(View.VISIBLE);
                    infoDivider.setVisibility(View.VISIBLE);
                } else {
                    infoGroup.setVisibility(View.GONE);
                    infoDivider.setVisibility(View.GONE);
                }
                // actionGroup follows the same rule for the action buttons, and it reads their
                // final visibility, including extraInfoText from bindSendButton and
                // extraActionButton. Keep this after every change to dispatchCallButton, because
                // several rules below hide it again after a status branch has shown it.
                boolean showActionGroup = topDivider.getVisibility() == View.VISIBLE ||
                        complainButton.getVisibility() == View.VISIBLE ||
                        addTipButton.getVisibility() == View.VISIBLE ||
                        changeSelfLogisticsView.getVisibility() == View.VISIBLE ||
                        dispatchCallButton.getVisibility() == View.VISIBLE ||
                        deliverButton.getVisibility() == View.VISIBLE ||
                        cancelDispatchButton.getVisibility() == View.VISIBLE ||
                        extraInfoText.getVisibility() == View.VISIBLE ||
                        confirmSendText.getVisibility() == View.VISIBLE ||
                        thirdLogisticsButton.getVisibility() == View.VISIBLE ||
                        extraActionButton.getVisibility() == View.VISIBLE;
                if (showActionGroup) {
                    actionGroup.setVisibility(View.VISIBLE);
                } else {
                    actionGroup.setVisibility(View.GONE);
                    bottomDivider.setVisibility(View.GONE);

                }

                // All click listeners are set again on every bind, so each one captures this order
                // and its logistics object rather than the one a reused card showed before.
                final OrderLogistics logistic = order.orderLogistics;

                phoneIcon.setOnClickListener(new OrderLogisticsOpenListener(this, order, context));
                deliverButton.setOnClickListener(new RedeliverClickListener
                        (this, context, order, null));
                dispatchCallButton.setOnClickListener(new CancelDeliveryListener(this, order, context));
                cancelDispatchButton.setOnClickListener(new SelfDeliveryListener(this, order, context));
                addTipButton.setOnClickListener(new DeliveryActionListener(this, context, order));
                detailIcon.setOnClickListener(new LogisticMapClickListener(this, order, context));
                actionButton.setOnClickListener(new LogisticsDetailClickListener(this, context, logistic, order));
                realFeeText.setOnClickListener(new FeeDetailClickListener(this, logistic, order, context));
                callButton.setOnClickListener(new RiderHomeClickListener(this, logistic, order, context));
                callIcon.setOnClickListener(new RiderHomeAltClickListener(this, logistic, order, context));
                closeIcon.setOnClickListener(new DismissRiderBannerListener(this));
                // For drone orders, this overrides the action button text for statuses 10, 15, 20
                // and 40. Because it runs after the status branches, it also replaces the
                // delivered-to-position text for status 40.
                if (order.bizTagUavDelivery == 1) {
                    switch (orderLogistics.status) {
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
                    }

                }

                OrderUtils.showLogisticsPics(getHostContext(), order, picScrollView, picContainer, order
                        .latestLogisticsStatusPicList, true);
                renderLogistics(context, order, orderLogistics);
            }
        }

        // This runs after the status branches and overrides statusText and the title/description
        // whenever the code is cancelled, useLogisticsScene is 1 and a scene is present. Only
        // stageCode 1 changes anything. Among linkCodes, 7 passes no time, and an unlisted
        // linkCode hides dispatchCodeView and actionButton.
        if (order.orderLogistics != null && (LogisticsCodeUtils.isCancelledCode(order.orderLogistics.code) &&
                (order.orderLogistics.useLogisticsScene == 1) &&
                (order.orderLogistics.logisticsScene != null))) {
            OrderLogistics sceneLogistics = order.orderLogistics;
            // The stage text is the dispatcher name, or "" without a dispatcher. Drone orders use
            // the drone label instead.
            String stageDesc = sceneLogistics.dispatcher == null ? "" : sceneLogistics.dispatcher.name;
            if (order.bizTagUavDelivery == 1) {
                stageDesc = "无人机配送";
            }
            final String centerDesc;
            final String centerTime;
            if (!TextUtils.isEmpty(order.orderLogistics.latestDeliveryDesc)
                    && !TextUtils.isEmpty(order.orderLogistics.latestDeliveryTime)) {
                centerDesc = order.orderLogistics.latestDeliveryDesc;
                centerTime = order.orderLogistics.latestDeliveryTime;
            } else {
                centerDesc = "";
                centerTime = "";
            }

            // An empty server time falls back to the scene's operateTime.
            String time = TextUtils.isEmpty(centerTime) ? formatTime(sceneLogistics.logisticsScene
                    .operateTime, false) :
                    centerTime;
            if (sceneLogistics.logisticsScene.stageCode == 1) {
                statusText.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                switch (sceneLogistics.logisticsScene.linkCode) {
                    case 7:
                        statusText.setText(R.string.retail_order_rediscover_rider);
                        showTitleAndDescription(null, TextUtils.isEmpty(centerDesc) ? context
                                .getString(R.string.retail_order_finding_rider) : centerDesc);
                        break;
                    case 8:
                        statusText.setText(R.string.retail_order_union_delivery_status_cancel);
                        showTitleAndDescription(time, TextUtils.isEmpty(centerDesc) ? context
                                .getString(R.string.retail_order_delivery_status_order_cancel) :
                                centerDesc);
                        break;

                    case 3:
                        statusText.setText(stageDesc);

                        showTitleAndDescription(time, TextUtils.isEmpty(centerDesc) ?
                                context
                                        .getString(R.string.retail_order_status_accept_by_rider)
                                : centerDesc);
                        break;
                    case 6:
                        statusText.setText(stageDesc);
                        showTitleAndDescription(time, TextUtils.isEmpty(centerDesc) ? context
                                .getString(R.string.retail_order_status_accept_by_user) :
                                centerDesc);
                        break;
                    case 4:
                        statusText.setText(stageDesc);
                        showTitleAndDescription(time, TextUtils.isEmpty(centerDesc) ? context
                                .getString(R.string.retail_order_status_rider_arrived) : centerDesc);
                        break;
                    case 5:
                        statusText.setText(stageDesc);
                        showTitleAndDescription(time, TextUtils.isEmpty(centerDesc) ? context
                                .getString(R.string.retail_order_logistic_rider_fetch) : centerDesc);
                        break;
                    case 1:
                    case 2:
                        statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                        showTitleAndDescription(time, TextUtils.isEmpty(centerDesc) ? context
                                .getString(R.string.retail_order_merchant_sent_food) : centerDesc);
                        break;
                    default:
                        statusText.setText(R.string.retail_order_doing);
                        dispatchCodeView.setVisibility(View.GONE);
                        actionButton.setVisibility(View.GONE);
                        break;
                }
            }
        }

        // This uses the same code and status test as the pressure texts above, without needing a
        // pressure item. The order id is registered with PressureManager on every bind that meets
        // it.
        OrderLogistics pressureLogistics = order.orderLogistics;
        if (pressureLogistics != null && LogisticsCodeUtils.isCancelledCode(pressureLogistics.code) && pressureLogistics.status == 5) {
            PressureManager.getInstance().addOrderId(order.view_id);
        }
        // These sections are bound on every path past the early exits, including when the card has
        // just been hidden above.
        showRiderArriveGuide(order);
        showAbnormalLogistics(order);
        updateResponsibilityInfo(order);
        updateFourWheelLogistics(order);
        showExpressList(order);
        hideAppleCloud(order);
        cardPresenter.bind(context, this, order);
        returnInfoView.updateReturnInfo(order);
        showDispatcher(order);

        // Only this path reports the card as shown. The early exits and the hidden self-logistics
        // case report false.
        postCollectEvent(order, true);
    }
}
