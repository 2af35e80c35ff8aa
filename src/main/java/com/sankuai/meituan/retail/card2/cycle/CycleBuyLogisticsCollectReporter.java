/*
 * Records how a cycle-buy order's logistics card was displayed into DataCollector, but only while
 * the collector gray switch is on. A LogisticsReportTask holds the card weakly and, when run,
 * passes the order, the show flag and the card to the singleton's private reportLogistics. That
 * method writes showType 2 and isShow, reads the status text and send-button fields from the
 * card's views only when the card is shown, and finally stores the order's wm_poi_id under its
 * view_id.
 */
package com.sankuai.meituan.retail.card2.cycle;

import android.view.View;

import com.sankuai.meituan.retail.card2.collect.CollectorGrayManager;
import com.sankuai.meituan.retail.card2.collect.DataCollector;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;

import java.lang.ref.WeakReference;

public final class CycleBuyLogisticsCollectReporter {

    /** 单例持有者模式，处理多线程并发 */
    private static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first used, which is the first getInstance call; JVM
         * class initialization makes this lazy and thread-safe without locking.
         */
        public static final CycleBuyLogisticsCollectReporter INSTANCE = new CycleBuyLogisticsCollectReporter();

        public static CycleBuyLogisticsCollectReporter getInstance() {
            return INSTANCE;
        }
    }

    public static CycleBuyLogisticsCollectReporter getInstance() {
        return CycleBuyLogisticsCollectReporter.SingletonHolder.getInstance();
    }

    private CycleBuyLogisticsCollectReporter() {

    }

    /**
     * Returns without writing anything while gray is off; an exception from any write is logged
     * with its message and not rethrown to the task.
     */
    private void reportLogistics(Order order, boolean isShow, CycleLogisticsCard cycleLogisticsCard) {
        if (!CollectorGrayManager.getInstance().gray) {
            AppLogger.logInfo("CollectorGrayManager", "isGray is false");
            return;
        }

        try {
            String viewId = String.valueOf(order.view_id);
            DataCollector.putObject("showType", 2);
            DataCollector.putBoolean("isShow", isShow);
            // 是否展示物流卡片
            if (!isShow) {
                // For a hidden card only showType, isShow and this view_id entry are written, and
                // the card's views are never read.
                DataCollector.putString(viewId, String.valueOf(order.wm_poi_id));
                return;
            }

            //填充物流状态信息
            if (cycleLogisticsCard.tvLogisticsStatus.getVisibility() == View.VISIBLE) {
                // Status text is recorded only while its view is visible, so a hidden status
                // leaves the key unset.
                DataCollector.putString("logisticsStatusDesc", cycleLogisticsCard.tvLogisticsStatus.getText().toString());
            }

            if (cycleLogisticsCard.btnSend.getVisibility() == View.VISIBLE) {
                // The three nested sendDeliveryBtnVO fields are added only when the button is
                // visible; isCanClick is written as true whenever that holds.
                DataCollector.putNestedBoolean("sendDeliveryBtnVO", "isShow", true);
                DataCollector.putNestedString("sendDeliveryBtnVO", "name", cycleLogisticsCard.btnSend.getText().toString());
                DataCollector.putNestedBoolean("sendDeliveryBtnVO", "isCanClick", true);
            }

            // The view_id to poi id entry is written last on the shown path as well as on the
            // hidden one.
            DataCollector.putString(viewId, String.valueOf(order.wm_poi_id));
        } catch (Exception e) {
            AppLogger.logError("CycleBuyLogisticsCardItem", e.getMessage());
        }
    }

    public static final class LogisticsReportTask implements Runnable {
        /**
         * A weak reference lets a queued task avoid keeping the card alive; if the card is
         * collected first, nothing is reported.
         */
        public WeakReference<CycleLogisticsCard> viewRef;
        public boolean isShow;
        public Order order;

        public LogisticsReportTask(CycleLogisticsCard card, Order order, boolean isShow) {
            viewRef = new WeakReference<>(card);
            this.isShow = isShow;
            this.order = order;
        }

        @Override
        public final void run() {
            CycleLogisticsCard cycleLogisticsCard = viewRef.get();
            if (cycleLogisticsCard == null) {
                // The card was garbage collected before the task ran, so the report is skipped.
                return;
            }

            getInstance().reportLogistics(order, isShow, cycleLogisticsCard);
        }
    }
}
