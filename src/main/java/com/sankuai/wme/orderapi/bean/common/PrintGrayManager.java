/*
 * Decides whether the print feature is on for the current store by combining a store check, a
 * remote gray flag and an in-memory degrade switch. The instance is created lazily with
 * double-checked locking on the volatile field.
 */
package com.sankuai.wme.orderapi.bean.common;

import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.utils.AppLogger;

public class PrintGrayManager {

    public static final String TAG = "NewPrintGrayManager";

    public static volatile PrintGrayManager instance;

    public static PrintGrayManager getInstance() {
        if (instance == null) {
            synchronized (PrintGrayManager.class) {
                if (instance == null) {
                    instance = new PrintGrayManager();
                }
            }
        }
        return instance;
    }

    public boolean notDegraded = true;

    public boolean isPrintEnabled() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return false;
        }
        // Both a missing store and a retail store turn printing off before the gray flag is
        // consulted.
        if (poiInfo.isRetail()) {
            return false;
        }
        return isCommonGrayOn() && notDegraded;
    }

    private static boolean isCommonGrayOn() {
        return CommonGrayManager.isGray("772cda7b-9379-4c4d-95e3-1b44e6a81967");
    }

    /**
     * Only records the new value and logs the change; nothing is broadcast, so callers see it on
     * their next isPrintEnabled call.
     */
    public final void setNotDegraded(boolean notDegraded){
        if (this.notDegraded == notDegraded) {
            return;
        }
        AppLogger.logInfo(TAG, "setNotDegraded:" + notDegraded);
        this.notDegraded = notDegraded;
    }


}
