package com.sankuai.meituan.retail.card2.logistics;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.workbench2.common.OrderLogisticsNavigator;
import com.sankuai.meituan.shell.aspect.RouterBuilder;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.json.JsonUtil;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.text.TextResources;

public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {

    public static final String KEY_BEAN_JSON = "key_bean_json";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CODE_SIXTEEN = 16;
    public static final int TYPE_SELF_DELIVERY = 1;
    public static final int CODE_TWO_N = 2;
    public static final int CODE_TWO_R = 2;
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
    public ViewFlipper deliveryLabelFlipper;
    public View bottomDivider;
    public TextView dispatchCallButton;
    public TextView confirmSendText;
    public TextView thirdLogisticsButton;
    public ConstraintLayout actionGroup;
    public LinearLayout rightsLayout;
    public ImageView rightsIcon;
    public TextView rightsText;
    public LinearLayout blacklistBubbleContainer;
    public ImageView closeIcon;
    public RetailPoiInfo poiInfo;
    public FourWheelLogisticsCard cardPresenter;
    public TextView statusText;
    public TextView callButton;
    public ImageView callIcon;
    public CustomCountUpView countUpView;
    public Group waitGroup;
    public ImageView phoneIcon;
    public ImageView detailIcon;
    public TextView deliveryTimeText;
    public TextView deliveryHintText;
    public TextView dispatchCodeView;
    public TextView actionButton;
    public HorizontalScrollView logisticsStatusPicsScrollView;
    public TextView tipFeeText;
    public TextView realFeeText;
    public TextView logisticsMoreView;
    public TextView qingyunDetailDescView;
    public View introView;
    public TextView logisticSelfLabelView;

    /**
     * Without Qingyun data this returns without touching any view, so earlier visibility stays as
     * it was. hideQingyunViews is what clears these views.
     */
    private void renderQingyunLogistics(@NonNull Context context, @NonNull Order data, OrderLogistics logistics) {
        if (logistics == null || logistics.qingyunLogistics == null) {
            return;
        }
        OrderLogistics.QingyunLogistics qingyunLogistics = logistics.qingyunLogistics;
        // 无相关配送权限时不展示入口
        if (!PoiLicenseHelper.isSelfDelivery() && !PoiLicenseHelper.isDeliveryEnabled()
                && !poiInfo.hasZRZS() && !LogisticsStatusChecks.isCLogistics(logistics)) {
            // The entry is hidden only when all four permission checks fail. Any one of them
            // passing leaves the choice to canSendQingyun.
            logisticsMoreView.setVisibility(View.GONE);
        } else {
            if (qingyunLogistics.canSendQingyun) {
                // The intro shows only while the bottom divider is not visible and the intro has
                // not yet been dismissed for this POI. dismissQingYunIntro stores that flag.
                if (bottomDivider.getVisibility() != View.VISIBLE && !RetailInfoHelper.getLocalSPForPoi().hasShowQingYunIntro()) {
                    introView.setVisibility(View.VISIBLE);
                }
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_shangou_online_e_9z80dbd9_mv").reportView();
                actionGroup.setVisibility(View.VISIBLE);
                logisticsMoreView.setVisibility(View.VISIBLE);
            } else {
                logisticsMoreView.setVisibility(View.GONE);
            }
        }
        if (data.isCanChangeSelfLogistics() && qingyunLogistics.canSendQingyun) {
            // The label and route are wired only if changeSelfLogisticsView is already visible, so
            // this depends on an earlier step having shown it. hideActionViews and
            // hideDeliveryViews hide it.
            if (changeSelfLogisticsView.getVisibility() == View.VISIBLE) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mv").reportView();
                logisticSelfLabelView.setVisibility(View.VISIBLE);
                logisticSelfLabelView.setText(R.string.retail_order_btn_delivery_more);
                changeSelfLogisticsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mc").reportClick();
                        // The whole qingyunLogistics object goes to the page as JSON under
                        // KEY_BEAN_JSON, together with the order view id as a string.
                        RouterBuilder.createRoute(WmRouterHelper.getInstance(),
                                "itakeawaybiz://app-router.example/mtf?mtf_page=flap&flap_id=retail_self_delivery_selection&flap_entry=SelfDeliverySelectionPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                                .appendParameter(KEY_BEAN_JSON, JsonUtil.toJson(qingyunLogistics))
                                .appendParameter("order_view_id", String.valueOf(data.view_id))
                                .open(context);
                    }
                });
            } else {
                logisticSelfLabelView.setVisibility(View.GONE);
            }
        } else {
            logisticSelfLabelView.setVisibility(View.GONE);
        }

        // A started Qingyun delivery replaces the regular courier area. hideDeliveryViews runs
        // last and hides actionGroup and logisticSelfLabelView again, even if the steps above just
        // showed them.
        if (qingyunLogistics.hasQingyunStarted) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_d8nth6uc_mv").reportView();
            qingyunDetailDescView.setVisibility(View.VISIBLE);
            if (logistics.dispatcher != null && !TextUtils.isEmpty(logistics.dispatcher.name)) {
                phoneIcon.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(qingyunLogistics.carrierName)) {
                callButton.setVisibility(View.VISIBLE);
                callButton.setEnabled(true);
                callButton.setText(TextResources.format(R.string.retail_order_qingyun_carrier_label, qingyunLogistics.carrierName));
                // Clearing the listener leaves the carrier label as plain text instead of the
                // rider-home action bound in bindClickListeners.
                callButton.setOnClickListener(null);
            }
            hideDeliveryViews();
        } else {
            qingyunDetailDescView.setVisibility(View.GONE);
        }

        // These listeners are attached on every bind, even when their views are hidden. They
        // capture this bind's context and order.
        introView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideIntro(OrderLogisticsCard.this);
            }
        });

        logisticsMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_shangou_online_e_9z80dbd9_mc").reportClick();
                hideIntro(OrderLogisticsCard.this);
                openDeliveryDetails(OrderLogisticsCard.this, context, data);
            }
        });

        qingyunDetailDescView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_d8nth6uc_mc").reportClick();
                openDeliveryDetails(OrderLogisticsCard.this, context, data);
            }
        });
    }

    private void hideQingyunViews() {
        introView.setVisibility(View.GONE);
        logisticsMoreView.setVisibility(View.GONE);
        qingyunDetailDescView.setVisibility(View.GONE);
        logisticSelfLabelView.setVisibility(View.GONE);
    }

    private void dismissQingYunIntro() {
        // Persisting the flag keeps the intro hidden on later binds for this POI.
        // renderQingyunLogistics checks the same flag.
        introView.setVisibility(View.GONE);
        RetailInfoHelper.getLocalSPForPoi().setHasShowQingYunIntro(true);
    }


    /**
     * This hides courier, fee and action views but leaves status text, phoneIcon and callButton
     * alone. The Qingyun branch relies on that to keep its carrier label.
     */
    private void hideDeliveryViews() {
        callIcon.setVisibility(View.GONE);

        tipFeeText.setVisibility(View.GONE);
        realFeeText.setVisibility(View.GONE);
        courierNameView.setVisibility(View.GONE);
        thirdPlatformText.setVisibility(View.GONE);
        courierPhoneView.setVisibility(View.GONE);
        remindButton.setVisibility(View.GONE);
        actionGroup.setVisibility(View.GONE);
        detailIcon.setVisibility(View.GONE);
        complainButton.setVisibility(View.GONE);
        addTipButton.setVisibility(View.GONE);
        changeSelfLogisticsView.setVisibility(View.GONE);
        logisticSelfLabelView.setVisibility(View.GONE);
        cancelDispatchButton.setVisibility(View.GONE);
        deliverButton.setVisibility(View.GONE);
        bottomDivider.setVisibility(View.GONE);
        dispatchCallButton.setVisibility(View.GONE);
        confirmSendText.setVisibility(View.GONE);
        thirdLogisticsButton.setVisibility(View.GONE);

        rightsLayout.setVisibility(View.GONE);
        hideNoticeFlipper();
    }

    private static boolean isDeliveryCodeBlocked() {
        Delivery delivery = PoiLicenseHelper.getDelivery();
        // A null delivery counts as not blocked. Only a code equal to "4033" returns true.
        return delivery != null && "4033".equals(delivery.code);
    }

    /**
     * The crowd text wins when delivery is enabled, when the code check matches, or when
     * isNotHOrCode4033 holds. Only otherwise is defaultRes used.
     */
    private void setDeliverButtonText(OrderLogistics logistics, @StringRes int defaultRes) {
        if (PoiLicenseHelper.isDeliveryEnabled() || isDeliveryCodeBlocked()) {
            deliverButton.setText(R.string.retail_order_delivery_crowd);
        } else if (LogisticsStatusChecks.isNotHOrCode4033(logistics)) {
            deliverButton.setText(R.string.retail_order_delivery_crowd);
        } else {
            deliverButton.setText(defaultRes);
        }
    }

    private void showUavStatus(Order data, OrderLogistics logistics) {
        // Only orders with bizTagUavDelivery 1 get a status text. Statuses other than 10, 15, 20
        // and 40 keep whatever text actionButton already had.
        if (data.bizTagUavDelivery != 1) {
            return;
        }
        switch (logistics.status) {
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

    private void updateAddTip(@NonNull Order data) {
        OrderLogistics logistics = data.orderLogistics;
        if (logistics == null)
            return;
        //订单类型是无人机时，隐藏加小费按钮
        if (data.bizTagUavDelivery == 1) {
            addTipButton.setVisibility(View.GONE);
        } else {
            // A showAddTip of 0 hides the button, and 1 and 2 show it with different text. Any
            // other value leaves the button as it was.
            if (logistics.showAddTip == 0) {
                addTipButton.setVisibility(View.GONE);
            } else if (logistics.showAddTip == 1) {
                addTipButton.setText(R.string.retail_order_logistics_add_fee);
                addTipButton.setVisibility(View.VISIBLE);
            } else if (logistics.showAddTip == 2) {
                addTipButton.setText(R.string.retail_order_logistics_change_fee);
                addTipButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateRights(@NonNull Order data) {
        if (poiInfo.ownRights
                && poiInfo.poiRights != null
                && poiInfo.poiRights.isInTime()
                && !TextUtils.isEmpty(data.rightsIcon)) {
            rightsLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.rightsBgColor)) {
                // rightsLayout's background must be a GradientDrawable, or this cast throws
                // ClassCastException.
                GradientDrawable drawable = (GradientDrawable) rightsLayout.getBackground();
                // rightsBgColor and rightsColor must be strings Color.parseColor accepts, such as
                // "#FF6600". Otherwise it throws IllegalArgumentException.
                drawable.setColor(Color.parseColor(data.rightsBgColor));
            }
            if (!TextUtils.isEmpty(data.rightsIcon)) {
                ImageLoaderConfig config = ImageLoaderConfig.createConfig();
                config.load(data.rightsIcon).into(rightsIcon);
            }
            if (!TextUtils.isEmpty(data.rightsColor)) {
                rightsText.setTextColor(Color.parseColor(data.rightsColor));
            }
            if (!TextUtils.isEmpty(data.rightsContent)) {
                rightsText.setText(data.rightsContent);
            }
            // The layout is shown in both cases; only the reported exposure event differs.
            if (data.rightsValid) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_gm1pdtnq_mv").reportView();
            } else {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_71m8qvug_mv").reportView();
            }
        } else {
            rightsLayout.setVisibility(View.GONE);
        }
    }

    private void resetView(@NonNull Context context) {
        statusText.setText("");
        dispatchCodeView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        countUpView.setVisibility(View.GONE);
        deliveryTimeText.setVisibility(View.GONE);
        tipFeeText.setVisibility(View.GONE);
        realFeeText.setVisibility(View.GONE);
        // -1 means no countdown. It hides and stops countUpView, and with showEta false it also
        // hides deliveryTimeText.
        updateCountDown(context, -1, false);
        // Passing no carrier and a null order leads to hideCarrierLabel, which empties and
        // disables the call button.
        updateCarrierLabel("", false, null);
        thirdPlatformText.setVisibility(View.GONE);
        courierNameView.setVisibility(View.GONE);
        courierPhoneView.setVisibility(View.GONE);
        abnormalText.setVisibility(View.GONE);
        deliveryHintText.setVisibility(View.GONE);
        logisticsStatusPicsScrollView.setVisibility(View.GONE);
        hideQingyunViews();
        cardPresenter.hideFourWheelViews();
    }


    private void bindLogisticsActions(@NonNull Context context, @NonNull Order data) {
        // Any reset posted by an earlier bind is removed first, so a card reused for another order
        // does not get its cancel button recolored by the old order's timer.
        cancelDispatchButton.removeCallbacks(cancelColorResetTask);
        // 初始化订单文案
        cancelDispatchButton.setText(R.string.retail_order_logistics_cancel_button);
        //检查目前是否正在进行取消配送操作（客户端倒计时）
        if (data.orderLogistics != null) {
            if (data.orderLogistics.cancelLogisticStatus == 2) {
                cancelDispatchButton.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
            } else if (data.orderLogistics.cancelLogisticStatus == 1) {
                // While cancelLogisticStatus is 1 and the end time is still ahead, the button
                // stays in the disabled color and cancelColorResetTask is posted for the time
                // left. For example, an end time 5000 ms ahead posts a 5000 ms delay. Once the end
                // time has passed, the normal color is shown at once.
                if (System.currentTimeMillis() < data.orderLogistics.cancelLogisticEndTime) {
                    cancelDispatchButton.setTextColor(TextResources.getColor(R.color.retail_order_color_disable));
                    cancelDispatchButton.postDelayed(cancelColorResetTask, data.orderLogistics.cancelLogisticEndTime - System.currentTimeMillis());
                } else {
                    cancelDispatchButton.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
                }
            } else {
                // Any cancelLogisticStatus other than 1 or 2 shows the disabled color. With no
                // orderLogistics the text color is left as it was.
                cancelDispatchButton.setTextColor(TextResources.getColor(R.color.retail_order_color_disable));
            }
        }
        dispatchCallButton.setText(R.string.retail_order_self_send_food);
        // status is boxed, so the null check must come before intValue. Only 100 selects the
        // redeliver text. Any other value, including null, selects the deliver text.
        if (data.orderLogistics != null && data.orderLogistics.status != null
                && data.orderLogistics.status.intValue() == 100) {
            setDeliverButtonText(data.orderLogistics, R.string.retail_order_logistics_redeliver_button);
        } else {
            setDeliverButtonText(data.orderLogistics, R.string.retail_order_logistics_deliver_button);
        }
        hideActionViews();
        // Passing false hides the comment entry on this path.
        updateReceiveEntry(context, false, data);
    }

    private void updateAbnormalInfo(@NonNull Order data) {
        // The text shows only for an abnormal logistics order whose description is non-empty. A
        // null abnormal info or an empty description hides it.
        if (data.isAbnormalLogisticOrder()) {
            abnormalText.setVisibility(View.VISIBLE);
            if (data.logisticsAbnormalInfo == null) {
                abnormalText.setVisibility(View.GONE);
                return;
            }
            if (!TextUtils.isEmpty(data.logisticsAbnormalInfo.logisticsAbnormalDesc)) {
                abnormalText.setText(data.logisticsAbnormalInfo.logisticsAbnormalDesc);
                abnormalText.setVisibility(View.VISIBLE);
                return;
            }
        }
        abnormalText.setVisibility(View.GONE);
    }

    /**
     * Each listener gets this card and the current order, so rebinding replaces all of them with
     * ones for the new order. codeFlag reaches only the redeliver listener.
     */
    private void bindClickListeners(String codeFlag, @NonNull Context context, @NonNull Order data) {
        final OrderLogistics orderLogistics = data.orderLogistics;
        phoneIcon.setOnClickListener(new OrderLogisticsOpenListener(this, data, context));
        deliverButton.setOnClickListener(new RedeliverClickListener(this, context, data, codeFlag));
        cancelDispatchButton.setOnClickListener(new CancelDeliveryListener(this, data, context));
        dispatchCallButton.setOnClickListener(new SelfDeliveryListener(this, data, context));
        addTipButton.setOnClickListener(new DeliveryActionListener(this, context, data));
        detailIcon.setOnClickListener(new LogisticMapClickListener(this, data, context));
        actionButton.setOnClickListener(new LogisticsDetailClickListener(this, context, orderLogistics, data));
        realFeeText.setOnClickListener(new FeeDetailClickListener(this, orderLogistics, data, context));
        callButton.setOnClickListener(new RiderHomeClickListener(this, orderLogistics, data, context));
        callIcon.setOnClickListener(new RiderHomeAltClickListener(this, orderLogistics, data, context));
        closeIcon.setOnClickListener(new DismissRiderBannerListener(this));
    }

    private void openLogisticsStatusList(@NonNull Context context, @NonNull String orderNum, @NonNull String logisticsNo, @NonNull String orderId) {
        // When a patch redirect is registered for this method, the call is handed to it and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, orderNum, logisticsNo, orderId}, this, changeQuickRedirect, false, "39f251d077aa9bed5f09b58c31dbf5c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, orderNum, logisticsNo, orderId}, this, changeQuickRedirect, false, "39f251d077aa9bed5f09b58c31dbf5c1");
            return;
        }

        //打开配送状态列表弹窗
        RouterBuilder.createRoute(WmRouterHelper.getInstance(),
                "itakeawaybiz://app-router.example/mtf?mtf_page=flap&flap_id=retail_logistics_status_list_dialog&flap_entry=LogisticsStatusListDialog&moduleName=reco_sc_e_flutter&mtf_opaque=false&mtf_present=true&mtf_animated=false")
                .appendParameter("orderId", orderId)
                .appendParameter("orderNum", orderNum)
                .appendParameter("logisticsNo", logisticsNo)
                .open(context);
    }

    private boolean handleRefundTip(@NonNull Order data, @NonNull Context context) {
        // refundInfoList must not be null, and only its first entry is checked. This returns true
        // only when the dialog was shown, which happens for a first entry with refundStatus 2.
        if (data.refundInfoList.size() <= 0) {
            return false;
        }
        RefundInfo refundInfo = data.refundInfoList.get(0);
        if (refundInfo == null || refundInfo.refundStatus != 2) {
            return false;
        }

        AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_iwbc27j7_mv")
                .putParam("order_id", Long.valueOf(data.view_id))
                .reportView();


        // context is cast to Activity, so a non-Activity context throws ClassCastException here.
        DialogUtils.showStyledAlert((Activity) context, -1,
                R.string.retail_order_logistics_refund_tip,
                new DialogDismissListener(this),
                Color.parseColor("#000000"),
                R.string.retail_order_return_ok,
                Typeface.DEFAULT);
        return true;
    }

    private void hideDispatchGroup() {
        waitGroup.setVisibility(View.GONE);
    }

    private void updateReceiveEntry(@NonNull Context context, boolean hasReceive, @NonNull Order data) {
        //无人机订单，隐藏配送单
        if (data.bizTagUavDelivery == 1 || LogisticsStatusChecks.isNotCOrCode0(data.orderLogistics)) {
            // For drone orders, or when isNotCOrCode0 holds, the entry to the logistics comment
            // page is always hidden.
            topDivider.setVisibility(View.GONE);
        } else {
            topDivider.setVisibility(hasReceive ? View.VISIBLE : View.GONE);
            // The listener is set only when the divider is shown. A listener from an earlier bind
            // is not removed when it is hidden.
            if (hasReceive) {
                topDivider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_tmi1iyx9_mc", data);
                        OrderLogisticsNavigator.openLogisticsComment(context, data);
                    }
                });
            }
        }
    }

    /**
     * This covers the action views of hideDeliveryViews plus phoneIcon. Courier, fee, actionGroup
     * and callIcon are left untouched.
     */
    private void hideActionViews() {
        phoneIcon.setVisibility(View.GONE);
        detailIcon.setVisibility(View.GONE);
        complainButton.setVisibility(View.GONE);
        addTipButton.setVisibility(View.GONE);
        changeSelfLogisticsView.setVisibility(View.GONE);
        logisticSelfLabelView.setVisibility(View.GONE);
        cancelDispatchButton.setVisibility(View.GONE);
        deliverButton.setVisibility(View.GONE);
        bottomDivider.setVisibility(View.GONE);
        dispatchCallButton.setVisibility(View.GONE);
        confirmSendText.setVisibility(View.GONE);
        thirdLogisticsButton.setVisibility(View.GONE);

        rightsLayout.setVisibility(View.GONE);
        hideNoticeFlipper();
    }

    private void hideNoticeFlipper() {
        // Stopping and emptying the flipper keeps a hidden flipper from cycling on and from
        // holding labels of a previous order.
        deliveryLabelFlipper.setVisibility(View.GONE);
        deliveryLabelFlipper.stopFlipping();
        deliveryLabelFlipper.removeAllViews();
    }

    private void updateCountDown(@NonNull Context context, long countDownTimestamp, boolean showEta) {
        // Any value other than -1 starts the counter from that timestamp, with the wait text as
        // prefix.
        if (countDownTimestamp != -1) {
            countUpView.setVisibility(View.VISIBLE);
            countUpView.setPrefix(context.getString(R.string.retail_order_logistic_wait));
            countUpView.setFormat(0);
            countUpView.setShowType(0);
            countUpView.startCount(countDownTimestamp);
        } else {
            countUpView.setVisibility(View.GONE);
            countUpView.stopCount();
            if (!showEta) {
                deliveryTimeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With a carrier and a blocked rider, the call button is enabled and callIcon is shown. With a
     * carrier and no block, the label shows but stays disabled.
     */
    private void updateCarrierLabel(String carrierLabel, boolean hasCarrier, Order data) {
        //无人机没有运营商,且隐藏骑手催单黑名单
        if (data != null && data.bizTagUavDelivery == 1) {
            hideCarrierLabel();
        } else {
            if (hasCarrier) {
                callButton.setText(carrierLabel);
                callButton.setVisibility(View.VISIBLE);
                if (data != null && data.blockRider) {
                    // isShowBubble only matters when the close flag is false; it then follows the
                    // reminder end time.
                    boolean isShowBubble = true;
                    callButton.setEnabled(true);
                    callIcon.setVisibility(View.VISIBLE);
                    // Once the stored close flag is true, the bubble stays hidden whatever the end
                    // time is.
                    boolean isCloseBubble = SpManager.getInstance().getBoolean("file_name_rider_blacklist", "key_rider_blacklist_close_status", false);
                    if (!isCloseBubble) {
                        // blockRiderReminderEndTime is in seconds and server time is in
                        // milliseconds. An end time of 1700000000 becomes 1700000000000 ms, and
                        // the bubble shows only while that is still ahead of server time.
                        isShowBubble = data.blockRiderReminderEndTime * 1000L - TimeUtil2.getServerTimeMillis() > 0;
                        blacklistBubbleContainer.setVisibility(isShowBubble ? View.VISIBLE : View.GONE);
                    } else {
                        blacklistBubbleContainer.setVisibility(View.GONE);
                    }
                } else {
                    callButton.setEnabled(false);
                    callIcon.setVisibility(View.GONE);
                    blacklistBubbleContainer.setVisibility(View.GONE);
                }
            } else {
                hideCarrierLabel();
            }
        }
    }

    private void hideCarrierLabel() {
        callButton.setEnabled(false);
        callIcon.setVisibility(View.GONE);
        blacklistBubbleContainer.setVisibility(View.GONE);
        callButton.setVisibility(View.GONE);
        callButton.setText("");
    }

}
