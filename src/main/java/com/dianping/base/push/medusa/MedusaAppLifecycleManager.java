/*
 * Keeps one process-wide list of app lifecycle listeners and relays foreground and background
 * events to them. Callers get the shared instance from getInstance, then register or unregister
 * callbacks. Whoever detects the app's state calls onForeground or onBackground, and each
 * registered callback is then invoked in registration order. Most methods first ask PatchProxy
 * whether a hot patch replaces them.
 */
package com.dianping.base.push.medusa;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MedusaAppLifecycleManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copy-on-write, so a callback that registers or unregisters during dispatch does not break
     * the loop; that dispatch still uses the old list. Duplicates are allowed, so a callback added
     * twice runs twice.
     */
    public final List<AppLifecycleCallbacks> callbacks = new CopyOnWriteArrayList<>();

    static {
        Paladin.record(1266233137278329369L);
    }

    public static MedusaAppLifecycleManager sInstance;

    public MedusaAppLifecycleManager() {
    }

    public static MedusaAppLifecycleManager getInstance() {

        Object[] args = new Object[0];
        // If a hot patch covers this method, its result is returned instead of the code below.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "12d42c548866a2c107b9829a2b555e4d",
                4611686018427387904L)) {
            return (MedusaAppLifecycleManager) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "12d42c548866a2c107b9829a2b555e4d");
        }

        // Double-checked locking: the unlocked check avoids synchronizing once the instance
        // exists, and the locked check stops two threads from both creating one.
        if (sInstance == null) {
            synchronized (MedusaAppLifecycleManager.class) {
                if (sInstance == null) {
                    sInstance = new MedusaAppLifecycleManager();
                }
            }
        }
        return sInstance;
    }

    public void register(AppLifecycleCallbacks callback) {

        Object[] args = {callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
                "d0234a06f477ca4517e8afaa4cc447d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "d0234a06f477ca4517e8afaa4cc447d0");
            return;
        }

        // Nulls are dropped here, so the dispatch loops never meet a null element.
        if (callback == null) {
            return;
        }
        callbacks.add(callback);
    }

    public void unregister(AppLifecycleCallbacks callback) {

        Object[] args = {callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
                "3cb01cf9041f37c9466d6e7a5827a7d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "3cb01cf9041f37c9466d6e7a5827a7d6");
            return;
        }

        // Removes only the first matching entry; unknown or null callbacks are ignored.
        callbacks.remove(callback);
    }

    public void onForeground() {
        for (AppLifecycleCallbacks callback : callbacks) {
            callback.onForeground();
        }
    }

    public void onBackground() {
        for (AppLifecycleCallbacks callback : callbacks) {
            callback.onBackground();
        }
    }

}
