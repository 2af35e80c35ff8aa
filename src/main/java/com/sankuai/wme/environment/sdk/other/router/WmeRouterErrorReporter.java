/*
 * Sends each throwable received in a(Throwable) to the superclass, Sniffer, AppLogger and
 * MonitorManager2. The Sniffer step goes through snifferSmell. In the web process, snifferSmell
 * hands its arguments to a RemoteCall instead of calling Sniffer there.
 */
package com.sankuai.wme.environment.sdk.other.router;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.components.f;
import com.sankuai.wm.webview.multipro.core.MethodName;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

public class WmeRouterErrorReporter extends f {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4323669414079079332L);
    }

    public static final String TAG = "WMRouter";

    @Override
    public final void a(Throwable e) {
        super.a(e);
        // Only a null e gives an empty message; a throwable without a message yields null here.
        final String msg = e != null ? e.getMessage() : "";
        final String description = AppLogger.describeThrowable(e);
        snifferSmell(msg, description);
        AppLogger.logExceptionTagged(TAG, e);
        MonitorManager2.getInstance().reportException(e, TAG);
    }

    @MethodName("snifferSmell")
    public static void snifferSmell(String msg, String description) {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = RemoteCall.create()
                    .setClass(WmeRouterErrorReporter.class);
            remoteCall.methodName = "snifferSmell";
            // The methodName string matches the @MethodName value on this method, and the
            // arguments are added in the same order as its parameters.
            remoteCall.addParams(msg, description)
                    .invokeSync("");
        } else {
            Sniffer.smell("business_basic_function",
                    "module_wm_router",
                    "TYPE_WM_ROUTER_FAIL",
                    msg,
                    description);
        }
    }
}
