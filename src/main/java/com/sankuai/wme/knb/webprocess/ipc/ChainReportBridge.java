/*
 * Sends chain-monitor reports (start, event, exception, normal, complete) to ChainMonitorManager2
 * in the main process from whichever process calls. Each method checks
 * MultiProcessUtils.isWebProcess. In the web process it builds a RemoteCall aimed at this class,
 * names the method and sends the report object as the only parameter. Otherwise it calls
 * ChainMonitorManager2 directly. The @MethodName value on each method equals the methodName string
 * it sets, so a rename must change both.
 */
package com.sankuai.wme.knb.webprocess.ipc;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wm.webview.multipro.core.MethodName;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;

import java.io.Serializable;

public class ChainReportBridge {
    /**
     * Only reportException and reportNormal consult this patch field. The other four report
     * methods run their bodies unconditionally.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2965394972338638745L);
    }

    @MethodName("reportStart")
    public static void reportStart(@NonNull ChainStartReportInfo reportInfo) {
        // In the web process the report is not handled locally. It is sent across and invokeSync's
        // result is thrown away.
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getChainBridge();
            remoteCall.methodName = "reportStart";
            // The null is cast to Serializable to pick that invokeSync overload. The report object
            // must survive that IPC transfer.
            remoteCall.addParams(reportInfo).invokeSync((Serializable) null);
        } else {
            // Outside the web process this same method is the local path, so the forwarded call
            // lands on ChainMonitorManager2.
            ChainMonitorManager2.reportStart(reportInfo);
        }
    }

    @MethodName("reportEvent")
    public static void reportEvent(@NonNull ChainEventReportInfo eventReportInfo) {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getChainBridge();
            remoteCall.methodName = "reportEvent";
            remoteCall.addParams(eventReportInfo).invokeSync((Serializable) null);
        } else {
            ChainMonitorManager2.reportEvent(eventReportInfo);
        }
    }

    @MethodName("reportException")
    public static void reportException(@NonNull ChainCompleteReportInfo reportInfo) {
        // Patch check first: when dispatched, the report is neither forwarded nor recorded.
        if (PatchProxy.isSupport(new Object[]{reportInfo}, null, changeQuickRedirect, true, "19a466a336d0643edbe10d84cedf321c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reportInfo}, null, changeQuickRedirect, true, "19a466a336d0643edbe10d84cedf321c");
            return;
        }

        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getChainBridge();
            remoteCall.methodName = "reportException";
            remoteCall.addParams(reportInfo).invokeSync((Serializable) null);
        } else {
            ChainMonitorManager2.reportException(reportInfo);
        }
    }

    @MethodName("reportNormal")
    public static void reportNormal(@NonNull ChainCompleteReportInfo reportInfo) {
        if (PatchProxy.isSupport(new Object[]{reportInfo}, null, changeQuickRedirect, true, "df42391822284945924a11c0ed3fdc7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reportInfo}, null, changeQuickRedirect, true, "df42391822284945924a11c0ed3fdc7b");
            return;
        }

        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getChainBridge();
            remoteCall.methodName = "reportNormal";
            remoteCall.addParams(reportInfo).invokeSync((Serializable) null);
        } else {
            ChainMonitorManager2.reportNormal(reportInfo);
        }
    }

    @MethodName("reportCompleteException")
    public static void reportCompleteException(@NonNull ChainCompleteReportInfo reportInfo) {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getChainBridge();
            remoteCall.methodName = "reportCompleteException";
            remoteCall.addParams(reportInfo).invokeSync((Serializable) null);
        } else {
            ChainMonitorManager2.reportCompleteException(reportInfo);
        }
    }

    @MethodName("reportCompleteNormal")
    public static void reportCompleteNormal(@NonNull ChainCompleteReportInfo reportInfo) {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getChainBridge();
            remoteCall.methodName = "reportCompleteNormal";
            remoteCall.addParams(reportInfo).invokeSync((Serializable) null);
        } else {
            ChainMonitorManager2.reportCompleteNormal(reportInfo);
        }
    }

    /**
     * Builds a new RemoteCall for every report, so a methodName or params set by one call never
     * carry into the next.
     */
    private static RemoteCall getChainBridge() {
        return RemoteCall.create().setClass(ChainReportBridge.class);
    }
}
