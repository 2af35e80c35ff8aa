package com.sankuai.meituan.retail.card2.health;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card.logistics.LogisticsPrivacyHelper;
import com.sankuai.meituan.retail.card.logistics.OrderHistoryDialog;
import com.sankuai.meituan.retail.card.logistics.RetailOrderLogisticsDetailView;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.logistics.OrderPressureListener;
import com.sankuai.meituan.retail.card2.health.usecase.HealthOrderSelfCountPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.workbench2.common.OrderLogisticsNavigator;
import com.sankuai.meituan.shell.aspect.MtRouters;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.baseui.widget.dialog.CloseDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.UrlUtils2;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.NumberFormatUtils;
import java.util.HashMap;
import java.util.Map;

/**
 * Order card that shows the logistics state of one order and wires its action buttons; it also
 * takes callbacks from the delay-dispatch presenter it creates.
 */
public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {
    public static final String KEY_SOURCE = "key_source";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int REFUND_STATUS_APPLYING = 2;
    /**
     * Same value that bizTagUavDelivery is compared with; those orders hide the comment entry and
     * all rider info.
     */
    public static final int UAV_DELIVERY_TAG = 1;
    /**
     * Same event id that checkRefundBlock sends when it blocks a dispatch action.
     */
    public static final String BID_REFUND_TIP_VIEW = "b_ixvoza_online_e_iwbc27j7_mv";

    public View cardView;
    public TextView complainButton;
    public TextView addTipText;
    public View changeLogisticsButton;
    public TextView cancelDispatchButton;
    public TextView redeliverButton;
    public ViewFlipper tipFlipper;
    public View bottomDivider;
    public TextView delayDispatchButton;
    public TextView confirmSendButton;
    public TextView thirdLogisticsButton;
    public LinearLayout rightsLayout;
    public LinearLayout blacklistBubbleContainer;
    public ImageView blacklistBubbleClose;
    public TextView carrierView;
    public ImageView badgeIcon;
    public CustomCountUpView countUpView;
    public Group delayPushGroup;
    public ImageView bannerIconOne;
    public ImageView arrowView;
    public TextView bannerTextOne;
    public TextView actionButton;
    public TextView realFeeText;
    public TextView bottomLabel;

    /**
     * Sets every click listener for the given order. Listeners that use orderLogistics see the
     * value taken at bind time, while the banner icon and the arrow re-read order.orderLogistics
     * at click time.
     */
    private void bindActions(final String source, @NonNull final Context context,
                             @NonNull final Order order) {
        // When a replacement is registered for this method, the call goes to it and the body below
        // is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(new Object[]{source, context, order}, this, changeQuickRedirect, false, "600e4c200e80d19e2dddc1834e365505", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{source, context, order}, this, changeQuickRedirect, false, "600e4c200e80d19e2dddc1834e365505");
            return;
        }
        final OrderLogistics orderLogistics = order.orderLogistics;

        bannerIconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_dksxgmlc_mc", order);
                if (null != order.orderLogistics
                        && null != order.orderLogistics.dispatcher
                        && context instanceof BaseActivity) {
                    // Rider privacy details load only when a rider is assigned and the context is
                    // a BaseActivity; otherwise the tap is only reported.
                    LogisticsPrivacyHelper.loadRiderPrivacy((BaseActivity) context, order);
                }
            }
        });

        redeliverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The intro is shown once: the first tap hides the divider and clears the flag, so
                // later taps skip this.
                if (RetailInfoHelper.getLocalSPForPoi().canShowSpecialIndividualDeliveryIntro()) {
                    bottomDivider.setVisibility(View.GONE);
                    RetailInfoHelper.getLocalSPForPoi().setShowSpecialIndividualDeliveryIntro(false);
                }

                // The event id depends on the button's current label, since this one button serves
                // both the redeliver text and another text.
                OrderTrackReporter.reportOrderPageView(TextUtils.equals(((TextView) v).getText(), context.getString(R.string.retail_order_logistics_redeliver_button)) ?
                        "b_ixvoza_online_e_392gm3nx_mc" : "b_ixvoza_online_e_wsw38028_mc", order);

                // Extra event, sent only while the tip flipper is on screen at tap time.
                if (tipFlipper.getVisibility() == View.VISIBLE) {
                    OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_4opjqmmg_mc", order);
                }

                // A blocking refund stops the action before the pre-order check and before any
                // logistics handling.
                if (checkRefundBlock(order, context)) return;

                // Pre-orders get a toast and no action when the store flag allows this tip.
                if (order.isPreOrder()
                        && getPoiInfo(OrderLogisticsCard.this).canShowSpecialIndividualDeliveryNotAvailableTips()) {
                    AnalyticsHelper.getAnalyticsBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_yrh4222t_mv").sendView();
                    ToastUtils2.showToastRes(R.string.retail_order_toast_special_individual_delivery_not_available);
                    return;
                }
                handleLogisticsAction(OrderLogisticsCard.this, context, order, source);
            }
        });
        cancelDispatchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_vcb3tz3g_mc", order);
                cancelDelivery(OrderLogisticsCard.this, context, order);
            }
        });
        delayDispatchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_6funfmhf_mc", order);
                // False when the order or its health attributes are missing, so the presenter
                // never gets a null here.
                boolean showDelayDispatchButton = order != null && order.healthExtendAttribute != null && order.healthExtendAttribute.showDelayDispatchButton;
                final HealthOrderSelfCountPresenter delayPresenter =
                        new HealthOrderSelfCountPresenter(context, order, showDelayDispatchButton);
                // The card must be the listener before attach, so it receives the presenter's
                // results; each tap creates and attaches a new presenter.
                delayPresenter.listener = OrderLogisticsCard.this;
                PresenterManager.getInstance().attach(delayPresenter);
            }
        });
        addTipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                openLogisticsFee(OrderLogisticsCard.this, context, order);
            }
        });
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // isPT is 1 only when zbType is 1; any other zbType sends 0. No event is sent
                // without logistics, but the map still opens.
                if (order.orderLogistics != null) {
                    AnalyticsHelper.getAnalyticsBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_rpdylunb_mc")
                            .addParam("isPT", Integer.valueOf(order.orderLogistics.zbType != 1 ? 0 : 1)).sendClick();
                }

                OrderTrackReporter.reportOrderPageView("b_shangou_online_e_w5zk4c4x_mc", order);
                MtRouters.createRoute(WmRouterHelper.getInstance(), "/retail/delivery/logisticMap")
                        .putExtra("order", order).open(context);
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OrderHistoryDialog
                        .showOrderHistory((Activity) context, String.valueOf(orderLogistics.id), order);
            }
        });
        realFeeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Fee details are offered only for platform delivery; other taps do nothing.
                if (!DeliverySupport.isPlatformDelivery()) {
                    return;
                }
                // The fee detail page opens only when the switch is 1 and detail data is present;
                // otherwise the older detail dialog is shown.
                if (orderLogistics != null
                        && orderLogistics.feeDetailSwitch == 1
                        && orderLogistics.feeDetailVO != null) {
                    // 配送费详情页
                    Map<String, String> params = new HashMap<>();
                    params.put("key_bean_json", new Gson().toJson(orderLogistics.feeDetailVO));//dialog数据
                    params.put(KEY_SOURCE, "list_page");//跳转来源
                    params.put("key_order_view_id", String.valueOf(order.view_id));//订单view_id
                    params.put("key_pay_type", orderLogistics.payType);//支付类型
                    params.put("logisticsCode", orderLogistics.code);//订单code
                    params.put("key_bean_count", NumberFormatUtils.formatTwoDecimals(orderLogistics.payAmount));
                    String mtFactoryUrl = UrlUtils2.appendEncodedParams("itakeawaybiz://bizapp.example/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeeDetailPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false", params);
                    MtRouters.createRoute(WmRouterHelper.getInstance(), mtFactoryUrl).open(context);
                } else {
                    RetailOrderLogisticsDetailView detailView = RetailOrderLogisticsDetailView.create(context, order);
                    new CloseDialog((Activity) context,
                            context.getString(R.string.retail_order_logistics_fee_detail),
                            detailView, null).show();
                }
            }
        });
        carrierView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Tapping the rider marks the blacklist bubble closed and refreshes first, so the
                // bubble stays hidden even when the rider page cannot open.
                SpManager.getInstance().putBoolean("file_name_rider_blacklist",
                        "key_rider_blacklist_close_status", true);
                refreshCard();

                // The rider page needs both a name and an id; without them the tap only closes the
                // bubble.
                if (orderLogistics == null || orderLogistics.dispatcher == null
                        || TextUtils.isEmpty(orderLogistics.dispatcher.name)
                        || orderLogistics.dispatcher.dispatcherId == null) {
                    return;
                }
                Map<String, Object> mtfData = new HashMap<>();
                mtfData.put("orderID", order.view_id);
                mtfData.put("riderName", orderLogistics.dispatcher.name);
                mtfData.put("riderID", orderLogistics.dispatcher.dispatcherId);
                MtRouters.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://bizapp.example/mtf?mtf_page=flap&flap_id=retail_order_rider_homepage&flap_entry=RetailRiderHomePage&moduleName=reco_sc_e_flutter")
                        .putExtra("mtf_data", mtfData)
                        .open(context);
            }
        });
        badgeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Same handling as the carrier text, so the badge and the name behave alike.
                SpManager.getInstance().putBoolean("file_name_rider_blacklist",
                        "key_rider_blacklist_close_status", true);
                refreshCard();

                if (orderLogistics == null || orderLogistics.dispatcher == null
                        || TextUtils.isEmpty(orderLogistics.dispatcher.name)
                        || orderLogistics.dispatcher.dispatcherId == null) {
                    return;
                }
                Map<String, Object> mtfData = new HashMap<>();
                mtfData.put("orderID", order.view_id);
                mtfData.put("riderName", orderLogistics.dispatcher.name);
                mtfData.put("riderID", orderLogistics.dispatcher.dispatcherId);
                MtRouters.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://bizapp.example/mtf?mtf_page=flap&flap_id=retail_order_rider_homepage&flap_entry=RetailRiderHomePage&moduleName=reco_sc_e_flutter")
                        .putExtra("mtf_data", mtfData)
                        .open(context);
            }
        });
        blacklistBubbleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SpManager.getInstance().putBoolean("file_name_rider_blacklist",
                        "key_rider_blacklist_close_status", true);
                // Hidden at once, before the refresh rebuilds the card with the stored closed
                // state.
                blacklistBubbleContainer.setVisibility(View.GONE);
                refreshCard();
            }
        });
    }

    private boolean checkRefundBlock(@NonNull final Order order, @NonNull final Context context) {
        if (PatchProxy.isSupport(new Object[]{order, context}, this, changeQuickRedirect, false, "7151c9a5e1f9e1110759d7bc00ebdb05", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{order, context}, this, changeQuickRedirect, false, "7151c9a5e1f9e1110759d7bc00ebdb05");
        }

        // Only the first refund entry decides; a null first entry never blocks.
        if (order.refundInfoList.size() > 0) {
            RefundInfo orderRefundInfo = order.refundInfoList.get(0);
            if (orderRefundInfo == null) return false;
            // Status 2 equals REFUND_STATUS_APPLYING. The dialog is shown and true is returned, so
            // the caller stops.
            if (orderRefundInfo.refundStatus == 2) {
                AnalyticsHelper.getAnalyticsBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_iwbc27j7_mv")
                        .addParam("order_id", Long.valueOf(order.view_id)).sendView();

                DialogUtils.showStyledAlert((Activity) context, -1, R.string.retail_order_logistics_refund_tip,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        },
                        Color.parseColor("#000000"), R.string.retail_order_return_ok,
                        Typeface.DEFAULT);
                return true;
            }
        }
        return false;
    }

    private void hideFeeGroup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2261318663e5c9e82916e9c331f79186", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2261318663e5c9e82916e9c331f79186");
            return;
        }
        delayPushGroup.setVisibility(View.GONE);
    }

    /**
     * The comment entry shows only for non-UAV orders whose logistics fail isNotCOrCode0, and only
     * when showViewByLogistics is set; the click listener is attached only in that visible case.
     */
    private void bindWorkbenchEntry(@NonNull final Context context, final boolean showViewByLogistics, @NonNull final Order order) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(showViewByLogistics ? (byte)1 : (byte)0), order}, this, changeQuickRedirect, false, "78784daec0a8339fd77bd711ad0f3bbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(showViewByLogistics ? (byte)1 : (byte)0), order}, this, changeQuickRedirect, false, "78784daec0a8339fd77bd711ad0f3bbb");
            return;
        }
        if (!(order.bizTagUavDelivery == 1) && !LogisticsStatusChecks.isNotCOrCode0(order.orderLogistics)) {
            cardView.setVisibility(showViewByLogistics ? View.VISIBLE : View.GONE);
            if (showViewByLogistics) {
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_tmi1iyx9_mc", order);
                        OrderLogisticsNavigator.openLogisticsComment(context, order);
                    }});
            }
        } else {
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the action views and resets the tip flipper, so a rebind starts with nothing left from
     * an earlier order.
     */
    private void hideAllViews2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d618e5a351998762f30b0a9049db691", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d618e5a351998762f30b0a9049db691");
            return;
        }
        bannerIconOne.setVisibility(View.GONE);
        arrowView.setVisibility(View.GONE);
        complainButton.setVisibility(View.GONE);
        addTipText.setVisibility(View.GONE);
        changeLogisticsButton.setVisibility(View.GONE);
        bottomLabel.setVisibility(View.GONE);
        cancelDispatchButton.setVisibility(View.GONE);
        redeliverButton.setVisibility(View.GONE);
        bottomDivider.setVisibility(View.GONE);
        delayDispatchButton.setVisibility(View.GONE);
        confirmSendButton.setVisibility(View.GONE);
        thirdLogisticsButton.setVisibility(View.GONE);
        rightsLayout.setVisibility(View.GONE);
        resetTipFlipper();
    }

    /**
     * Stopping and removing the children, not just hiding, keeps old tips from flipping in when
     * the flipper is shown again.
     */
    private void resetTipFlipper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "085821f23ba4a624ae7f8ac76d1ee75f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "085821f23ba4a624ae7f8ac76d1ee75f");
            return;
        }
        tipFlipper.setVisibility(View.GONE);
        tipFlipper.stopFlipping();
        tipFlipper.removeAllViews();
    }

    /**
     * waitTime -1 means no wait: the counter stops and hides. The banner text is hidden only when
     * not waiting as well, so it stays for a waiting state without a time.
     */
    private void bindWaitCountdown(@NonNull Context context, long waitTime, boolean isWaiting) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(waitTime), new Byte(isWaiting ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3c0f80c553fec56f2e42bffacb7d143b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(waitTime), new Byte(isWaiting ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3c0f80c553fec56f2e42bffacb7d143b");
            return;
        }
        if (waitTime != -1) {
            countUpView.setVisibility(View.VISIBLE);
            // Prefix, format and display type are reset on every bind before counting starts,
            // since the view is reused.
            countUpView.setPrefix(context.getString(R.string.retail_order_logistic_wait));
            countUpView.setFormat(0);
            countUpView.setShowType(0);
            countUpView.startCount(waitTime);
        } else {
            countUpView.setVisibility(View.GONE);
            countUpView.stopCount();
            if (!isWaiting) {
                bannerTextOne.setVisibility(View.GONE);
            }
        }
    }

    private void bindRiderBlacklist(String dispatcherRisk, boolean showViewByLogistics, Order order) {
        if (PatchProxy.isSupport(new Object[]{dispatcherRisk, new Byte(showViewByLogistics ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "5fcce4281496a4bb48ef46d9ac4893e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dispatcherRisk, new Byte(showViewByLogistics ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "5fcce4281496a4bb48ef46d9ac4893e2");
            return;
        }
        // UAV orders never show rider info, whatever showViewByLogistics says.
        if (order != null && order.bizTagUavDelivery == 1) {
            hideRiderBlacklist();
            return;
        }
        if (showViewByLogistics) {
            carrierView.setText(dispatcherRisk);
            carrierView.setVisibility(View.VISIBLE);
            // The carrier text is clickable only for a blocked rider, so only then can a tap open
            // the rider page.
            if (order != null && order.blockRider) {
                carrierView.setEnabled(true);
                badgeIcon.setVisibility(View.VISIBLE);
                // The bubble shows only until the user closes it once; the closed flag is stored,
                // not per order.
                if (!SpManager.getInstance().getBoolean("file_name_rider_blacklist",
                        "key_rider_blacklist_close_status", false)) {
                    // End time is in seconds and is turned into milliseconds to compare with
                    // server time, e.g. end 120 s gives 120,000 ms; at server time 100,000 ms,
                    // 20,000 ms remain and the bubble shows, and at 120,000 ms or later it hides.
                    // 1000L keeps the product in long.
                    long showBubbleLong = order.blockRiderReminderEndTime * 1000L
                            - TimeUtil2.getServerTimeMillis();
                    boolean showBubble = showBubbleLong > 0;
                    blacklistBubbleContainer.setVisibility(showBubble ? View.VISIBLE : View.GONE);
                } else {
                    blacklistBubbleContainer.setVisibility(View.GONE);
                }
            } else {
                carrierView.setEnabled(false);
                badgeIcon.setVisibility(View.GONE);
                blacklistBubbleContainer.setVisibility(View.GONE);
            }
        } else {
            hideRiderBlacklist();
        }
    }

    /**
     * The text is cleared as well, so a later bind that only sets the view visible cannot show the
     * old rider name.
     */
    private void hideRiderBlacklist() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a020e6ec1d78d76427cadee5be905a00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a020e6ec1d78d76427cadee5be905a00");
            return;
        }
        carrierView.setEnabled(false);
        badgeIcon.setVisibility(View.GONE);
        blacklistBubbleContainer.setVisibility(View.GONE);
        carrierView.setVisibility(View.GONE);
        carrierView.setText("");
    }

}
