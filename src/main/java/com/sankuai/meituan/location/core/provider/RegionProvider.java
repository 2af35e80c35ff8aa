/*
 * Process-wide singleton that forwards compass readings to native code. Its listener serializes
 * each non-null CompassInfo to JSON with the shared Gson instance and passes the string to the
 * static nativeOnCompassChange. The compass is a Compass created together with the instance.
 * registerListener attaches the listener to it, and unregisterListener detaches it.
 */
package com.sankuai.meituan.location.core.provider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.utils.GsonUtil;
import com.sankuai.meituan.location.core.utils.NativeChecker;

public class RegionProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final AbstractCompass abstractCompass = new Compass();
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    public static volatile RegionProvider sInstance = null;
    public final AbstractCompass.CompassInfoListener listener = new AbstractCompass.CompassInfoListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // com.sankuai.meituan.location.core.provider.AbstractCompass.CompassInfoListener
        public void onCompassInfoChanged(AbstractCompass.CompassInfo compassInfo) {
            Object[] objArr = {compassInfo};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "47cb5e3912db39d62ae987215b55a1c8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "47cb5e3912db39d62ae987215b55a1c8");
                return;
            }
            // Runs on every reading; a failed check drops the reading before any JSON conversion.
            if (!NativeChecker.check("RegionProvider#onCompassInfoChanged")) {
                return;
            }
            if (compassInfo != null) {
                // Each non-null reading becomes one JSON string and one native call; a null
                // reading produces no call.
                nativeOnCompassChange(GsonUtil.getGson().toJson(compassInfo));
            }
        }
    };

    private static native void nativeOnCompassChange(String str);

    static {
        Paladin.record(129636016211465412L);
        sInstance = null;
    }

    public static RegionProvider getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RegionProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a5f575890ac632e448ae0edce81a3ac4", 4611686018427387904L)) {
            return (RegionProvider) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a5f575890ac632e448ae0edce81a3ac4");
        }
        // The unlocked check avoids taking the lock once the instance exists. The second check,
        // inside the lock, stops two threads that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (RegionProvider.class) {
                if (sInstance == null) {
                    sInstance = new RegionProvider();
                }
            }
        }
        return sInstance;
    }

    private void registerListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RegionProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bb1c9632a81d5e52f47052ac2973691f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bb1c9632a81d5e52f47052ac2973691f");
        } else if (this.abstractCompass != null && this.listener != null) {
            this.abstractCompass.registerListener(this.listener);
        }
    }

    private void unregisterListener() {
        if (this.abstractCompass != null) {
            // Called without naming a listener, so which listener is removed is up to the compass
            // implementation.
            this.abstractCompass.unregisterListener();
        }
    }
}
