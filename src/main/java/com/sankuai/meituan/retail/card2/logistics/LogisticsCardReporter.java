/*
 * Collects what a logistics card currently shows and reports it as one snapshot together with
 * order data. A ReportTask holds the card weakly, along with the order and a shown flag. When the
 * task runs and the card still exists, it calls reportCardData on the singleton. That method stops
 * early unless CollectorGrayManager's gray flag is set. Otherwise it writes keys into the static
 * DataCollector, reading each visible view's text or state into nested groups, and then calls
 * reportOrderPoi with the order's view id and poi id. Any exception inside is caught and logged,
 * so a failed read never reaches whoever runs the task.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 物流卡片展示信息采集上报
 */
public final class LogisticsCardReporter {

  static {
    // Runs once when the class is initialized, passing a fixed id to Paladin.record.
    Paladin.record(6882102087644342021L);
  }

  /**
   * Private, so the only instance is the one created inside InstanceHolder.
   */
  private LogisticsCardReporter() {
  }

  /**
   * Delegates to the holder class. The JVM initializes InstanceHolder, and so creates INSTANCE, on
   * the first call, and does it thread-safely without explicit locking.
   */
  public static LogisticsCardReporter getInstance() {
    return LogisticsCardReporter.InstanceHolder.getInstance();
  }

  /**
   * Lazy-holder singleton: loading LogisticsCardReporter alone does not build the instance. Only
   * touching this class does.
   */
  private static final class InstanceHolder {

    public static final LogisticsCardReporter INSTANCE = new LogisticsCardReporter();

    public InstanceHolder() {
    }

    public static LogisticsCardReporter getInstance() {
      return INSTANCE;
    }
  }

  /**
   * Runnable that can be queued and run later. The card is held through a WeakReference, so a
   * pending task does not keep a discarded card alive, while the order is held strongly until the
   * task itself is dropped.
   */
  public static final class ReportTask implements Runnable {

    /**
     * Cleared by the garbage collector once nothing else references the card. run() then does
     * nothing.
     */
    public WeakReference<OrderLogisticsCard> cardRef;
    /**
     * Chooses between the full snapshot and the minimal report that carries only showType and
     * isShow.
     */
    public boolean isShow;
    public Order order;

    public ReportTask(OrderLogisticsCard v, Order order, boolean isShow) {
      cardRef = new WeakReference<>(v);
      this.isShow = isShow;
      this.order = order;
    }

    @Override
    public final void run() {
      // Resolves the weak reference only at run time, because the card may have been collected
      // since the task was created.
      OrderLogisticsCard card = cardRef.get();
      if (card == null) {
        // No DataCollector call is made at all for a collected card, not even the hidden-card
        // report.
        return;
      }
      // Goes through the shared singleton so every task reports through the same reportCardData
      // logic.
      getInstance().reportCardData(order, isShow, card);
    }
  }

  /**
   * Writes a card snapshot into DataCollector and then triggers the upload. Every put happens
   * before reportOrderPoi, so the upload sees all keys of this call. Each view block adds its keys
   * only when that view is VISIBLE. INVISIBLE and GONE are treated alike, and the keys are then
   * absent.
   */
  private void reportCardData(Order order, boolean isShow, OrderLogisticsCard card) {
    // Gate checked before any write. When gray is false, only an info log is written and
    // DataCollector is left untouched.
    if (!com.sankuai.meituan.retail.card2.collect.CollectorGrayManager.getInstance().gray) {
      AppLogger.logInfo("CollectorGrayManager", "isGray is false");
      return;
    }
    try {
      // Computed first inside the try, so a null order throws here, before any put. The exception
      // is then caught and logged, and nothing is reported.
      final String viewId = String.valueOf(order.view_id);
      // showType is always 1, on both the shown and the hidden path.
      com.sankuai.meituan.retail.card2.collect.DataCollector.putObject("showType", 1);
      com.sankuai.meituan.retail.card2.collect.DataCollector.putBoolean("isShow", isShow);
      // When the card is not shown, only showType and isShow are written before the report in the
      // else branch.
      if (isShow) {
        Map<String, Object> logisticsDataMap = new HashMap<>();
        // orderLogistics may be null; its fields are then left out of basicInfo.
        if (order.orderLogistics != null) {
          logisticsDataMap.put("logisticsCode", order.orderLogistics.code);
          logisticsDataMap.put("alreadyFourWheelDeliveryOrder", order.orderLogistics.alreadyFourWheelDeliveryOrder);
          logisticsDataMap.put("logisticsStatus", order.orderLogistics.status);
          logisticsDataMap.put("completedTime", order.orderLogistics.completedTime);
          logisticsDataMap.put("dispatchOrderId", order.orderLogistics.dispatchOrderId);
          logisticsDataMap.put("payType", order.orderLogistics.payType);
          logisticsDataMap.put("logisticsId", order.orderLogistics.id);
          logisticsDataMap.put("useLogisticsScene", order.orderLogistics.useLogisticsScene);
        }
        // These two order-level fields go into basicInfo even when orderLogistics is null.
        logisticsDataMap.put("bizTagUavDelivery", order.bizTagUavDelivery);
        logisticsDataMap.put("canBlockRider", order.blockRider);
        com.sankuai.meituan.retail.card2.collect.DataCollector.putObject("basicInfo", logisticsDataMap);
        // Read without a visibility check, so title carries statusText's text even when that view
        // is hidden.
        com.sankuai.meituan.retail.card2.collect.DataCollector.putString("title", card.statusText.getText().toString());
        if (card.dispatchCodeView.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("logisticsHistoryVO", "lastTimeFormat", card.dispatchCodeView.getText().toString());
        }
        if (card.actionButton.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("logisticsHistoryVO", "lastStatusDesc", card.actionButton.getText().toString());
          // showDetail follows the button's enabled state, not its click listeners (compare
          // addFeeButtonVO below).
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("logisticsHistoryVO", "showDetail", card.actionButton.isEnabled());
        }
        if (card.deliveryTimeText.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("warningTipVO", "preOrderPressureInfo", card.deliveryTimeText.getText().toString());
        }
        if (card.callButton.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("dispatcherTagVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("dispatcherTagVO", "name", card.callButton.getText().toString());
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("dispatcherTagVO", "isCanClick", card.callIcon.getVisibility() == View.VISIBLE);
          // styleType is a fixed 0 here and in logisticsInfoTagVOs. It is not read from the view.
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedObject("dispatcherTagVO", "styleType", 0);
        }
        if (card.mtptTag.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("logisticsInfoTagVOs", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("logisticsInfoTagVOs", "name", card.mtptTag.getText().toString());
          // The tag always reports isCanClick false.
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("logisticsInfoTagVOs", "isCanClick", false);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedObject("logisticsInfoTagVOs", "styleType", 0);
        }
        // Both dispatcher writes need orderLogistics and its dispatcher to be non-null. The id
        // goes under dispatcherInfo and the name under dispatcherInfoVO, two separate groups.
        if (order.orderLogistics != null && order.orderLogistics.dispatcher != null) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedObject("dispatcherInfo", "dispatcherId", order.orderLogistics.dispatcher.dispatcherId);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedObject("dispatcherInfoVO", "name", order.orderLogistics.dispatcher.name);
        }
        if (card.countUpView.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("waitLogisticsTimer", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("waitLogisticsTimer", "timeContent", card.countUpView.getText().toString());
        }
        if (card.waitGroup.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("delayPushVO", "isShow", true);
          // delayPushTitle is a fixed literal. Only timeContent comes from the view, and that text
          // is read from beforeLogisticWaitTimeView, not from waitGroup itself.
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("delayPushVO", "delayPushTitle", "预计耗时");
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("delayPushVO", "timeContent", card.beforeLogisticWaitTimeView.getText().toString());
        }
        if (card.phoneIcon.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("phoneIconVO", "isShow", true);
        }
        if (card.detailIcon.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("dispatcherLocationButton", "isShow", true);
        }
        if (card.topDivider.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("evaluateDispatcherButtonVO", "isShow", true);
        }
        if (card.dispatcherMobileText.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putString("haikuiPhoneShow", card.dispatcherMobileText.getText().toString());
        }
        // If either view is visible, both texts are written, including the text of whichever view
        // is hidden.
        if (card.acceptDurationText.getVisibility() == View.VISIBLE || card.pressureText.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("acceptOrderPressureVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("acceptOrderPressureVO", "mAcceptOrderDurationDesc", card.acceptDurationText.getText().toString());
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("acceptOrderPressureVO", "mAcceptOrderPressureDesc", card.pressureText.getText().toString());
        }
        if (card.pickCodeText.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("pickCodeVO", "isShow", true);
          // An empty string stands in for the not-supported description when that view is hidden,
          // so the key is always present once the pick code is shown.
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("pickCodeVO", "pickCodeNotSupportDesc", card.pickCodeNotSupportText.getVisibility() == View.VISIBLE ? card.pickCodeNotSupportText.getText().toString() : "");
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("pickCodeVO", "pickCode", card.pickCodeText.getText().toString());
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("pickCodeVO", "pickCodeDesc", card.pickCodeDescText.getText().toString());
          // showPickCodeWindow reflects whether the help icon is visible.
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("pickCodeVO", "showPickCodeWindow", card.pickCodeHelpIcon.getVisibility() == View.VISIBLE);
        }
        if (card.riderArriveInfoView.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("dispatcherEstimateArriveInfoVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("dispatcherEstimateArriveInfoVO", "estimateArriveDesc", card.riderArriveInfoView.getText().toString());
        }
        if (card.rightsLayout.getVisibility() == View.VISIBLE) {
          // Gated on rightsLayout but reads rightsText. No isShow flag is written for this group.
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("logisticsRightVO", "rightsContent", card.rightsText.getText().toString());
        }
        if (card.tipFeeText.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("deliveryFeeVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("deliveryFeeVO", "tipAmountText", card.tipFeeText.getText().toString());
        }
        // tipFeeText and realFeeText both set deliveryFeeVO.isShow, so either alone is enough.
        // realFeeText's text fills both shippingFeeText and payAmountText.
        if (card.realFeeText.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("deliveryFeeVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("deliveryFeeVO", "shippingFeeText", card.realFeeText.getText().toString());
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("deliveryFeeVO", "payAmountText", card.realFeeText.getText().toString());
        }
        // The three blocks below share selfLogisticsVO.thirdLogisticsVO. Any one visible view sets
        // its isShow to true, and each block adds only its own field.
        if (card.courierNameView.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putDeepBoolean("selfLogisticsVO", "thirdLogisticsVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putDeepString("selfLogisticsVO", "thirdLogisticsVO", "dispatcherName", card.courierNameView.getText().toString());
        }
        if (card.thirdPlatformText.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putDeepBoolean("selfLogisticsVO", "thirdLogisticsVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putDeepString("selfLogisticsVO", "thirdLogisticsVO", "logisticsPlatformName", card.thirdPlatformText.getText().toString());
        }
        if (card.courierPhoneView.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putDeepBoolean("selfLogisticsVO", "thirdLogisticsVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putDeepString("selfLogisticsVO", "thirdLogisticsVO", "dispatcherPhoneShow", card.courierPhoneView.getText().toString());
        }
        // Both this block and the next write logisticsAbnormalDesc. When both views are visible,
        // abnormalLayout's write comes later for the same key.
        if (card.abnormalText.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("logisticsAbnormalVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("logisticsAbnormalVO", "logisticsAbnormalDesc", card.abnormalText.getText().toString());
        }
        if (card.abnormalLayout.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("logisticsAbnormalVO", "isShow", true);
          // Joins the two texts with no separator. For example, countdown "10:00" and label "min"
          // give "10:00min".
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("logisticsAbnormalVO", "logisticsAbnormalDesc", card.countDownView.getText().toString() + card.countDownLabel.getText().toString());
          // Inside the abnormal layout, each button's isShow reports its real visibility, but its
          // content text is written whether or not it is visible.
          com.sankuai.meituan.retail.card2.collect.DataCollector.putDeepBoolean("logisticsAbnormalVO", "cancelButtonVO", "isShow", card.cancelDeliveryButton.getVisibility() == View.VISIBLE);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putDeepString("logisticsAbnormalVO", "cancelButtonVO", "content", card.cancelDeliveryButton.getText().toString());
          com.sankuai.meituan.retail.card2.collect.DataCollector.putDeepBoolean("logisticsAbnormalVO", "confirmButtonVO", "isShow", card.retryDeliveryButton.getVisibility() == View.VISIBLE);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putDeepString("logisticsAbnormalVO", "confirmButtonVO", "content", card.retryDeliveryButton.getText().toString());
        }
        if (card.cancelDispatchButton.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("cancelDeliveryButtonVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("cancelDeliveryButtonVO", "content", card.cancelDispatchButton.getText().toString());
        }
        if (card.deliverButton.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("sendDeliveryButtonVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("sendDeliveryButtonVO", "content", card.deliverButton.getText().toString());
        }
        // dispatchCallButton and extraInfoText both fill sendSelfDeliveryButtonVO. If both are
        // visible, extraInfoText's content is written second.
        if (card.dispatchCallButton.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("sendSelfDeliveryButtonVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("sendSelfDeliveryButtonVO", "content", card.dispatchCallButton.getText().toString());
        }
        if (card.extraInfoText.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("sendSelfDeliveryButtonVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("sendSelfDeliveryButtonVO", "content", card.extraInfoText.getText().toString());
        }
        if (card.confirmSendText.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("selfDeliveryArrivedButtonVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("selfDeliveryArrivedButtonVO", "content", card.confirmSendText.getText().toString());
        }
        // Needs both the button and its enclosing actionGroup to be visible, since a visible child
        // inside a hidden group is not on screen.
        if (card.thirdLogisticsButton.getVisibility() == View.VISIBLE && card.actionGroup.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("uploadSelfDeliveryButtonVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("uploadSelfDeliveryButtonVO", "content", card.thirdLogisticsButton.getText().toString());
        }
        if (card.changeSelfLogisticsView.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("changeToSelfDeliveryButtonVO", "isShow", true);
          // changeSelfLogisticsView is only known to be a View, so content is added only when it
          // is actually a TextView. isShow is written either way.
          if (card.changeSelfLogisticsView instanceof TextView) {
            com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("changeToSelfDeliveryButtonVO", "content", ((TextView) card.changeSelfLogisticsView).getText().toString());
          }
        }
        if (card.addTipButton.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("addFeeButtonVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("addFeeButtonVO", "content", card.addTipButton.getText().toString());
          // canClick here means a click listener is attached, checked with hasOnClickListeners,
          // not the enabled state.
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("addFeeButtonVO", "canClick", card.addTipButton.hasOnClickListeners());
        }
        if (card.remindButton.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("urgeFetchFoodButtonVO", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("urgeFetchFoodButtonVO", "content", card.remindButton.getText().toString());
          // Same click-listener test as addFeeButtonVO.
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("urgeFetchFoodButtonVO", "canClick", card.remindButton.hasOnClickListeners());
        }
        if (card.complainButton.getVisibility() == View.VISIBLE) {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedBoolean("reportExceptionButtonVo", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedString("reportExceptionButtonVo", "content", card.complainButton.getText().toString());
        }
        if (card.logisticsMoreView.getVisibility() == View.VISIBLE) {
          // Both sub-buttons read the same view. The visibility check for qingyunDetailButton
          // always holds inside this block, so both report isShow true with identical content.
          com.sankuai.meituan.retail.card2.collect.DataCollector.putDeepBoolean("qingyunLogisticsVO", "sendQingyunButton", "isShow", true);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putDeepString("qingyunLogisticsVO", "sendQingyunButton", "content", card.logisticsMoreView.getText().toString());
          com.sankuai.meituan.retail.card2.collect.DataCollector.putDeepBoolean("qingyunLogisticsVO", "qingyunDetailButton", "isShow", card.logisticsMoreView.getVisibility() == View.VISIBLE);
          com.sankuai.meituan.retail.card2.collect.DataCollector.putDeepString("qingyunLogisticsVO", "qingyunDetailButton", "content", card.logisticsMoreView.getText().toString());
        }
        if (card.returnInfoView.getVisibility() == View.VISIBLE) {
          // Both branches write an empty list, so returnRecordList is empty whatever
          // returnInfoView's visibility.
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedObject("returnInfo", "returnRecordList", new ArrayList<>());
        } else {
          com.sankuai.meituan.retail.card2.collect.DataCollector.putNestedObject("returnInfo", "returnRecordList", new ArrayList<>());
        }
        // Called only after all puts for the shown card, using the view id text computed at the
        // top.
        com.sankuai.meituan.retail.card2.collect.DataCollector.reportOrderPoi(viewId, order.wm_poi_id);
      } else {
        // Hidden path: reports with only showType and isShow written in this call.
        com.sankuai.meituan.retail.card2.collect.DataCollector.reportOrderPoi(viewId, order.wm_poi_id);
      }
    } catch (Exception e) {
      // Catches any exception from the view reads or collector calls. If it is thrown before
      // reportOrderPoi, that call is skipped and the keys already written are left in
      // DataCollector. getMessage may be null.
      AppLogger.logError("LogisticsNewCardItem", e.getMessage());
    }
  }
}
