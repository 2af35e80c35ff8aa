/*
 * On each router error, calls the superclass handler, sends the message and a description of the
 * throwable to Sniffer, logs under the WMRouter tag, and reports to MonitorManager2. In the web
 * process, snifferSmell does not call Sniffer directly; it forwards the call synchronously through
 * a RemoteCall naming this class and method.
 */
package com.sankuai.meituan.shell.sdk.router;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.router.components.f;
import com.sankuai.wm.webview.multipro.core.MethodName;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

public class WmRouterErrorReporter extends f {

    public static final String TAG = "WMRouter";

    static {
        Paladin.record(-8732819148511999791L);
    }

    @Override
    public final void a(Throwable error) {
        super.a(error);
        // A null error yields an empty message string.
        snifferSmell(error != null ? error.getMessage() : "", AppLogger.describeThrowable(error));
        AppLogger.logExceptionTagged(TAG, error);
        MonitorManager2.getInstance().reportException(error, TAG);
    }

    // 在该进程中时通过跨进程调用转发到本方法执行
    @MethodName("snifferSmell")
    public static void snifferSmell(final String message, final String throwable) {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = RemoteCall.create().setClass(WmRouterErrorReporter.class);
            // methodName repeats the @MethodName value, so the remote call resolves to this same
            // method.
            remoteCall.methodName = "snifferSmell";
            remoteCall.addParams(
                    message, throwable).invokeSync("");
        } else {
            Sniffer.smell("business_basic_function", "module_wm_router", "TYPE_WM_ROUTER_FAIL",
                    message,
                    throwable);
        }
    }
}
