/*
 * Callback that receives JS runtime infos from a provider and keeps those whose tid is in the
 * target set for one business type. The matches go into the result map under that business type,
 * and the same map object is then attached to the thermal info. A null or empty report leaves both
 * untouched.
 */
package com.sankuai.battery.core;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.JSRuntimeInfo;
import com.meituan.metrics.JSRuntimeInfoProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.battery.event.ThermalStatusEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BatteryExceptionMonitorInstance$6 implements JSRuntimeInfoProvider.RuntimeInfoCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int val$businessType;
    public final BatteryExceptionMonitorInstance outer;
    /**
     * Keyed by business type; this callback writes only its own key, replacing any earlier list
     * stored there.
     */
    public final Map val$resultMap;
    public final Set val$targetTids;
    public final ThermalStatusEvent.ThermalInfo val$thermalWrapInfo;

    public BatteryExceptionMonitorInstance$6(BatteryExceptionMonitorInstance batteryExceptionMonitorInstance, Set set, Map map, int i, ThermalStatusEvent.ThermalInfo thermalInfo) {
        this.outer = batteryExceptionMonitorInstance;
        this.val$targetTids = set;
        this.val$resultMap = map;
        this.val$businessType = i;
        this.val$thermalWrapInfo = thermalInfo;
    }

    @Override
    public final void onInfoReceived(List<JSRuntimeInfo> allInfos) {
        if (allInfos != null && !allInfos.isEmpty()) {
            List<JSRuntimeInfo> matchedJsRuntimeInfos = new ArrayList();
            Iterator it = allInfos.iterator();
            while (it.hasNext()) {
                JSRuntimeInfo info = (JSRuntimeInfo) it.next();
                // Null entries and infos whose tid is outside the target set are dropped, so a
                // report with no match still stores an empty list.
                if (info != null && this.val$targetTids.contains(info.getTid())) {
                    matchedJsRuntimeInfos.add(info);
                }
            }
            this.val$resultMap.put(Integer.valueOf(this.val$businessType), matchedJsRuntimeInfos);
            XLog.d("BatteryExceptionMonitorInstance", "setJSRunTimeInfoInternal onDataReady 业务:", Integer.valueOf(this.val$businessType), "，获取到的jsRuntimeInfos为:", matchedJsRuntimeInfos);
            this.val$thermalWrapInfo.jsRuntimeInfos = this.val$resultMap;
        }
    }
}
