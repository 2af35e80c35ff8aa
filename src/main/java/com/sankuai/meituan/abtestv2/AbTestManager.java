/*
 * Process-wide A/B test manager created lazily by double-checked locking. getGroup resolves a test
 * key's group through the app Context from ContextHolder and the AppRuntime for that Context; the
 * manager also keeps its own Gson.
 */
package com.sankuai.meituan.abtestv2;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AbTestManager {
    static {
        Paladin.record(194696305527361407L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Gson gson = new Gson();

    public volatile static AbTestManager instance;

    public static AbTestManager getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "98b02f7f32441e7653a8bbe3db3a19e1", 4611686018427387904L )) {
            return (AbTestManager)PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "98b02f7f32441e7653a8bbe3db3a19e1");
        }
        // The unlocked check skips the lock once instance is set; the re-check under the class
        // lock keeps concurrent first callers to a single AbTestManager, and volatile publishes it
        // fully built.
        if (instance == null) {
            synchronized (AbTestManager.class) {
                if (instance == null) {
                    instance = new AbTestManager();
                }
            }
        }
        return instance;
    }

    private Gson getGson() {
        return gson;
    }

    /**
     * The strategy (group) the app's A/B test client holds for the test key; null while no
     * application context is known yet or the key has no strategy.
     */
    public String getGroup(String testKey) {
        Context context = ContextHolder.getContext();
        // AppRuntime.getInstance is called with the current Context on every lookup; nothing is
        // cached in this class.
        return context == null ? null : AppRuntime.getInstance(context).getValue(testKey);
    }
}
