/*
 * Holds debug statistics for one connection (score, request counts, average ack time, rate and
 * RTT) next to its ip, connection id and city, all as public mutable fields; update refreshes the
 * statistics in place from another instance.
 */
package com.dianping.nvnetwork.debug;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NVDebugSharkConnInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7099615455321127048L);
    }

    public double score;
    public int requestCount;
    public int averageAckTime;
    public int averageRate;
    public int averageRtt;
    public int allReqCount;
    public String ip;
    public String connId;
    public String city;

    // Copies the statistics from another info; ip, connId and city stay unchanged
    public void update(NVDebugSharkConnInfo info) {
        ChangeQuickRedirect changeQuickRedirect = NVDebugSharkConnInfo.changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the call goes to that patch and the
        // field copy below is skipped.
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "52864c975496fe0f9e2143fa15fd4c32", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "52864c975496fe0f9e2143fa15fd4c32");
            return;
        }
        // The argument must be non-null; a null info throws NullPointerException here.
        this.requestCount = info.requestCount;
        this.averageAckTime = info.averageAckTime;
        this.averageRate = info.averageRate;
        this.averageRtt = info.averageRtt;
        this.score = info.score;
        this.allReqCount = info.allReqCount;
    }
}
