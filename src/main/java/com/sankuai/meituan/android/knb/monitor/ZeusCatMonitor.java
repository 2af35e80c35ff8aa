/*
 * Adapts the ZeusGaWrapper helper interface to monitoring by forwarding each pv call to the shared
 * HttpApiMonitorService obtained once at construction. The ga callback does nothing.
 */
package com.sankuai.meituan.android.knb.monitor;

import android.content.Context;

import com.dianping.titans.utils.ZeusGaWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class ZeusCatMonitor implements ZeusGaWrapper.IZeusGaHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured once; if releaseInstance runs later, this object keeps the old service instead of
     * the new singleton.
     */
    private HttpApiMonitorService apiMonitorService;

    public ZeusCatMonitor(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "024c9da950a0a9803b1f22be193c6c27", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "024c9da950a0a9803b1f22be193c6c27", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Passes the application context so the singleton does not hold on to the caller's
            // context, and uses the default app id.
            this.apiMonitorService = HttpApiMonitorService.getInstance(context.getApplicationContext());
        }
    }

    @Override
    public final void pv(final long timeElapsed, final String uri, final int status, final int traffic, final int reqType, final int netError, final int tcpErrNo, final int httpErrNo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{timeElapsed, uri, status, traffic, reqType, netError, tcpErrNo, httpErrNo}, this, changeQuickRedirect, false, "459b0f13c8e57cdfe11f22c84a9ed58f", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{timeElapsed, uri, status, traffic, reqType, netError, tcpErrNo, httpErrNo}, this, changeQuickRedirect, false, "459b0f13c8e57cdfe11f22c84a9ed58f", new Class[]{Long.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.apiMonitorService != null) {
            this.apiMonitorService.pv(timeElapsed, uri, status, traffic, reqType, netError, tcpErrNo, httpErrNo);
        }
    }

    /**
     * A no-op, so ga events from the wrapper are dropped.
     */
    @Override
    public final void ga(final Context context, final String category, final String message, final int taskId, final String requestsId) {
    }
}
