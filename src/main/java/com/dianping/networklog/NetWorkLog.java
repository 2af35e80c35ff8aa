/*
 * Static forwarding methods kept for older callers, each delegating to Logan or DateUtil2 after
 * the same PatchProxy check the other classes use. The one-argument w passes a fixed priority, and
 * the four-argument w passes its priority, report id and target time through, with a fixed 1 and a
 * null array filled in. Both time methods read the same clock. send hands only startTime to
 * Logan.s, wrapped in a one-element array, with an empty second argument.
 */
package com.dianping.networklog;

import com.dianping.networklog.util.DateUtil2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Deprecated
public class NetWorkLog {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5734036981450310421L);
    }

    @Deprecated
    public static void w(String info) {
        Object[] args = {info};
        ChangeQuickRedirect changeQuickRedirect = NetWorkLog.changeQuickRedirect;
        // The methods are static, so null goes where instance methods pass this.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "40beb109f761322bd686dbcfb88db575",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "40beb109f761322bd686dbcfb88db575");
            return;
        }
        // Fixed priority of 4 for callers that give none.
        Logan.w(info, 4);
    }

    @Deprecated
    public static void w(String info, int priority, long reportInfoId,
                                final long targetTime) {
        Object[] args = {info, new Integer(priority), new Long(reportInfoId), new Long(targetTime)};
        ChangeQuickRedirect changeQuickRedirect = NetWorkLog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8628d6c49018ae1ab22d83b3d20c2d51",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8628d6c49018ae1ab22d83b3d20c2d51");
            return;
        }
        // The fixed 1 and the null array match the slots that LoganTransaction fills with 1 and a
        // marker array.
        Logan.w(info, priority, 1, null, reportInfoId, targetTime);
    }

    @Deprecated
    public static long generateTime() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NetWorkLog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f97d25908ffefebf557754b4ff266cd1",
                6917529027641081856L)) {
            // The dispatched result is cast to Long and unboxed to the primitive return type.
            return (Long) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "f97d25908ffefebf557754b4ff266cd1");
        }
        return DateUtil2.currentTime();
    }

    @Deprecated
    public static long generateLocalTime() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NetWorkLog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f8ebbcec5dfd00b0ad617ce371da519e",
                6917529027641081856L)) {
            return (Long) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "f8ebbcec5dfd00b0ad617ce371da519e");
        }
        // Same source as generateTime, so the two methods return the same clock reading.
        return DateUtil2.currentTime();
    }

    @Deprecated
    public static void send(String startTime, String endTime, String tags) {
        Object[] args = {startTime, endTime, tags};
        ChangeQuickRedirect changeQuickRedirect = NetWorkLog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c421e861c80da442e5689092b628eb6d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c421e861c80da442e5689092b628eb6d");
            return;
        }
        // Only startTime reaches Logan.s; endTime and tags are not passed on.
        Logan.s(new String[]{startTime}, "");
    }

}
