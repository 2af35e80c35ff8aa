package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsReasonsUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.SelectDeliveryUseCase;
import com.sankuai.meituan.retail.card2.health.usecase.HealthOrderSelfCountPresenter;
import com.sankuai.meituan.retail.card2.logistics.OrderPressureListener;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Card for an order's logistics: action buttons, the send hint, cancellation and fee lines. Each
 * method first asks PatchProxy whether changeQuickRedirect handles it. If so, accessDispatch runs
 * instead and the body is skipped. Visibility 0 is View.VISIBLE and 8 is View.GONE.
 */
public class OrderLogisticsCard extends com.sankuai.meituan.retail.card2.BaseOrderCard implements OrderPressureListener {

    public static final int MAX_DISPLAY_COUNT = 16;
    public static final String KEY_SOURCE = "key_source";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CODE_TWO = 2;
    public View changeLogisticsButton;
    public TextView cancelDispatchButton;
    public TextView actionHintText;
    public TextView complainButton;
    public static final int MODE_DISPATCH_RETRY = 2;
    public static final String TAG;
    public FourWheelDeliveryCard fourWheel;
    public static final int CODE_ONE = 1;
    public TextView tipFeeAddedText;
    public TextView realFeeText;

    private void refreshActionButtons(@NonNull Context context, @NonNull Order order, int i) {
        if (PatchProxy.isSupport(new Object[]{context, order, new Integer(i)}, this, changeQuickRedirect, false, "65edefee69de73c6af079a411123776d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, new Integer(i)}, this, changeQuickRedirect, false, "65edefee69de73c6af079a411123776d");
            return;
        }
        boolean z = false;
        if (!com.sankuai.meituan.retail.printer.utils.OrderChecker.isSelfPickup(order) && !com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils.isScheduledOrder(order) && (com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks.isKLogistics(order.orderLogistics) || com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks.isServerManagedLogistics(order.orderLogistics) || com.sankuai.meituan.waimaib.account.PoiLicenseHelper.isHybridLogistic() || com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics))) {
            // In this method, only the isQikeThirdDistributor rule can make the cancel button
            // visible. Otherwise it keeps its earlier state unless a rule here hides it.
            this.cancelDispatchButton.setVisibility(8);
        }
        if (com.sankuai.wme.logistics.DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode) && (i == 10 || i == 15 || i == 20 || i == 21 || i == 22 || i == 23 || i == 24 || i == 40)) {
            this.cancelDispatchButton.setVisibility(8);
        }
        // This runs after the hiding rules above. For isQikeThirdDistributor at 0, 5, 10 or 15,
        // dispatchCancelAllow alone decides. That includes re-showing a button the forbidden-code
        // rule hid at 10 or 15.
        if (com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics) && (i == 0 || i == 5 || i == 10 || i == 15)) {
            this.cancelDispatchButton.setVisibility(order.orderLogistics.dispatchCancelAllow ? 0 : 8);
        }
        if (order.isCanChangeSelfLogistics()) {
            z = true;
        }
        this.changeLogisticsButton.setVisibility(z ? 0 : 8);
        // This comes after the isQikeThirdDistributor rule, so the change-logistics button wins.
        // Whenever it is shown, the cancel button is hidden and the view event and click listener
        // are set.
        if (this.changeLogisticsButton.getVisibility() == 0) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mv").sendView();
            this.changeLogisticsButton.setOnClickListener(new ChangeLogisticsClickListener(this, context, order));
            this.cancelDispatchButton.setVisibility(8);
        }
        // The complain button needs logisticsAbnormalInfo with isShowLogisticsReport, and
        // bizTagUavDelivery other than 1. Every other case hides it.
        if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport() && order.bizTagUavDelivery != 1) {
            this.complainButton.setVisibility(0);
            this.complainButton.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_complain_rider_button);
            this.complainButton.setOnClickListener(new ComplainClickListener(this, context, order));
            return;
        }
        this.complainButton.setVisibility(8);
    }

    private void setupSendOrderButton(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "01bd36489288fab342a53344cd7c4c40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "01bd36489288fab342a53344cd7c4c40");
            return;
        }
        // The listener is attached even when the hint ends up hidden.
        this.actionHintText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // logistics_status is read at click time, not bind time. A status that reaches 20
                // later gives the toast instead of the presenter. The presenter gets this card as
                // its view.
                if (order.logistics_status < 20) {
                    HealthOrderSelfCountPresenter healthOrderSelfCountPresenter = new HealthOrderSelfCountPresenter(context, order);
                    healthOrderSelfCountPresenter.view = OrderLogisticsCard.this;
                    PresenterManager.getInstance().attach(healthOrderSelfCountPresenter);
                    return;
                }
                com.sankuai.wme.utils.ToastUtils2.showToastRes(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_toast_food_has_sended);
            }
        });
        // order_status 2 hides the hint outright. Otherwise it shows only when
        // isChangeToSelfLogistics holds, or when hasDelivery is false, order_status is 4 and the
        // order is not self-pickup. Even then it needs isThirdLogisticsCode9002Or9003 to fail,
        // order_status not 9, logistics_status below 20, and no pushed union dispatch.
        if (order.order_status == 2) {
            this.actionHintText.setVisibility(8);
        } else {
            this.actionHintText.setVisibility(0);
            if (order.isChangeToSelfLogistics() || (!com.sankuai.meituan.waimaib.account.PoiLicenseHelper.hasDelivery() && order.order_status == 4 && !com.sankuai.meituan.retail.printer.utils.OrderChecker.isSelfPickup(order))) {
                if (com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(order.orderLogistics)) {
                    this.actionHintText.setVisibility(8);
                } else {
                    this.actionHintText.setVisibility(0);
                    if (order.order_status == 9 || order.logistics_status >= 20) {
                        this.actionHintText.setVisibility(8);
                    } else {
                        this.actionHintText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_footer_send_button);
                    }
                    if (com.sankuai.meituan.retail.card.footer.UnionDeliveryHelper.isUnionDispatchPushed(order)) {
                        this.actionHintText.setVisibility(8);
                    }
                }
            } else {
                this.actionHintText.setVisibility(8);
            }
        }
    }

    private void cancelDelivery(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "d285ae943acb2412a9306f343605063d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "d285ae943acb2412a9306f343605063d");
        } else if (com.sankuai.meituan.retail.card.base.DeliverySupport.isAnyDeliverySupported()) {
            requestLogisticsStatus(context, order);
        } else {
            // The negative button has no listener and only closes the dialog. CancelDialogListener
            // runs from the positive button. Scheduled orders get a message without the order
            // number.
            new WmAlertDialog.Builder(context).setMessage2((com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils.isScheduledOrder(order) ? context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_dialog_text_cancel_delivery_preorder) : String.format(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_dialog_text_cancel_delivery), Integer.valueOf(order.order_num)))).setNegativeButton(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_btn_delivery_cancel_y), null).setPositiveButtonRes(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_btn_delivery_cancel_n, new CancelDialogListener(this, context, order)).create().show();
        }
    }

    private void requestLogisticsStatus(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "5095c708de8d13daff22f2f5786c14fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "5095c708de8d13daff22f2f5786c14fc");
            return;
        }
        // Progress is shown before the request. The context is cast to FragmentActivity, so
        // callers must pass one, and orderLogistics must be non-null here.
        showProgress(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_progress_waiting_hint));
        ParamsRequest paramsRequest = new ParamsRequest();
        paramsRequest.putParam("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
        paramsRequest.putParam("wmOrderViewId", String.valueOf(order.view_id));
        PresenterManager.getInstance().attach(new LogisticsReasonsUseCase(com.sankuai.wme.utils.ObjectIdentity.identityOf(context)), paramsRequest, new RequestCallback(this, (FragmentActivity) context, context, order));
    }

    private void openCancelReasonPage(@NonNull Context context, JSONObject jSONObject, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, jSONObject, order}, this, changeQuickRedirect, false, "19400be084712d57e2b817a7123319a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, jSONObject, order}, this, changeQuickRedirect, false, "19400be084712d57e2b817a7123319a9");
            return;
        }
        // The reason list is sent twice: as the raw JSON string and as a list parsed by Gson.
        String jSONArray = jSONObject.optJSONArray("cancelReasonList").toString();
        ArrayList arrayList = (ArrayList) new Gson().fromJson(jSONArray, new CancelReasonTypeToken(this).getType());
        String optString = jSONObject.optString("cancelTips");
        String str = "";
        String str2 = str;
        // Rider name and ID are sent together or not at all. Both stay empty unless the name is
        // non-empty and the ID is non-null.
        if (order.orderLogistics != null) {
            if (!(order.orderLogistics.dispatcher == null || TextUtils.isEmpty(order.orderLogistics.dispatcher.name) || order.orderLogistics.dispatcher.dispatcherId == null)) {
                str = order.orderLogistics.dispatcher.name;
                str2 = String.valueOf(order.orderLogistics.dispatcher.dispatcherId);
            }
        }
        // showBlacklist is 1 when blockRider is set, else 0. deliveryStatus is empty when
        // orderLogistics is null.
        com.sankuai.meituan.shell.aspect.MemoryGcHook.createMTF(com.sankuai.wme.WmRouterHelper.getInstance(), "itakeawaybiz://app-router.example/mtf?mtf_page=retail/order/cancel_reason").with("cancelTips", optString).with("cancelReasonList", jSONArray).with("orderID", String.valueOf(order.view_id)).with("deliveryStatus", order.orderLogistics == null ? "" : String.valueOf(order.orderLogistics.status)).with("fastDelivery", String.valueOf(com.sankuai.meituan.retail.card.base.DeliverySupport.isMerchantDelivery())).with("order", order).with("cancelLogisticsReasons", arrayList).with("riderName", str).with("riderID", str2).withInt("showBlacklist", order.blockRider ? 1 : 0).open(context);
    }

    private void showOrderUpdateDialog(@NonNull Context context, JSONObject jSONObject, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, jSONObject, order}, this, changeQuickRedirect, false, "1fa0c9c8bd0cf8f7678fa76c898ed6d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, jSONObject, order}, this, changeQuickRedirect, false, "1fa0c9c8bd0cf8f7678fa76c898ed6d9");
            return;
        }
        String optString = jSONObject.optString("content");
        // The order is updated from wmOrderVo before the dialog opens. The dialog uses the current
        // tracked activity, not the passed context, and has an empty title.
        Order.updateOrderStatus(jSONObject.optJSONObject("wmOrderVo"), order, context);
        com.sankuai.wme.baseui.dialog.DialogUtils.showSimpleDialog(com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker.getCurrentActivityIfIncluded(), "", optString, "知道了", null);
    }

    private void openLogisticsFeePage(@NonNull Context context, @NonNull Order order, String str) {
        if (PatchProxy.isSupport(new Object[]{context, order, str}, this, changeQuickRedirect, false, "fc307a749c3cf52af3e9cd775cbdd3d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, str}, this, changeQuickRedirect, false, "fc307a749c3cf52af3e9cd775cbdd3d8");
        } else if (com.sankuai.meituan.retail.card.footer.UnionDeliveryHelper.isUnionDispatchRefundable(order)) {
            distributeOrder(str, context, order);
        } else {
            // Computed before branching, but only the fee page uses it.
            boolean isFourWheelDeliveryOrder = this.fourWheel.isFourWheelDeliveryOrder(order);
            if (com.sankuai.meituan.retail.card.base.DeliverySupport.isAnyDeliverySupported()) {
                // When a new logistics request can be sent, the send page opens instead of the fee
                // page.
                if (com.sankuai.meituan.retail.card.base.DeliverySupport.canSendNewLogistics(order.orderLogistics)) {
                    com.sankuai.meituan.retail.card2.util.OrderActionUtils.openSendLogisticsPage(context, order.view_id);
                    return;
                }
                // A null status is passed as -1, and a null orderLogistics as a tip fee of 0.0.
                com.sankuai.meituan.shell.aspect.MemoryGcHook.createMTF(com.sankuai.wme.WmRouterHelper.getInstance(), "itakeawaybiz://app-router.example/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeePage&moduleName=reco_sc_e_flutter").with("order", order).with("extra_key_order_view_id", order.view_id).withInt("extra_key_logistics_status", order.orderLogistics.status == null ? -1 : order.orderLogistics.status.intValue()).with("extra_key_tipFee", order.orderLogistics == null ? 0.0d : order.orderLogistics.tipFee).with("extra_key_is_four_wheel", isFourWheelDeliveryOrder).open(context);
            } else {
                distributeOrder(str, context, order);
            }
        }
    }

    private void distributeOrder(String str, @NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{str, context, order}, this, changeQuickRedirect, false, "1475ee240e929f2d4c493181abd5555a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, context, order}, this, changeQuickRedirect, false, "1475ee240e929f2d4c493181abd5555a");
            return;
        }
        Delivery delivery = com.sankuai.meituan.waimaib.account.PoiLicenseHelper.getDelivery();
        OrderLogistics orderLogistics = order.orderLogistics;
        String str2 = "";
        // The type id is 501 for a refundable union dispatch, else the delivery id. With neither,
        // str2 stays empty and nothing is sent, not even the progress hint.
        if (com.sankuai.meituan.retail.card.footer.UnionDeliveryHelper.isUnionDispatchRefundable(order)) {
            str2 = "501";
        } else if (delivery != null) {
            str2 = String.valueOf(delivery.id);
        }
        com.sankuai.wme.utils.AppLogger.logInfo(TAG, "deliveryTypeId: " + str2 + " - order.view_id: " + order.view_id);
        if (!TextHighlightUtils.isEmptyOrNullText(str2)) {
            // Sent as a one-element bracketed list: id 501 gives "[501]".
            String str3 = "[" + str2 + "]";
            // Trace key for monitoring: view_id 123, status 10 and code 2 give "123_10_2".
            String str4 = order.view_id + "_" + orderLogistics.status + "_" + orderLogistics.code;
            SelectDeliveryUseCase.DeliveryParams deliveryParams = new SelectDeliveryUseCase.DeliveryParams();
            deliveryParams.orderId = order.view_id;
            deliveryParams.logisticsType = str3;
            showProgress(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_progress_waiting_hint));
            // The callback is bound to the context cast to FragmentActivity. Every outcome below
            // ends with dispatchAction.
            PresenterManager.getInstance().attach(new SelectDeliveryUseCase(str), deliveryParams, new com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback<SelectDeliveryUseCase.DeliveryResult>((FragmentActivity) context) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull SelectDeliveryUseCase.DeliveryResult deliveryResult) {
                    // A success without json is reported as a failure, and the order is left
                    // unchanged.
                    if (deliveryResult.json == null) {
                        com.sankuai.wme.chainmonitor.ChainMonitorManager.reportException(new com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo("business_order", "order_distribution_no_crowd", "order_distribution_fail", "response null fail" + str4));
                        OrderLogisticsCard.this.dispatchAction();
                        return;
                    }
                    com.sankuai.wme.chainmonitor.ChainMonitorManager.reportNormal(new com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo("business_order", "order_distribution_no_crowd", "order_distribution_success", null));
                    // The order is updated, broadcast and the card notified before dispatchAction
                    // runs.
                    Order.updateOrderStatus(deliveryResult.json, order, context);
                    com.sankuai.meituan.retail.card.base.OrderBroadcastSender.broadcastOrderChanged(order, "local_preorder_status_change");
                    OrderLogisticsCard.this.notifyDataChanged();
                    OrderLogisticsCard.this.dispatchAction();
                }

                @Override
                public final void onResponse(@NonNull com.sankuai.meituan.wmnetwork.response.ResponseWrapper responseWrapper) {
                    com.sankuai.wme.chainmonitor.ChainMonitorManager.reportException(new com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo("business_order", "order_distribution_no_crowd", "order_distribution_fail", "net error fail " + str4 + responseWrapper.toString()));
                    OrderLogisticsCard.this.dispatchAction();
                    // Only code 6 with a non-empty message gets a dialog. Other failures are only
                    // reported and dispatched.
                    if (responseWrapper.response != null && responseWrapper.response.code == 6 && !TextHighlightUtils.isEmptyOrNullText(responseWrapper.response.msg)) {
                        WmAlertDialog create = new WmAlertDialog.Builder(context).setTitle3(TextResources.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.prompt_fail)).setMessage2(responseWrapper.response.msg).setNegativeButton(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_common_dialog_confirm), null).create();
                        create.setCancelable(true);
                        create.show();
                    }
                }
            });
        }
    }

    private void updateFeeViews(@NonNull Context context, @NonNull Order order, OrderLogistics orderLogistics) {
        if (PatchProxy.isSupport(new Object[]{context, order, orderLogistics}, this, changeQuickRedirect, false, "5b803472501dade471d84de53dc15e6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, orderLogistics}, this, changeQuickRedirect, false, "5b803472501dade471d84de53dc15e6a");
            return;
        }
        // A null orderLogistics leaves both fee views as they were.
        if (orderLogistics != null) {
            int intValue = orderLogistics.status.intValue();
            boolean isPlatformDelivery = DeliverySupport.isPlatformDelivery();
            // Active means logistics status 10, 15, 20, 40 or 200 while order_status is not 9.
            // Statuses 0 and 5 are never active.
            boolean z = (intValue == 10 || intValue == 15 || intValue == 20 || intValue == 40 || intValue == 200) && order.order_status != 9;
            boolean z2 = orderLogistics.zbType == 1;
            // Two paths. The first applies when zbType is 1 and the status is active, or the
            // status is 0 while order_status is not 9. It shows the real fee, and the fee row
            // follows only at status 0. Every other case goes through the tip checks below.
            if (!z2 || (!z && (intValue != 0 || order.order_status == 9))) {
                // On this path an active status implies zbType is not 1. The tip-only view in the
                // else branch therefore needs an active status and a tipFee for which
                // isWithinTolerance fails. It also needs platform delivery,
                // isServerManagedLogistics or isILogistics.
                if (com.sankuai.wme.utils.NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee) || (((!isPlatformDelivery || z2) && !com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks.isServerManagedLogistics(orderLogistics) && !com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks.isILogistics(orderLogistics)) || !z)) {
                    // The "already added" tip line appears here only when showAddTip is 1 or 2 and
                    // isWithinTolerance fails for tipFee. That branch returns before showFeeRow.
                    if (com.sankuai.wme.utils.NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee) || (orderLogistics.showAddTip != 1 && orderLogistics.showAddTip != 2)) {
                        // On the paths below, the real fee (payAmount) is shown only at logistics
                        // status 5.
                        if (intValue == 5) {
                            this.realFeeText.setVisibility(0);
                            this.realFeeText.setText(buildFeeText(context, context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                        } else {
                            this.realFeeText.setVisibility(8);
                        }
                    } else {
                        if (intValue == 5) {
                            this.realFeeText.setVisibility(0);
                            this.realFeeText.setText(buildFeeText(context, context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                        } else {
                            this.realFeeText.setVisibility(8);
                        }
                        this.tipFeeAddedText.setVisibility(0);
                        this.tipFeeAddedText.setText(buildFeeText(context, context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_fee_already_added), Double.valueOf(orderLogistics.tipFee)));
                        return;
                    }
                } else {
                    this.realFeeText.setVisibility(8);
                    this.tipFeeAddedText.setVisibility(0);
                    this.tipFeeAddedText.setText(buildFeeText(context, context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_fee_already_added), Double.valueOf(orderLogistics.tipFee)));
                    return;
                }
            } else {
                this.realFeeText.setVisibility(0);
                this.realFeeText.setText(buildFeeText(context, context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                if (intValue != 0) {
                    return;
                }
            }
            // Reached from the zbType path at status 0 and from the no-tip path. tipFeeAddedText
            // is not changed on either path.
            showFeeRow(context, order);
        }
    }
}
