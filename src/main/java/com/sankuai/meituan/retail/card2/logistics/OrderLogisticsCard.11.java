package com.sankuai.meituan.retail.card2.logistics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.footer.UnionDeliveryHelper;
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsReasonsUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.QingYunLinkUseCase;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.RooDialog;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {
    public static final int CODE_TWO_N = 2;
    public static final int CODE_TWO_R = 2;
    public static final int CODE_TWO_T = 2;
    public static final String KEY_BEAN_JSON = "key_bean_json";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_SELF_DELIVERY = 1;
    public FourWheelLogisticsCard cardPresenter;
    public TextView remindButton;
    public RemindTimer remindTimer;
    public Dialog pressureDialog;
    public View introView;

    private void updateRemindButton(@NonNull Order order) {
        boolean canRemind = false;
        final OrderLogistics orderLogistics = order.orderLogistics;
        // Precondition: order.orderLogistics and its status must be non-null. intValue() unboxes
        // status and throws on null.
        boolean waitingPickup = orderLogistics.status.intValue() == 10;
        int remindStatus = orderLogistics.orderRemindRiderStatus;
        // The button is only shown for logistics status 10 with a remind status from 1 to 3.
        if (remindStatus > 0 && remindStatus <= 3) {
            canRemind = true;
        }
        // 8 is View.GONE and 0 (at the end) is View.VISIBLE. This branch returns before the timer
        // code runs.
        if (!waitingPickup || !canRemind) {
            this.remindButton.setVisibility(8);
            return;
        }
        // Any earlier timer is cancelled before being replaced. Otherwise its onFinish would still
        // rewrite this button, with the click listener bound to the order it was created for.
        if (this.remindTimer != null) {
            this.remindTimer.cancel();
        }
        // The seconds field times 1000L gives milliseconds in long arithmetic. For example, 500 s
        // becomes 500,000 ms; with server time at 410,000 ms, 90,000 ms remain and the timer ticks
        // each second for 90 s. A result of zero or less means reminding is already allowed.
        long remainingMillis = (orderLogistics.remindEnableTime * 1000L) - TimeUtil2.getServerTimeMillis();
        if (remainingMillis > 0) {
            this.remindTimer = new RemindTimer(remainingMillis, 1000L, this.remindButton, order, this.cardHolder.adapter);
            this.remindTimer.start();
        } else {
            // A time that has already passed starts no timer. The button is set directly from
            // remindStatus below.
            this.remindTimer = null;
        }
        // Only 1, 2 and 3 reach this switch. Each case sets background, text and click listener
        // together, so a recycled button keeps none of a previous order's state.
        switch (remindStatus) {
            case 1:
                this.remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_logistics_bg_button_normal));
                this.remindButton.setText("催取货");
                this.remindButton.setOnClickListener(new UrgeDeliveryCountdownListener(this, orderLogistics, order));
                break;
            case 2:
                this.remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                this.remindButton.setText("催取货");
                this.remindButton.setOnClickListener(new LogisticsDetailClickListener2(this, order));
                break;
            case 3:
                this.remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                this.remindButton.setText("已催取货");
                this.remindButton.setOnClickListener(new UrgeDeliveryDialogListener(this, orderLogistics, order));
                break;
        }
        this.remindButton.setVisibility(0);
        // A view event is sent every time the button is bound visible, not once per order.
        reportRemind(0, order);
    }

    // type 1 reports a click, any other value a view.
    private static void reportRemind(int type, Order order) {
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        HashMap params = new HashMap();
        // isHL carries the remind status minus one, so statuses 1..3 are sent as 0..2.
        params.put("isHL", Integer.valueOf(orderLogistics.orderRemindRiderStatus - 1));
        params.put("ischangerider", Integer.valueOf(orderLogistics.riderChanged));
        if (type == 1) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_oueohjs6_mc").addParams(params).sendClick();
        } else {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_oueohjs6_mv").addParams(params).sendView();
        }
    }

    private static void showUrgeDialog(View view, Order order, OrderCardAdapter orderCardAdapter) {
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_urge_delivery", true);
        RooDialog.Builder builder = new RooDialog.Builder(view.getContext());
        // The rider-changed prefix is added only when riderChanged is exactly 1.
        builder.setMessage(((orderLogistics.riderChanged == 1 ? "已更换骑手，" : "") + "请确认该订单已备货完成，系统将为您催促骑手尽快到店取货").toString());
        builder.setNegativeButton("取消", new UrgeDeliveryLogListener());
        builder.setPositiveButton("催骑手取货", new UrgeDeliveryCancelListener(view, order, orderCardAdapter));
        builder.create().show();
        // The click is reported when the dialog opens, whether or not the merchant confirms.
        reportRemind(1, order);
    }

    /**
     * Whole seconds only, and the fraction is dropped. For example, 125,000 ms gives "2分5秒",
     * 45,000 ms gives "45秒", and 999 ms gives "0秒".
     */
    private String refreshItem(long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        int secondsPart = (int) (seconds % 60);
        if (minutes > 0) {
            return String.format("%d分%d秒", Long.valueOf(minutes), Integer.valueOf(secondsPart));
        }
        return String.format("%d秒", Integer.valueOf(secondsPart));
    }

    private void dispatchDelivery(Context context, Order order, boolean needDelivery) {
        Map<String, String> params = new HashMap<>();
        params.put("orderViewId", String.valueOf(order.view_id));
        params.put("needDelivery", String.valueOf(needDelivery));
        WMNetwork.a(WMNetwork.a(RetailCardService.class).dispatchDelivery(params), new UrgeDeliveryErrorCallback(this, context), ObjectIdentity.identityOf(context));
    }

    private void requestDeliveryProgress(@NonNull Context context, @NonNull Order order) {
        // The waiting hint is shown before the asynchronous link request starts. context must be a
        // FragmentActivity, or the cast throws ClassCastException.
        dispatchText(context.getString(R.string.retail_order_logistics_progress_waiting_hint));
        ParamsRequest paramsRequest = new ParamsRequest();
        paramsRequest.putParam("orderViewId", String.valueOf(order.view_id));
        paramsRequest.putParam("epassportToken", EPassportPersistUtil.getToken());
        paramsRequest.putParam("linkType", "deliveryDetailsLink");
        PresenterManager.getInstance().attach(new QingYunLinkUseCase(ObjectIdentity.identityOf(context)), paramsRequest, new LinkOpenSubscriber(this, (FragmentActivity) context, context));
    }

    public static void dispatchDelivery2(OrderLogisticsCard orderLogisticsCard, Context context, Order order, boolean needDelivery) {
        Map<String, String> params = new HashMap<>();
        params.put("orderViewId", String.valueOf(order.view_id));
        params.put("needDelivery", String.valueOf(needDelivery));
        WMNetwork.a(WMNetwork.a(RetailCardService.class).dispatchDelivery(params), new UrgeDeliveryErrorCallback(orderLogisticsCard, context), ObjectIdentity.identityOf(context));
    }

    public static void showReconfirmDeliveryDialog(OrderLogisticsCard orderLogisticsCard, Context context, Order order) {
        RooDialog.Builder builder = new RooDialog.Builder(orderLogisticsCard.getContext5());
        builder.setTitle("确认需要继续配送？");
        builder.setMessage("骑手已经多次取货失败，若您需要继续发起配送，请确保完成拣货并可以交付。");
        builder.setNegativeButton("取消", new DialogDismissListener2(orderLogisticsCard));
        builder.setPositiveButton("需要", new ReconfirmDeliveryListener(orderLogisticsCard, context, order));
        builder.create().show();
    }

    public static void hideIntro(OrderLogisticsCard orderLogisticsCard) {
        orderLogisticsCard.introView.setVisibility(8);
        // This persists that the intro was shown, in addition to hiding the view.
        RetailInfoHelper.getLocalSPForPoi().setHasShowQingYunIntro(true);
    }

    public static void openDeliveryDetails(OrderLogisticsCard orderLogisticsCard, Context context, Order order) {
        orderLogisticsCard.dispatchText(context.getString(R.string.retail_order_logistics_progress_waiting_hint));
        ParamsRequest paramsRequest = new ParamsRequest();
        paramsRequest.putParam("orderViewId", String.valueOf(order.view_id));
        paramsRequest.putParam("epassportToken", EPassportPersistUtil.getToken());
        paramsRequest.putParam("linkType", "deliveryDetailsLink");
        PresenterManager.getInstance().attach(new QingYunLinkUseCase(ObjectIdentity.identityOf(context)), paramsRequest, new LinkOpenSubscriber(orderLogisticsCard, (FragmentActivity) context, context));
    }

    // Shows the refund tip when the first refund has status 2; returns whether it was shown.
    public static boolean showRefundTipIfNeeded(OrderLogisticsCard orderLogisticsCard, Order order, Context context) {
        // refundInfoList must be non-null. An empty list shows no tip.
        int size = order.refundInfoList.size();
        boolean shown = false;
        if (size > 0) {
            // Only the first refund is checked. Later entries never trigger the tip, and a null
            // first entry shows nothing.
            RefundInfo info = order.refundInfoList.get(0);
            if (info != null && info.refundStatus == 2) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_iwbc27j7_mv")
                        .addParam("order_id", Long.valueOf(order.view_id)).sendView();
                DialogUtils.showTipDialog((Activity) context, -1,
                        R.string.retail_order_logistics_refund_tip,
                        new RefundTipDismissListener(orderLogisticsCard), Color.parseColor("#000000"),
                        R.string.retail_order_return_ok, Typeface.DEFAULT);
                shown = true;
            }
        }
        return shown;
    }

    public static void handleDeliveryClick(OrderLogisticsCard orderLogisticsCard, Context context, Order order, String message) {
        RetailMonitorReporter reporter = RetailMonitorReporter.getInstance();
        // fourWheel starts true and is cleared for non-union orders whose logistics are missing or
        // not already four-wheel.
        boolean fourWheel = true;
        reporter.reportRetailMonitorData("retail_order_delivery", true);
        // Union-delivery orders skip both fee pages and go straight to requestDelivery. The same
        // happens when no delivery type is supported.
        if (!UnionDeliveryHelper.isUnionDelivery(order)) {
            FourWheelLogisticsCard cardPresenter = orderLogisticsCard.cardPresenter;
            if (order.orderLogistics == null || !order.orderLogistics.alreadyFourWheelDeliveryOrder) {
                fourWheel = false;
            }
            if (DeliverySupport.isAnyDeliverySupported()) {
                // The native fee page takes precedence over the routed fee page. The return keeps
                // requestDelivery from also running.
                if (DeliverySupport.shouldOpenNativeFeePage(order.orderLogistics)) {
                    OrderActionUtils.openFeePage(context, order.view_id);
                    return;
                }
                // Missing logistics or status is passed as -1, and missing logistics gives a tip
                // fee of 0.0.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                        "itakeawaybiz://app-router.example/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeePage&moduleName=reco_sc_e_flutter")
                        .putExtra("order", order).putExtra("extra_key_order_view_id", order.view_id)
                        .putIntExtra("extra_key_logistics_status",
                        order.orderLogistics == null || order.orderLogistics.status == null ? -1 : order.orderLogistics.status.intValue())
                        .putExtra("extra_key_tipFee", order.orderLogistics == null ? 0.0 : order.orderLogistics.tipFee)
                        .putExtra("extra_key_is_four_wheel", fourWheel).open(context);
                return;
            }
        }
        orderLogisticsCard.requestDelivery(message, context, order);
    }

    public static void confirmCancelDelivery(OrderLogisticsCard orderLogisticsCard, Context context, Order order) {
        if (DeliverySupport.isAnyDeliverySupported()) {
            orderLogisticsCard.dispatchText(context.getString(R.string.retail_order_logistics_progress_waiting_hint));
            ParamsRequest paramsRequest = new ParamsRequest();
            // order.orderLogistics must be non-null here. A null status is sent as the text "null"
            // by String.valueOf.
            paramsRequest.putParam("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
            paramsRequest.putParam("wmOrderViewId", String.valueOf(order.view_id));
            PresenterManager.getInstance().attach(new LogisticsReasonsUseCase(ObjectIdentity.identityOf(context)), paramsRequest, new CancelReasonsSubscriber(orderLogisticsCard, (FragmentActivity) context, context, order));
        } else {
            // Scheduled orders get a message without the order number. Other orders have order_num
            // formatted into the message.
            String dialogMessage = OrderUtils.isScheduledOrder(order)
                    ? context.getString(R.string.retail_order_dialog_text_cancel_delivery_preorder)
                    : String.format(context.getString(R.string.retail_order_dialog_text_cancel_delivery), Integer.valueOf(order.order_num));
            // The negative button has no listener, so it only closes the dialog. Cancellation runs
            // only from the positive button.
            new WmAlertDialog.Builder(context).setMessage(dialogMessage).setNegativeButton(context.getString(R.string.retail_order_btn_delivery_cancel_y), null).setPositiveButtonRes(R.string.retail_order_btn_delivery_cancel_n, new CancelDeliveryDialogListener(orderLogisticsCard, context, order)).create().show();
        }
    }

    public static void openAddFee(OrderLogisticsCard orderLogisticsCard, Context context, Order order) {
        if (order.orderLogistics != null) {
            // Analytics is skipped when logistics is missing, but the fee page still opens with
            // the -1 and 0.0 defaults. Unlike handleDeliveryClick, no four-wheel flag is passed.
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_tknrqw9v_mc").addParam("order_id", (Object) Long.valueOf(order.view_id)).addParam("order_status", (Object) Integer.valueOf(order.order_status)).addParam("delivery_code", (Object) order.orderLogistics.code).sendClick();
        }
        RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_add_fee", true);
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://app-router.example/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeePage&moduleName=reco_sc_e_flutter").putExtra("order", order).putExtra("extra_key_order_view_id", order.view_id).putIntExtra("extra_key_logistics_status", order.orderLogistics == null || order.orderLogistics.status == null ? -1 : order.orderLogistics.status.intValue()).putExtra("extra_key_tipFee", order.orderLogistics == null ? 0.0d : order.orderLogistics.tipFee).open(context);
    }

    public static void openCancelReasons(OrderLogisticsCard orderLogisticsCard, Context context, JSONObject result, Order order) {
        // result must contain a cancelReasonList array. optJSONArray returns null when it is
        // absent, and toString would then throw. The raw JSON and the parsed list are both passed
        // on.
        String reasonListJson = result.optJSONArray("cancelReasonList").toString();
        ArrayList reasons = (ArrayList) new Gson().fromJson(reasonListJson, new CancelReasonListType(orderLogisticsCard).getType());
        String cancelTips = result.optString("cancelTips");
        String riderName = "";
        String riderId = "";
        // The rider name and ID are sent together only when the name is non-empty and the ID is
        // non-null. Otherwise both are empty strings.
        if (order.orderLogistics != null && order.orderLogistics.dispatcher != null
                && !TextUtils.isEmpty(order.orderLogistics.dispatcher.name)
                && order.orderLogistics.dispatcher.dispatcherId != null) {
            riderName = order.orderLogistics.dispatcher.name;
            riderId = String.valueOf(order.orderLogistics.dispatcher.dispatcherId);
        }
        // deliveryStatus is empty when logistics is missing, and "null" when only the status is
        // missing. showBlacklist is 1 when blockRider is set, else 0.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "itakeawaybiz://app-router.example/mtf?mtf_page=retail/order/cancel_reason").putExtra("cancelTips", cancelTips)
                .putExtra("cancelReasonList", reasonListJson).putExtra("orderID", String.valueOf(order.view_id))
                .putExtra("deliveryStatus", order.orderLogistics == null ? "" : String.valueOf(order.orderLogistics.status))
                .putExtra("fastDelivery", String.valueOf(DeliverySupport.isMerchantDelivery())).putExtra("order", order).putExtra("cancelLogisticsReasons", reasons)
                .putExtra("riderName", riderName).putExtra("riderID", riderId).putIntExtra("showBlacklist", order.blockRider ? 1 : 0).open(context);
    }

    public static void showMessage(OrderLogisticsCard orderLogisticsCard, Context context, JSONObject result, Order order) {
        String content = result.optString("content");
        // The order is updated from wmOrderVo before the message dialog appears.
        Order.updateOrderStatus(result.optJSONObject("wmOrderVo"), order, context);
        DialogUtils.showSimpleDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), "", content, "知道了", null);
    }

    public static void showPopup(OrderLogisticsCard orderLogisticsCard) {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mc").sendClick();
        orderLogisticsCard.pressureDialog.show();
        AnalyticsHelper.writePageView2(orderLogisticsCard.getContext5(), "c_ixvoza_online_e_0ougy4jv");
        WindowManager.LayoutParams attributes = orderLogisticsCard.pressureDialog.getWindow().getAttributes();
        // The width is the screen width minus 40 dp. For example, a 1080 px screen at density 3
        // loses 120 px and gets 960 px. This is applied after show().
        attributes.width = DisplayUtil2.getScreenWidth(orderLogisticsCard.pressureDialog.getContext()) - DisplayUtil2.dpToPx(orderLogisticsCard.pressureDialog.getContext(), 40.0F);
        orderLogisticsCard.pressureDialog.getWindow().setAttributes(attributes);
    }

    /**
     * Same format as refreshItem. For example, 61,500 ms gives "1分1秒".
     */
    public static String formatDuration(OrderLogisticsCard orderLogisticsCard, long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        int secondsPart = (int) (seconds % 60);
        if (minutes > 0) {
            return String.format("%d分%d秒", Long.valueOf(minutes), Integer.valueOf(secondsPart));
        }
        return String.format("%d秒", Integer.valueOf(secondsPart));
    }

    /**
     * This is the same confirmation as showUrgeDialog. Nothing happens when logistics is missing.
     */
    public static void urgeRider(View view, Order order, OrderCardAdapter orderCardAdapter) {
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics != null) {
            RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_urge_delivery", true);
            RooDialog.Builder builder = new RooDialog.Builder(view.getContext());
            builder.setMessage(((orderLogistics.riderChanged == 1 ? "已更换骑手，" : "") + "请确认该订单已备货完成，系统将为您催促骑手尽快到店取货").toString());
            builder.setNegativeButton("取消", new UrgeDeliveryLogListener());
            builder.setPositiveButton("催骑手取货", new UrgeDeliveryCancelListener(view, order, orderCardAdapter));
            builder.create().show();
            reportRemind(1, order);
        }
    }

    // Counts down until the rider may be urged, then re-enables the remind button.
    private static final class RemindTimer extends CountDownTimer {
        public static ChangeQuickRedirect changeQuickRedirect;
        public OrderCardAdapter listener;
        public Order order;
        /**
         * The weak reference lets the button be collected while the countdown is still pending.
         */
        public WeakReference<TextView> viewRef;

        public static WeakReference getViewRef(RemindTimer remindTimer) {
            return remindTimer.viewRef;
        }

        public static Order getOrder(RemindTimer remindTimer) {
            return remindTimer.order;
        }

        public static OrderCardAdapter getListener(RemindTimer remindTimer) {
            return remindTimer.listener;
        }

        public RemindTimer(long millisInFuture, long countDownInterval, TextView textView, Order order, OrderCardAdapter orderCardAdapter) {
            super(millisInFuture, countDownInterval);
            Object[] args = {new Long(millisInFuture), new Long(countDownInterval), textView, order, orderCardAdapter};
            // When PatchProxy takes over the constructor, it returns before viewRef, order and
            // listener are set. onFinish then sees a null viewRef and does nothing.
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c7d3bee5806931da04e6932639ee48d7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c7d3bee5806931da04e6932639ee48d7");
                return;
            }
            this.viewRef = new WeakReference<>(textView);
            this.order = order;
            this.listener = orderCardAdapter;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (this.viewRef != null) {
            }
        }

        @Override
        public final void onFinish() {
            TextView textView;
            // If the button was collected, finishing leaves nothing to update.
            if (this.viewRef == null || (textView = (TextView) this.viewRef.get()) == null) {
                return;
            }
            // After the countdown, the button gets the status-2 background and a listener that
            // urges the rider.
            textView.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
            textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (RemindTimer.this.viewRef == null) {
                        return;
                    }
                    TextView textView = (TextView) RemindTimer.this.viewRef.get();
                    if (textView == null) {
                        return;
                    }
                    if (RemindTimer.this.order.orderLogistics != null) {
                        // The local remind status is set to 2 before the dialog opens. Only the
                        // model changes here, and the button is not rebound.
                        RemindTimer.this.order.orderLogistics.orderRemindRiderStatus = 2;
                    }
                    OrderLogisticsCard.urgeRider(textView, RemindTimer.this.order, RemindTimer.this.listener);
                }
            });
        }
    }
}
