/*
 * Abstract monitor service for the push module. Its two constructors pass the context, the module
 * id and an optional channel straight to BaseMonitorService. Subclasses must implement
 * pv4OnceADay, which takes a timestamp, version codes, several int flags and string fields.
 */
package com.dianping.base.push.pushservice.monitor;

import android.content.Context;

import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class PushBaseMonitorService extends BaseMonitorService {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PushBaseMonitorService(Context context, int moduleId) {
        super(context, moduleId);
    }

    public PushBaseMonitorService(Context context, int moduleId, String channel) {
        super(context, moduleId, channel);
    }

    public abstract void pv4OnceADay(long time, String adxSign, int appVersionCode, int apiVersionCode, int reachOnline, int reachConnected, int isAntiBrush, int versionCode, String addinfo, String testsign);
}
