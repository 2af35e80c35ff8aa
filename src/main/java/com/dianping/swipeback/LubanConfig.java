/*
 * Holds swipe-back gesture settings in one lazily created shared instance whose public fields
 * start at fixed thresholds and empty lists, and callers read or overwrite those fields directly.
 */
package com.dianping.swipeback;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LubanConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static LubanConfig mInstance;

    public boolean isSupportSwipeBack;
    public int xDelta;
    public int yDelta;
    public int xMaxDistance;
    public int xMinVelocity;
    public String[] closeSwipeBackSchemeBlackList;
    public String[] gestureScrollViews;

    static {
        Paladin.record(8627355952970450584L);
    }

    public LubanConfig() {
        isSupportSwipeBack = true;
        xDelta = 100;
        yDelta = 300;
        xMaxDistance = 80;
        xMinVelocity = 800;
        // The lists start as empty arrays, not null, so callers can loop over them without a null
        // check.
        closeSwipeBackSchemeBlackList = new String[0];
        gestureScrollViews = new String[0];
    }

    public static LubanConfig getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, its dispatched result is returned and the
        // local lazy creation below is skipped.
        if (PatchProxy.isSupport(objArr, null, redirect, true, "537f56af43d373317c6d807f6ddcb17f",
                4611686018427387904L)) {
            return (LubanConfig) PatchProxy.accessDispatch(objArr, null, redirect, true, "537f56af43d373317c6d807f6ddcb17f");
        }
        // Created on the first call and reused by every later call.
        if (mInstance == null) {
            mInstance = new LubanConfig();
        }
        return mInstance;
    }
}
