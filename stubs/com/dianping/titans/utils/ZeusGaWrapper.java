// Stand-in for com.dianping.titans.utils.ZeusGaWrapper: Titans web container's page-view/event report hook (not the original).
package com.dianping.titans.utils;

import android.content.Context;

public final class ZeusGaWrapper {
    private ZeusGaWrapper() {
    }

    /** Receives the container's request page-view reports and events. */
    public interface IZeusGaHelper {
        void pv(long timeElapsed, String uri, int status, int traffic, int reqType, int netError, int tcpErrNo, int httpErrNo);

        void ga(Context context, String category, String message, int taskId, String requestsId);
    }
}
