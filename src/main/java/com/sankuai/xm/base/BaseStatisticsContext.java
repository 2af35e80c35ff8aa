/*
 * Tracks the app state and when it last entered a non-zero state. notifyStateChange updates both
 * fields and then calls onAppStateChange, which does nothing here and can be overridden.
 */
package com.sankuai.xm.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseStatisticsContext {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8742007422667682283L);
    }

    public int appState;
    /**
     * Stays 0 while the state is 0; otherwise holds the wall-clock milliseconds of the latest
     * non-zero notification.
     */
    public long backTime;

    public int getAppState() {
        return appState;
    }

    public long getBackTime() {
        return backTime;
    }

    public void notifyStateChange(int state) {
        Object[] objArr = {new Integer(state)};
        ChangeQuickRedirect changeQuickRedirect = BaseStatisticsContext.changeQuickRedirect;
        // A matching patch takes over the call, and the fields are left untouched.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "93a2a3a7d0cb35db33de7737d44ad362", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "93a2a3a7d0cb35db33de7737d44ad362");
            return;
        }
        appState = state;
        if (state == 0) {
            backTime = 0;
        } else {
            backTime = System.currentTimeMillis();
        }
        // Runs after both fields are updated, so an override reads the new state and time.
        onAppStateChange(state);
    }

    public void onAppStateChange(int state) {
    }
}
