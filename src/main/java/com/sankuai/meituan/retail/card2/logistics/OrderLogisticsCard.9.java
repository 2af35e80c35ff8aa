package com.sankuai.meituan.retail.card2.logistics;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityTracker;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.base.OrderBroadcastSender;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card.footer.UnionDeliveryHelper;
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsReasonsUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.SelectDeliveryUseCase;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.prepare.DistributePresenter;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.chainmonitor.ChainMonitorManager;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringResUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import java.util.ArrayList;

import org.json.JSONObject;

public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {
  public static final String KEY_BEAN_JSON = "key_bean_json";
  public static final int CODE_SIXTEEN = 16;
  public static final int TYPE_SELF_DELIVERY = 1;
  public static final int CODE_TWO_N = 2;
  public static final int CODE_TWO_R = 2;
  public static final String ANALYTICS_KEY_ORDER_LOGISTICS = "b_ixvoza_online_e_tknrqw9v_mc";
  public static final String LOG_TAG;
  public TextView complainButton;
  public View changeSelfLogisticsView;
  public TextView cancelDispatchButton;
  public TextView extraInfoText;
  public TextView thirdLogisticsButton;
  public FourWheelLogisticsCard cardPresenter;
  public TextView tipFeeText;
  public TextView realFeeText;

  /**
   * Decides the visibility of the cancel, switch-to-self-delivery and complaint buttons. Scheduled
   * and self-pickup orders skip the first distributor-based hide.
   */
  private void updateActionButtons(@NonNull Context context, @NonNull Order order, int status) {
    boolean isLocalPreOrder =
        OrderChecker.isSelfPickup(order) || OrderUtils.isScheduledOrder(order);
    if (!isLocalPreOrder
        && (LogisticsStatusChecks.isKLogistics(order.orderLogistics)
            || LogisticsStatusChecks.isServerManagedLogistics(order.orderLogistics)
            || PoiLicenseHelper.isHybridLogistic()
            || LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics))) {
      cancelDispatchButton.setVisibility(View.GONE);
    }
    if (DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode)) {
      switch (status) {
        case 10:
        case 15:
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
        case 40:
          cancelDispatchButton.setVisibility(View.GONE);
          break;
        default:
          break;
      }
    }

    // 是否可取消配送由配送商决定
    if (LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics)) {
      switch (status) {
        case 0:
        case 5:
        case 10:
        case 15:
          cancelDispatchButton.setVisibility(
              order.orderLogistics.dispatchCancelAllow ? View.VISIBLE : View.GONE);
          break;
        default:
          break;
      }
    }
    // 通知外卖切换自配送
    boolean isCanChangeSelfLogistics = order.isCanChangeSelfLogistics();
    changeSelfLogisticsView.setVisibility(isCanChangeSelfLogistics ? View.VISIBLE : View.GONE);
    // This runs after the Qike branch, so an order that can switch to self delivery never shows
    // the cancel button, even when the distributor allows cancelling.
    if (changeSelfLogisticsView.getVisibility() == View.VISIBLE) {
      AnalyticsHelper
          .createBuilder(
              "c_ixvoza_online_e_v9bm0bjj",
              "b_ixvoza_online_e_vrjfql5o_mv")
          .sendView();
      changeSelfLogisticsView.setOnClickListener(new SelfDeliveryDialogListener(context, order));
      // 显示切换自配送按钮时，不显示取消配送
      cancelDispatchButton.setVisibility(View.GONE);
    }
    // The complaint button needs the abnormal-info report flag and bizTagUavDelivery other than 1.
    if (order.logisticsAbnormalInfo != null
        && order.logisticsAbnormalInfo.isShowLogisticsReport()
        && order.bizTagUavDelivery != 1) {
      complainButton.setVisibility(View.VISIBLE);
      complainButton.setText(R.string.retail_order_logistics_complain_rider_button);
      complainButton.setOnClickListener(new WorkbenchOpenListener(context, order));
    } else {
      complainButton.setVisibility(View.GONE);
    }
  }

  private void bindSendButton(@NonNull final Context context, @NonNull final Order order) {
    extraInfoText.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // logistics_status is checked again at click time because the listener outlives this
            // bind and the order may have moved on since.
            if (order.logistics_status < 20) {
              RetailMonitorReporter.getInstance()
                  .reportRetailMonitorData("retail_self_delivery", true);
              DistributePresenter presenter = new DistributePresenter(context, order);
              presenter.listener = OrderLogisticsCard.this;
              PresenterManager.getInstance().attach(presenter);
            } else {
              ToastUtils2.showToastRes(R.string.retail_order_toast_food_has_sended);
            }
          }
        });

    // Every branch below sets visibility explicitly. The click listener stays attached even while
    // the view is hidden.
    if (order.order_status == 2) {
      extraInfoText.setVisibility(View.GONE);
    } else {
      extraInfoText.setVisibility(View.VISIBLE);
      if (order.isChangeToSelfLogistics()
          || (!PoiLicenseHelper.hasDelivery()
              && order.order_status == 4
              && !OrderChecker.isSelfPickup(order))) {
        if (LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(order.orderLogistics)) {
          extraInfoText.setVisibility(View.GONE);
        } else {
          extraInfoText.setVisibility(View.VISIBLE);
          if ((order.order_status != 9) && order.logistics_status < 20) {
            extraInfoText.setText(R.string.retail_order_logistics_footer_send_button);
          } else {
            extraInfoText.setVisibility(View.GONE);
          }
          // This check comes last, so a pushed union dispatch hides the send button even after the
          // branch above showed it.
          if (UnionDeliveryHelper.isUnionDispatchPushed(order)) {
            extraInfoText.setVisibility(View.GONE);
          }
        }
      } else {
        extraInfoText.setVisibility(View.GONE);
      }
    }
  }

  private void cancelDelivery(@NonNull final Context context, @NonNull final Order order) {
    // The reasons request casts context to FragmentActivity, so this branch requires an activity
    // context.
    if (DeliverySupport.isAnyDeliverySupported()) {
      dispatchText(context.getString(R.string.retail_order_logistics_progress_waiting_hint));
      ParamsRequest request = new ParamsRequest();
      request.putParam("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
      request.putParam("wmOrderViewId", String.valueOf(order.view_id));
      PresenterManager.getInstance()
          .attach(
              new LogisticsReasonsUseCase(ObjectIdentity.of(context)),
              request,
              new DeliveryDialogCallback((FragmentActivity) context, context, order));
    } else {
      // 如果是预订单
      int msgRes =
          OrderUtils.isScheduledOrder(order)
              ? R.string.retail_order_dialog_text_cancel_delivery_preorder
              : R.string.retail_order_dialog_text_cancel_delivery;
      // Only the regular cancel message is a format string taking order_num. The preorder message
      // is used as is.
      String msg = msgRes == R.string.retail_order_dialog_text_cancel_delivery ? String.format(context.getString(msgRes), order.order_num) : context.getString(msgRes);
      new WmAlertDialog.Builder(context)
          .setMessage2(msg)
          .setNegativeButton(context.getString(R.string.retail_order_btn_delivery_cancel_y), null)
          .setPositiveButtonRes(
              R.string.retail_order_btn_delivery_cancel_n,
              new CancelDeliveryDialogListener(context, order))
          .create()
          .show();
    }
  }

  /**
   * Sends the same reasons request as the delivery-supported branch of cancelDelivery.
   * orderLogistics must be non-null.
   */
  private void refreshLogisticsStatus(@NonNull final Context context, @NonNull final Order order) {
    dispatchText(context.getString(R.string.retail_order_logistics_progress_waiting_hint));
    ParamsRequest request = new ParamsRequest();
    request.putParam("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
    request.putParam("wmOrderViewId", String.valueOf(order.view_id));
    PresenterManager.getInstance()
        .attach(
            new LogisticsReasonsUseCase(ObjectIdentity.of(context)),
            request,
            new DeliveryDialogCallback((FragmentActivity) context, context, order));
  }

  private void openCancelReasonPage(
      @NonNull final Context context, JSONObject obj, @NonNull Order order) {
    // Requires obj to hold a cancelReasonList array. Its JSON text is passed on as is and also
    // parsed into reasons.
    String cancelReasonList = obj.optJSONArray("cancelReasonList").toString();
    ArrayList reasons =
        new Gson().fromJson(cancelReasonList, new CancelReasonTypeToken().getType());
    String cancelTips = obj.optString("cancelTips");

    String riderName = "";
    String riderId = "";
    // Rider name and id are passed only when both are present. Otherwise both stay empty strings.
    if (order.orderLogistics != null
        && order.orderLogistics.dispatcher != null
        && !TextUtils.isEmpty(order.orderLogistics.dispatcher.name)
        && order.orderLogistics.dispatcher.dispatcherId != null) {
      riderName = order.orderLogistics.dispatcher.name;
      riderId = String.valueOf(order.orderLogistics.dispatcher.dispatcherId);
    }

    MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
            "itakeawaybiz://router.example/mtf?mtf_page=retail/order/cancel_reason")
        .a("cancelTips", cancelTips)
        .a("cancelReasonList", cancelReasonList)
        .a("orderID", String.valueOf(order.view_id))
        .a("deliveryStatus",
                (order.orderLogistics == null ? "" : order.orderLogistics.status + ""))
        .a("fastDelivery", String.valueOf(DeliverySupport.isMerchantDelivery()))
        .a("order", order)
        .a("cancelLogisticsReasons", reasons)
        .a("riderName", riderName)
        .a("riderID", riderId)
        .b("showBlacklist", order.blockRider ? 1 : 0).a(context);
  }

  private void showOrderUpdateDialog(
      @NonNull final Context context, JSONObject obj, @NonNull final Order order) {
    String content = obj.optString("content");
    // The order is updated from wmOrderVo before the dialog opens. The dialog uses the tracked
    // current activity, not the given context.
    Order.updateOrderStatus(obj.optJSONObject("wmOrderVo"), order, context);
    DialogUtils.showSimpleDialog(
        ActivityTracker.getCurrentActivityIfIncluded(), "", content, "知道了", null);
  }

  private void openLogisticsPage(
      @NonNull final Context context, @NonNull final Order order, String deliveryFrom) {
    RetailMonitorReporter.getInstance()
        .reportRetailMonitorData("retail_order_delivery", true);
    // A refundable union dispatch goes straight to requestDelivery, ahead of the
    // delivery-supported branch.
    if (UnionDeliveryHelper.isUnionDispatchRefundable(order)) {
      requestDelivery(deliveryFrom, context, order);
      return;
    }
    boolean isFourWheelOrder =
        order.orderLogistics != null
            && order.orderLogistics.alreadyFourWheelDeliveryOrder;
    boolean isFastDeliveryOrder = DeliverySupport.isAnyDeliverySupported();
    if (isFastDeliveryOrder) {
      if (DeliverySupport.canSendNewLogistics(order.orderLogistics)) {
        OrderActionUtils.openSendLogisticsPage(context, order.view_id);
      } else {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeePage&moduleName=reco_sc_e_flutter")
            .a("order", order)
            .a("extra_key_order_view_id", order.view_id)
            .b(
                "extra_key_logistics_status",
                order.orderLogistics == null || order.orderLogistics.status == null
                    ? -1 : order.orderLogistics.status)
            .a(
                "extra_key_tipFee",
                order.orderLogistics == null ? 0 : order.orderLogistics.tipFee)
            .a("extra_key_is_four_wheel", isFourWheelOrder)
            .a(context);
      }
    } else {
      requestDelivery(deliveryFrom, context, order);
    }
  }

  private void requestDelivery(
      final String deliveryFrom, @NonNull final Context context, @NonNull final Order order) {
    Delivery delivery = PoiLicenseHelper.getDelivery();
    OrderLogistics orderLogistics = order.orderLogistics;
    String deliveryTypeId = "";
    if (UnionDeliveryHelper.isUnionDispatchRefundable(order)) {
      // A refundable union dispatch always uses type 501, ahead of the shop's own Delivery.
      deliveryTypeId = "501";
    } else if (delivery != null) {
      deliveryTypeId = String.valueOf(delivery.id);
    }
    AppLogger.logInfo(LOG_TAG, "deliveryTypeId: " + deliveryTypeId + " - order.view_id: " + order.view_id);
    // With no union refund and no Delivery configured the id stays empty. The method then does
    // nothing: no waiting hint and no request.
    if (!TextHighlightUtils.isEmptyOrNullText(deliveryTypeId)) {
      // The type id is sent wrapped in brackets, e.g. "501" becomes "[501]".
      String deliveryId = "[" + deliveryTypeId + "]";
      // orderLogistics must be non-null here. The id joins view, status and code, e.g. 123, 10 and
      // 5 give "123_10_5". It is used only to tag monitor reports.
      final String msgId = order.view_id + "_" + orderLogistics.status + "_" + orderLogistics.code;
      SelectDeliveryUseCase.DeliveryParams params = new SelectDeliveryUseCase.DeliveryParams();
      params.orderId = order.view_id;
      params.logisticsType = deliveryId;
      dispatchText(context.getString(R.string.retail_order_logistics_progress_waiting_hint));
      PresenterManager.getInstance()
          .attach(
              new SelectDeliveryUseCase(deliveryFrom),
              params,
              new LifecycleResponseCallback<SelectDeliveryUseCase.DeliveryResult>((FragmentActivity) context) {
                @Override
                public void onSuccess(@NonNull SelectDeliveryUseCase.DeliveryResult deliveryResult) {
                  // A success without a body is reported as a failure and leaves the order
                  // unchanged. dispatchAction still runs, so it follows the earlier dispatchText
                  // on every outcome.
                  if (deliveryResult.json == null) {
                    ChainMonitorManager.reportException(
                        new ChainCompleteReportInfo(
                            "business_order",
                            "order_distribution_no_crowd",
                            "order_distribution_fail",
                            "response null fail" + msgId));
                    OrderLogisticsCard.this.dispatchAction();
                  } else {
                    ChainMonitorManager.reportNormal(
                        new ChainCompleteReportInfo(
                            "business_order",
                            "order_distribution_no_crowd",
                            "order_distribution_success",
                            null));
                    Order.updateOrderStatus(deliveryResult.json, order, context);
                    OrderBroadcastSender.broadcastOrderChanged(order, "local_preorder_status_change");
                    OrderLogisticsCard.this.notifyDataChanged();
                    OrderLogisticsCard.this.dispatchAction();
                    RetailMonitorReporter.getInstance()
                        .reportRetailMonitorData("retail_order_delivery", false);
                  }
                }

                // This is the path reported as a network failure. A dialog appears only for
                // response code 6 with a non-empty message; every other failure is only reported.
                @Override
                public void onResponse(@NonNull ResponseWrapper<SelectDeliveryUseCase.DeliveryResult> response) {
                  ChainMonitorManager.reportException(
                      new ChainCompleteReportInfo(
                          "business_order",
                          "order_distribution_no_crowd",
                          "order_distribution_fail",
                          "net error fail " + msgId + response.toString()));
                  OrderLogisticsCard.this.dispatchAction();
                  if (response.response != null
                      && response.response.code == 6
                      && !TextHighlightUtils.isEmptyOrNullText(response.response.msg)) {
                    WmAlertDialog dialog =
                        new WmAlertDialog.Builder(context)
                            .setTitle(StringResUtils.getString(R.string.prompt_fail))
                            .setMessage2(response.response.msg)
                            .setNegativeButton(
                                context.getString(R.string.retail_common_dialog_confirm), null)
                            .create();
                    dialog.setCancelable(true);
                    dialog.show();
                  }
                }
              });
    }
  }

  private void bindFeeViews(
      @NonNull final Context context, @NonNull final Order order, OrderLogistics orderLogistics) {
    // Without logistics data, neither fee view is touched.
    if (orderLogistics == null) {
      return;
    }
    int status = orderLogistics.status;
    boolean isHybridLogistics = DeliverySupport.isPlatformDelivery();
    // 配送进行中且订单未完成
    boolean dispatching =
        (status == 10
                || status == 15
                || status == 20
                || status == 40
                || status == 200)
            && order.order_status != 9;
    boolean isZbOrder = orderLogistics.zbType == 1;
    // Precedence groups this as dispatching OR (status 0 AND order_status != 9). Only status 0
    // falls through to bindTipFee. Every other status returns here, so tipFeeText keeps whatever
    // state it already had.
    if (isZbOrder && (dispatching || status == 0 && order.order_status != 9)) {
      realFeeText.setVisibility(View.VISIBLE);
      realFeeText.setText(
          buildPriceSpan(
              context,
              context.getString(R.string.retail_order_real_fee),
              orderLogistics.payAmount));
      if (status != 0) {
        return;
      }
    } else if (!NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee)
        && (
            ((isHybridLogistics && !isZbOrder)
                    || LogisticsStatusChecks.isServerManagedLogistics(orderLogistics)
                    || LogisticsStatusChecks.isILogistics(orderLogistics))
                && dispatching)) {
      realFeeText.setVisibility(View.GONE);
      tipFeeText.setVisibility(View.VISIBLE);
      tipFeeText.setText(
          buildPriceSpan(
              context,
              context.getString(R.string.retail_order_logistics_fee_already_added),
              orderLogistics.tipFee));
      // Each early return skips bindTipFee, so the tip text set in this branch is final.
      return;
    } else if (!NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee)
        && (orderLogistics.showAddTip == 1 || orderLogistics.showAddTip == 2)) {
      if (status == 5) {
        realFeeText.setVisibility(View.VISIBLE);
        realFeeText.setText(
            buildPriceSpan(
                context,
                context.getString(R.string.retail_order_real_fee),
                orderLogistics.payAmount));
      } else {
        realFeeText.setVisibility(View.GONE);
      }
      tipFeeText.setVisibility(View.VISIBLE);
      tipFeeText.setText(
          buildPriceSpan(
              context,
              context.getString(R.string.retail_order_logistics_fee_already_added),
              orderLogistics.tipFee));
      return;
    } else if (status == 5) {
      realFeeText.setVisibility(View.VISIBLE);
      realFeeText.setText(
          buildPriceSpan(
              context,
              context.getString(R.string.retail_order_real_fee),
              orderLogistics.payAmount));
    } else {
      realFeeText.setVisibility(View.GONE);
    }
    bindTipFee(context, order);
  }

  /**
   * The tip is shown only for logistics status 0 or 5. All other cases hide it, including missing
   * logistics.
   */
  private void bindTipFee(@NonNull Context context, @NonNull Order order) {
    if (order.orderLogistics != null) {
      int status = order.orderLogistics.status;
      if (status == 0 || status == 5) {
        // This reads as (status 0 with a delayed push) OR tip not above zero, so status 5 shows
        // the tip whatever the delay. Written as !(tipFee > 0.0), it also hides the tip for NaN.
        if (status == 0 && order.orderLogistics.delayPushSecond > 0
            || !(order.orderLogistics.tipFee > 0.0)) {
          tipFeeText.setVisibility(View.GONE);
        } else {
          tipFeeText.setVisibility(View.VISIBLE);
          tipFeeText.setText(
              buildPriceSpan(
                  context,
                  context.getString(R.string.retail_order_logistics_fee_already_added),
                  order.orderLogistics.tipFee));
        }
        return;
      }
    }
    tipFeeText.setVisibility(View.GONE);
  }

  /**
   * 绑定第三方配送文案
   */
  private void bindThirdLogisticsButton(@NonNull final Context context, @NonNull final Order order) {
    // A missing thirdLogistics record is treated like an empty courier phone, so the button offers
    // input rather than modify.
    if (order.thirdLogistics == null || order.thirdLogistics.isAllowAlterType()) {
      thirdLogisticsButton.setVisibility(View.VISIBLE);
      boolean isEmptyCourierPhone =
          order.thirdLogistics == null
              || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
      thirdLogisticsButton.setText(
          isEmptyCourierPhone
              ? R.string.retail_order_input_third_logistics
              : R.string.retail_order_modify_third_logistics);
      thirdLogisticsButton.setOnClickListener(
          new CancelLogisticsClickListener(isEmptyCourierPhone, order, context));
    } else {
      thirdLogisticsButton.setVisibility(View.GONE);
    }
  }
}
