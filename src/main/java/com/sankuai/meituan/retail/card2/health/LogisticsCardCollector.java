/*
 * Gathers what the order logistics card is currently showing and sends it through DataCollector as
 * one report per order. A caller builds a CollectTask from the card, the order and a show flag,
 * then runs it whenever it chooses, since the task is a plain Runnable. The task holds the card
 * only weakly. If the card still exists when the task runs, it calls the singleton's private
 * collectLogisticsCard. That method stops when the CollectorGrayManager gray flag is off.
 * Otherwise it writes showType and isShow, and for a shown card also a basicInfo map plus one
 * entry per visible widget, then calls reportOrderPoi with the order's view id and poi id. Every
 * method first offers its arguments to PatchProxy and skips its own body when the proxy takes the
 * call.
 */
package com.sankuai.meituan.retail.card2.health;

import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card2.collect.CollectorGrayManager;
import com.sankuai.meituan.retail.card2.collect.DataCollector;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/* 对所有数据进行收集上报 */
public final class LogisticsCardCollector {
    /**
     * Shared static slot passed to each PatchProxy.isSupport check in the outer class; the nested
     * types keep their own slot of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6130426806047254219L);
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the single instance,
     * only on the first call to get(), and class initialization runs once even with concurrent
     * callers.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final LogisticsCardCollector instance = new LogisticsCardCollector();

        public static LogisticsCardCollector get(){
            return instance;
        }
    }
    /**
     * Returns the holder's instance unless PatchProxy claims the call, in which case its
     * dispatched result is cast and returned instead; CollectTask.run reaches collectLogisticsCard
     * through here.
     */
    public static LogisticsCardCollector getInstance(){
        // hotfix dispatch
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3c0ff4f58a6821e727fe5c71b2c068ab",
                4611686018427387904L)) {
            return (LogisticsCardCollector) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "3c0ff4f58a6821e727fe5c71b2c068ab");
        }
        return  InstanceHolder.get();
    }

    /**
     * Runnable that defers one collection; its fields are public and read when run executes, not
     * when the task is built, so changes made between construction and run are picked up.
     */
    public static final class CollectTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Weak so that a task waiting to run does not by itself keep the card and its child views
         * reachable.
         */
        public WeakReference<OrderLogisticsCard> viewRef;
        public boolean show;
        public Order order;

        public CollectTask(final OrderLogisticsCard v, final Order order, final boolean show) {
            // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object array
            // handed to PatchProxy; collectLogisticsCard uses the same encoding.
            Object[] args = {v, order, new Byte(show ? (byte) 1 : (byte) 0)};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6ae111bb8ba0e5a8417c06ab9e98a75e",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6ae111bb8ba0e5a8417c06ab9e98a75e");
                return;
            }
            this.viewRef = new WeakReference<>(v);
            this.show = show;
            this.order = order;
        }

        @Override
        public final void run() {
            // If the card has been garbage collected before the task runs, nothing is collected or
            // reported.
            final OrderLogisticsCard v = this.viewRef.get();
            if (v == null) {
                return;
            }
            getInstance().collectLogisticsCard(order,show,v);
        }
    }


    /**
     * Private so the holder's instance is the only one.
     */
    private LogisticsCardCollector(){}

    private void collectLogisticsCard(Order order, boolean show, OrderLogisticsCard cardView) {
        Object[] args = {order, new Byte(show ? (byte) 1 : (byte) 0), cardView};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "db93594433e250a06f702b2bc1ae82d8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "db93594433e250a06f702b2bc1ae82d8");
            return;
        }
        // Checked before the try block: with gray off only a log line is written and DataCollector
        // is not touched at all.
        if (!CollectorGrayManager.getInstance().gray) {
            AppLogger.logInfo("CollectorGrayManager", "isGray is false");
            return;
        }
        // Any exception from here on, such as a null order or a null widget, is caught and logged
        // by message; because reportOrderPoi is the last statement, the partly written data is
        // then not reported.
        try {
            String viewId = String.valueOf(order.view_id);
            // showType and isShow are written in both branches; for a hidden card they are the
            // only fields, e.g. show false reports showType 1 and isShow false.
            DataCollector.putObject("showType", Integer.valueOf(1));
            DataCollector.putBoolean("isShow", show);
            if (!show) {
                DataCollector.reportOrderPoi(viewId, order.wm_poi_id);
                return;
            }
            // Built fresh on each call; the two order-level entries after the logistics block are
            // added whatever orderLogistics holds.
            Map<String, Object> basicInfo = new HashMap<>();

            // orderLogistics may be null; its fields are then left out of basicInfo.
            if (order.orderLogistics != null) {
                basicInfo.put("logisticsCode",  order.orderLogistics.code);
                basicInfo.put("alreadyFourWheelDeliveryOrder", order.orderLogistics.alreadyFourWheelDeliveryOrder);
                basicInfo.put("logisticsStatus", order.orderLogistics.status);
                basicInfo.put("completedTime", order.orderLogistics.completedTime);
                basicInfo.put("dispatchOrderId", order.orderLogistics.dispatchOrderId);
                basicInfo.put("payType", order.orderLogistics.payType);
                basicInfo.put("logisticsId", order.orderLogistics.id);
                basicInfo.put("useLogisticsScene", order.orderLogistics.useLogisticsScene);
            }
            basicInfo.put("bizTagUavDelivery", order.bizTagUavDelivery);
            basicInfo.put("canBlockRider", order.blockRider);

            DataCollector.putObject("basicInfo", basicInfo);
            // title is written unconditionally, unlike the widget entries below, each of which is
            // written only when its view is VISIBLE; INVISIBLE and GONE both count as not shown.
            DataCollector.putString("title", cardView.deliveryStatusText.getText().toString());
            if (cardView.bannerTextThree.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedString("logisticsHistoryVO", "lastTimeFormat", cardView.bannerTextThree.getText().toString());
            }
            if (cardView.actionButton.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedString("logisticsHistoryVO", "lastStatusDesc", cardView.actionButton.getText().toString());
                // showDetail mirrors whether the button is enabled, not whether it has a click
                // listener.
                DataCollector.putNestedBoolean("logisticsHistoryVO", "showDetail", cardView.actionButton.isEnabled());
            }
            if (cardView.bannerTextOne.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedString("warningTipVO", "preOrderPressureInfo", cardView.bannerTextOne.getText().toString());
            }

            if (cardView.carrierView.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("dispatcherTagVO", "isShow", true);
                DataCollector.putNestedString("dispatcherTagVO", "name", cardView.carrierView.getText().toString());
                // isCanClick is taken from badgeIcon's visibility rather than from the carrier
                // view itself.
                DataCollector.putNestedBoolean("dispatcherTagVO", "isCanClick", cardView.badgeIcon.getVisibility() == View.VISIBLE);
            }

            if (cardView.countUpView.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("waitLogisticsTimer", "isShow", true);
                DataCollector.putNestedString("waitLogisticsTimer", "timeContent", cardView.countUpView.getText().toString());
            }

            // The group's visibility decides the entry, but the time text comes from bannerText,
            // under a fixed title literal.
            if (cardView.delayPushGroup.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("delayPushVO", "isShow", true);
                DataCollector.putNestedString("delayPushVO", "delayPushTitle", "预计耗时");
                DataCollector.putNestedString("delayPushVO", "timeContent", cardView.bannerText.getText().toString());
            }

            if (cardView.bannerIconOne.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("phoneIconVO", "isShow", true);
            }

            if (cardView.locationIcon.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("dispatcherLocationButton", "isShow", true);
            }

            if (cardView.cardView.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("evaluateDispatcherButtonVO", "isShow", true);
            }

            if (cardView.dispatcherMobileText.getVisibility() == View.VISIBLE) {
                DataCollector.putString("haikuiPhoneShow", cardView.dispatcherMobileText.getText().toString());
            }

            // Either text being visible is enough, and then both texts are written, including the
            // one whose view may be hidden.
            if (cardView.acceptDurationText.getVisibility() == View.VISIBLE
                    || cardView.acceptPressureText.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("acceptOrderPressureVO", "isShow", true);
                DataCollector.putNestedString("acceptOrderPressureVO", "mAcceptOrderDurationDesc", cardView.acceptDurationText.getText().toString());
                DataCollector.putNestedString("acceptOrderPressureVO", "mAcceptOrderPressureDesc", cardView.acceptPressureText.getText().toString());
            }

            if (cardView.buttonText.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("dispatcherEstimateArriveInfoVO", "isShow", true);
                DataCollector.putNestedString("dispatcherEstimateArriveInfoVO", "estimateArriveDesc", cardView.buttonText.getText().toString());
            }


            if (cardView.rightsLayout.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedString("logisticsRightVO", "rightsContent", cardView.rightsText.getText().toString());
            }

            // deliveryFeeVO.isShow is set by either the tip text here or the real fee text below,
            // since both blocks write into the same nested object.
            if (cardView.tipFeeAddedText.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("deliveryFeeVO", "isShow", true);
                DataCollector.putNestedString("deliveryFeeVO", "tipAmountText", cardView.tipFeeAddedText.getText().toString());
            }


            if (cardView.realFeeText.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("deliveryFeeVO", "isShow", true);
                DataCollector.putNestedString("deliveryFeeVO", "shippingFeeText", cardView.realFeeText.getText().toString());
                DataCollector.putNestedString("deliveryFeeVO", "payAmountText", cardView.realFeeText.getText().toString());
            }

            if (cardView.courierNameText.getVisibility() == View.VISIBLE) {
                // courierNameText, thirdPlatformText and courierPhoneText all set the same
                // isShow flag, so any one of them being visible makes it true.
                DataCollector.putDeepBoolean("selfLogisticsVO", "thirdLogisticsVO", "isShow", true);
                DataCollector.putDeepString("selfLogisticsVO", "thirdLogisticsVO", "dispatcherName", cardView.courierNameText.getText().toString());
            }

            if (cardView.thirdPlatformText.getVisibility() == View.VISIBLE) {
                DataCollector.putDeepBoolean("selfLogisticsVO", "thirdLogisticsVO", "isShow", true);
                DataCollector.putDeepString("selfLogisticsVO", "thirdLogisticsVO", "logisticsPlatformName", cardView.thirdPlatformText.getText().toString());
            }

            if (cardView.courierPhoneText.getVisibility() == View.VISIBLE) {
                DataCollector.putDeepBoolean("selfLogisticsVO", "thirdLogisticsVO", "isShow", true);
                DataCollector.putDeepString("selfLogisticsVO", "thirdLogisticsVO", "dispatcherPhoneShow", cardView.courierPhoneText.getText().toString());
            }

            if (cardView.abnormalDescText.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("logisticsAbnormalVO", "isShow", true);
                DataCollector.putNestedString("logisticsAbnormalVO", "logisticsAbnormalDesc", cardView.abnormalDescText.getText().toString());
            }

            // Runs after the abnormalDescText block and writes the same logisticsAbnormalDesc key,
            // here as the countdown text followed directly by the tips text with no separator,
            // e.g. "05:00" and "left" give "05:00left".
            if (cardView.abnormalLayout.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("logisticsAbnormalVO", "isShow", true);
                DataCollector.putNestedString("logisticsAbnormalVO", "logisticsAbnormalDesc", cardView.countDownView.getText().toString() +
                        cardView.countDownTips.getText().toString());
                // The two inner buttons get isShow from their own visibility and always have their
                // content written, even when hidden.
                DataCollector.putDeepBoolean("logisticsAbnormalVO", "cancelButtonVO", "isShow", cardView.cancelDeliveryBtn.getVisibility() == View.VISIBLE);
                DataCollector.putDeepString("logisticsAbnormalVO", "cancelButtonVO", "content", cardView.cancelDeliveryBtn.getText().toString());
                DataCollector.putDeepBoolean("logisticsAbnormalVO", "confirmButtonVO", "isShow", cardView.closeText.getVisibility() == View.VISIBLE);
                DataCollector.putDeepString("logisticsAbnormalVO", "confirmButtonVO", "content", cardView.closeText.getText().toString());

            }

            if (cardView.cancelDispatchButton.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("cancelDeliveryButtonVO", "isShow", true);
                DataCollector.putNestedString("cancelDeliveryButtonVO", "content", cardView.cancelDispatchButton.getText().toString());
            }

            if (cardView.redeliverButton.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("sendDeliveryButtonVO", "isShow", true);
                DataCollector.putNestedString("sendDeliveryButtonVO", "content", cardView.redeliverButton.getText().toString());
            }

            if (cardView.delayDispatchButton.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("sendSelfDeliveryButtonVO", "isShow", true);
                DataCollector.putNestedString("sendSelfDeliveryButtonVO", "content", cardView.delayDispatchButton.getText().toString());
            }

            // Writes the same sendSelfDeliveryButtonVO keys as the delayDispatchButton block just
            // above, in that order, so both views feed one entry.
            if (cardView.actionHintText.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("sendSelfDeliveryButtonVO", "isShow", true);
                DataCollector.putNestedString("sendSelfDeliveryButtonVO", "content", cardView.actionHintText.getText().toString());
            }


            if (cardView.confirmSendButton.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("selfDeliveryArrivedButtonVO", "isShow", true);
                DataCollector.putNestedString("selfDeliveryArrivedButtonVO", "content", cardView.confirmSendButton.getText().toString());
            }

            if (cardView.thirdLogisticsButton.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("uploadSelfDeliveryButtonVO", "isShow", true);
                DataCollector.putNestedString("uploadSelfDeliveryButtonVO", "content", cardView.thirdLogisticsButton.getText().toString());
            }

            if (cardView.changeLogisticsButton.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("changeToSelfDeliveryButtonVO", "isShow", true);
                // changeLogisticsButton is only known as a View here; its text is recorded only
                // when it is a TextView, while isShow is set either way.
                if (cardView.changeLogisticsButton instanceof TextView) {
                    DataCollector.putNestedString("changeToSelfDeliveryButtonVO", "content", ((TextView) cardView.changeLogisticsButton).getText().toString());
                }
            }

            if (cardView.addFeeButton.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("addFeeButtonVO", "isShow", true);
                DataCollector.putNestedString("addFeeButtonVO", "content", cardView.addFeeButton.getText().toString());
            }

            if (cardView.grabGoodsButton.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("urgeFetchFoodButtonVO", "isShow", true);
                DataCollector.putNestedString("urgeFetchFoodButtonVO", "content", cardView.grabGoodsButton.getText().toString());
                // canClick reflects whether any click listener is attached, not isEnabled.
                DataCollector.putNestedBoolean("urgeFetchFoodButtonVO", "canClick", cardView.grabGoodsButton.hasOnClickListeners());
            }

            if (cardView.complainButton.getVisibility() == View.VISIBLE) {
                DataCollector.putNestedBoolean("reportExceptionButtonVo", "isShow", true);
                DataCollector.putNestedString("reportExceptionButtonVo", "content", cardView.complainButton.getText().toString());
            }

            // Both qingyun buttons are filled from the single logisticsMore view.
            if (cardView.logisticsMore.getVisibility() == View.VISIBLE) {
                DataCollector.putDeepBoolean("qingyunLogisticsVO", "sendQingyunButton", "isShow", true);
                DataCollector.putDeepString("qingyunLogisticsVO", "sendQingyunButton", "content", cardView.logisticsMore.getText().toString());

                DataCollector.putDeepBoolean("qingyunLogisticsVO", "qingyunDetailButton", "isShow", cardView.logisticsMore.getVisibility() == View.VISIBLE);
                DataCollector.putDeepString("qingyunLogisticsVO", "qingyunDetailButton", "content", cardView.logisticsMore.getText().toString());
            }
            // Sent only after every visible widget has been written; the early return for a hidden
            // card calls the same report with only showType and isShow set.
            DataCollector.reportOrderPoi(viewId, order.wm_poi_id);
        } catch (Exception e) {
            // The tag differs from this class's name; the logged message can be null for
            // exceptions created without one.
            AppLogger.logError("LogisticsNewCardItem", e.getMessage());
        }
    }
}
