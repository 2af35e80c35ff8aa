/*
 * Receives the automatic location updates that AutoLocate.startLocate requests, logging each one,
 * and carries the trigger type and decision id it was built with. needFastLocate asks native code
 * through AutoLocate.nativeNeedFastLocate, passing this listener's trigger type, but only after
 * NativeChecker passes.
 */
package com.sankuai.meituan.location.core.autolocate;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.api.MTLocation;
import com.sankuai.meituan.location.api.MTLocationListener;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.utils.NativeChecker;

public final class AutoLocateMTLocationListener implements MTLocationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays -1 when the no-argument constructor is used.
     */
    public int triggerType = -1;
    /**
     * Stays an empty string when the no-argument constructor is used; AutoLocate passes its scene
     * here.
     */
    public String decisionId = "";

    static {
        Paladin.record(2157676730450201635L);
    }

    public AutoLocateMTLocationListener() {

    }

    public AutoLocateMTLocationListener(int triggerType, String decisionId) {
        this.triggerType = triggerType;
        this.decisionId = decisionId;
    }

    /**
     * 由 native 层根据触发类型决定是否需要快速定位
     */
    public final boolean needFastLocate() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AutoLocateMTLocationListener.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3530a50e15ded49f41aa440f2b65c0a7",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "3530a50e15ded49f41aa440f2b65c0a7");
        }
        // A failed check returns false without calling native code, so fast locating is off by
        // default.
        if (!NativeChecker.check("AutoLocateMTLocationListener#needFastLocate")) {
            return false;
        }
        return AutoLocate.nativeNeedFastLocate(this.triggerType);
    }

    public final String getDecisionId() {
        return decisionId;
    }

    @Override
    public final void onMTLocationChanged(MTLocation mtLocation) {
        // Every update is only logged; no state in this listener changes.
        LocateLog.log(Log.INFO, "定位自刷新结果回调：" + mtLocation.toString(), true);
    }
}
