/*
 * Reports an exception to the monitoring SDK as one event named exception whose parameters are the
 * given name, function and message. report is static, so callers need no instance, and like the
 * constructor it hands the call to PatchProxy.accessDispatch instead when isSupport reports a
 * replacement.
 */
package com.sankuai.xm.monitor.elephant;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.monitor.MonitorSDKUtils;

import java.util.HashMap;
import java.util.Map;

public class ExceptionStatisticsContext {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ExceptionStatisticsContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b1581050c8d597db4956b3857eaa313", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b1581050c8d597db4956b3857eaa313", new Class[0], Void.TYPE);
        }
    }

    public static void report(String name, String func, String msg) {
        if (PatchProxy.isSupport(new Object[]{name, func, msg}, null, changeQuickRedirect, true, "5e07c112b5fa95896ad719a3b44c069a", 6917529027641081856L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, func, msg}, null, changeQuickRedirect, true, "5e07c112b5fa95896ad719a3b44c069a", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // A fresh map is built on each call; null arguments are stored as null values, which
        // HashMap permits.
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("func", func);
        params.put("msg", msg);
        MonitorSDKUtils.logEvent("exception", params);
    }
}
