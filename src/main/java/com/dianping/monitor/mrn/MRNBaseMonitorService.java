/*
 * Base for monitor services in the MRN container: it passes construction straight to
 * BaseMonitorService and fixes containerType at 2, final so subclasses cannot change it.
 */
package com.dianping.monitor.mrn;

import android.content.Context;

import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class MRNBaseMonitorService extends BaseMonitorService {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MRNBaseMonitorService(Context context, int monitorType) {
        super(context, monitorType);
    }

    public MRNBaseMonitorService(Context context, int monitorType, String name) {
        super(context, monitorType, name);
    }

    @Override
    public final int containerType() {
        // MRN 容器类型
        return 2;
    }
}
