/*
 * Forwards app events to WifiReportManager, but throttles the appBackground event to one report
 * per interval, with the interval length in hours taken from OrderApiConfig. The time of the last
 * background report is kept in shared preferences under a fixed key, so the limit holds across app
 * restarts. Any other event is reported every time.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.statistics;

import com.meituan.banma.dp.wifi.WifiReportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.statistics.IWifiReport;
import com.sankuai.wme.base.util.TimeUtil;
import com.sankuai.wme.orderapi.OrderApiConfig;
import com.sankuai.wme.sp.SharedPrefsManager;

import pnf.this_.object.does.not.Exist;

public class WifiReportAdapterManager implements IWifiReport {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String reportWifiInfoKey = "key_report_wifi_info";
    /**
     * A double so that elapsed time divides into fractional hours; for example, 5,400,000 ms gives
     * 1.5.
     */
    private static final double msPerHour = 3600 * 1000;

    public WifiReportAdapterManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0b76089ac5775a1e5b8921be6683035", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0b76089ac5775a1e5b8921be6683035", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void recordEvent(String event) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "5868e90926a4ec428102f26ce9a0fdf9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "5868e90926a4ec428102f26ce9a0fdf9", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // When the app goes to background, report at most once per configured interval (in hours)
        if ("appBackground".equals(event)) {
            final long timePerHour = OrderApiConfig.getInstance().getWifiReportIntervalHours();
            // The default of 0 makes the elapsed time very large, so the first background event
            // after install normally reports.
            long t = SharedPrefsManager.getInstance().getLong(reportWifiInfoKey, 0L);
            double hour = (TimeUtil.currentTimeMillis() - t) / msPerHour;
            // With a 2-hour interval, a background event 1.5 hours after the last report returns
            // here without reporting.
            if (hour < timePerHour) {
                return;
            }
            // The timestamp is stored before report is called, so a report that fails or throws
            // still starts a new interval.
            SharedPrefsManager.getInstance().putLong(reportWifiInfoKey, TimeUtil.currentTimeMillis());
        }
        WifiReportManager.getInstance().report(event);
    }
}
