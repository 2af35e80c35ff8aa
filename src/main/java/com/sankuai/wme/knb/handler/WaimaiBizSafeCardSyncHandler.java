/*
 * Lets the web page trigger a safe card check: it looks up ISafeCard services under
 * module_safe_card and calls verify on the first one. The page never gets a reply, whether a
 * service is found, missing or throws. Exceptions are only logged.
 */
package com.sankuai.wme.knb.handler;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.wme.adapter.ISafeCard;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

public class WaimaiBizSafeCardSyncHandler extends TakeoutBaseJsHandler {

    public static final String TAG = "WaimaiBizSafeCardSyncHandler";

    @Override
    public void exec() {
        AppLogger.logInfo(TAG, "updateSafeCardConfiguration");
        try {
            PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.updateSafeCardConfiguration");
            List<ISafeCard> services = ServiceLoader.getServices(ISafeCard.class, "module_safe_card");
            // With no registered service the call does nothing, and nothing is logged beyond the
            // entry line.
            if (!CollectionUtil.isEmpty(services)) {
                ISafeCard safeCard = services.get(0);
                safeCard.verify();
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1632334698603193545L);
    }
}
