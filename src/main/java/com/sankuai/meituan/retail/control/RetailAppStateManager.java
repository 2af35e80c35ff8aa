/*
 * Keeps the set of foreground listeners and passes each app foreground or background change on to
 * them. getInstance creates the single manager on its first call. initForegroundTracker is called
 * once at application create and builds a RetailAppForegroundTracker whose listener loops over the
 * shared listeners set. Listeners can be added before or after that init, because the set exists
 * from construction and is read at each event.
 */
package com.sankuai.meituan.retail.control;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * 管理 APP 前后台切换的监听者
 */
public final class RetailAppStateManager {
    public static final String TAG = "RetailAppStateManager";

    public static RetailAppStateManager instance = null;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A HashSet, so adding the same listener twice keeps one entry and it is notified once per
     * change; the order of notification is unspecified.
     */
    public final Set<RetailAppForegroundTracker.ForegroundListener> listeners = new HashSet<>();

    static {
        Paladin.record(-2676954162055972914L);
    }

    public static RetailAppStateManager getInstance() {
        // When PatchProxy.isSupport returns true, the result comes from accessDispatch and the
        // lazy creation below is skipped.
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "b7d34cd31c149e93048c2c12cfa01f91", 4611686018427387904L)) {
            return (RetailAppStateManager) PatchProxy.accessDispatch(new Object[]{}, null,
                        changeQuickRedirect, true, "b7d34cd31c149e93048c2c12cfa01f91");
        }

        if (instance == null) {
            instance = new RetailAppStateManager();
        }
        return instance;
    }

    /**
     * 初始化前后台切换监听，并分发给已注册的 listener
     */
    void initForegroundTracker() {
        AppLogger.logInfo(TAG, "init");

        // The tracker is held only through its observer registration with the process lifecycle.
        // Each call of this method adds another tracker, so calling it twice would deliver every
        // change twice.
        final RetailAppForegroundTracker tracker = new RetailAppForegroundTracker();
        tracker.listener = new RetailAppForegroundTracker.ForegroundListener() {
            @Override
            public void onForegroundChange(boolean foreground) {
                AppLogger.logInfo(TAG, "onForegroundChange");
                // If a listener calls addListener or removeListener from inside
                // onForegroundChange, it changes the set during this loop, and the HashSet
                // iterator throws ConcurrentModificationException.
                for (RetailAppForegroundTracker.ForegroundListener it : listeners) {
                    AppLogger.logInfo(TAG, "listener.onForegroundChange");
                    it.onForegroundChange(foreground);
                }
            }
        };
    }

    /**
     * 注册监听
     */
    public void addListener(RetailAppForegroundTracker.ForegroundListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "1728af37a4da6f95ad06b3986e5b98fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this,
                    changeQuickRedirect, false, "1728af37a4da6f95ad06b3986e5b98fb");
            return;
        }

        AppLogger.logInfo(TAG, "registerForegroundListener");
        listeners.add(listener);
    }

    /**
     * 反注册监听
     */
    public void removeListener(RetailAppForegroundTracker.ForegroundListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "a06e84956dada075a3219cdd4642a5f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this,
                    changeQuickRedirect, false, "a06e84956dada075a3219cdd4642a5f6");
            return;
        }
        AppLogger.logInfo(TAG, "unregisterForegroundListener");
        listeners.remove(listener);
    }
}
