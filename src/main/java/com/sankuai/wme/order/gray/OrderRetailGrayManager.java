/*
 * Answers whether orders take the retail new-flow path. The shared instance built in the static
 * block logs every query and always reports true, and its change notification only writes a log
 * line.
 */
package com.sankuai.wme.order.gray;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.AppLogger;

/**
 * 闪购新链路 灰度管理器
 *
 * 新形态已全量，灰度判断恒定返回 true
 */
public final class OrderRetailGrayManager {
    public static final String TAG = "OrderRetailStandardGrayManager";

    public static final OrderRetailGrayManager INSTANCE;

    static {
        Paladin.record(7847575321818501483L);
        INSTANCE = new OrderRetailGrayManager();
    }

    public static OrderRetailGrayManager getInstance() {
        return INSTANCE;
    }

    /**
     * 是否在闪购新链路下
     * @return 是否在闪购新链路下
     */
    public final boolean isOrderRetailInGray() {
        // Writes one info line per call, so frequent callers add a log entry for each check.
        AppLogger.logInfo(TAG, "闪购新链路 isOrderRetailInGray 因为新形态已全量，恒定返回 true");
        return true;
    }


    /**
     * 通知闪购灰度变化，当前为空实现
     */
    public void notifyRetailGrayChanged(){
        AppLogger.logInfo(TAG, "闪购新链路 notifyRetailGrayChanged 通知灰度变化，因为新形态已全量，这里直接空实现");
        return;
    }

    private boolean isRetailGrayOn() {
        return true;
    }
    private boolean isRetailGrayFallback() {
        return true;
    }

}
