/*
 * Builds a monitoring event from a session-load time, session count and channel id, and hands it
 * to a sampled reporter.
 */
package com.sankuai.xm.im.session;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.monitor.report.sample.FirstSampleStrategy;
import com.sankuai.xm.monitor.report.sample.SampleReport;
import com.sankuai.xm.monitor.report.sample.TimeSampleStrategy;

import java.util.HashMap;

public class SessionStatisticContext {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4356950426682937826L);
    }

    public static void reportGetAllSession(long time, int count, short chid) {
        // The arguments are boxed into one array so the patch check and dispatch below receive
        // them together, in the same order.
        Object[] objArr = {new Long(time), new Integer(count), new Short(chid)};
        ChangeQuickRedirect changeQuickRedirect = SessionStatisticContext.changeQuickRedirect;
        // Robust hot-patch hook: a loaded patch replaces this method's body
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f4b98a48473d89d5ed5c593361f45596", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f4b98a48473d89d5ed5c593361f45596");
            // Returning here skips the built-in report whenever a patch has handled the call.
            return;
        }
        // The keys time, count and chid become the report's fields.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("time", Long.valueOf(time));
        hashMap.put("count", Integer.valueOf(count));
        hashMap.put("chid", Short.valueOf(chid));
        // The same event name fills both name arguments, and sampling combines a first-sample
        // strategy with a time strategy given 60000L.
        SampleReport.logSampleReport("get_all_session", "get_all_session", hashMap, false, FirstSampleStrategy.obtain(), TimeSampleStrategy.obtain(60000L));
    }
}
