/*
 * Tracks whether the app is in the foreground or background and forwards each transition to native
 * code. A lazily created singleton from getInstance receives onAppForeground and onAppBackground.
 * Each updates the static volatile isBackground flag first and only then calls native code, so
 * isBackground() reflects the latest call even when NativeChecker refuses the native call. init
 * does nothing.
 */
package com.sankuai.meituan.location.core.lifecycle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.utils.NativeChecker;

public class LocateLifecycleControl {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(682061540733241587L);
    }

    public volatile static LocateLifecycleControl mLocateLifecycleControl;

    public volatile static boolean isBackground = false;

    public void init() {
    }

    public void onAppForeground() {
        isBackground = false;
        if (NativeChecker.check("LocateLifecycleControl::onAppForeground")) {
            nativeOnForeground();
        }
    }

    public void onAppBackground() {
        // Set before the native check, so Java readers see background state even when the native
        // layer cannot be reached.
        isBackground = true;
        if (NativeChecker.check("LocateLifecycleControl::onAppBackground")) {
            nativeOnBackground();
        }
    }

    private static native void nativeOnForeground();

    private static native void nativeOnBackground();

    public static LocateLifecycleControl getInstance() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1e7ddca75349519af15a08830f6d2487",
                4611686018427387904L)) {
            return (LocateLifecycleControl) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "1e7ddca75349519af15a08830f6d2487");
        }
        // The volatile field lets this unlocked first read see a fully built instance. The second
        // check inside the lock stops two threads that both saw null from each creating one.
        if (mLocateLifecycleControl == null) {
            synchronized (LocateLifecycleControl.class) {
                if (mLocateLifecycleControl == null) {
                    mLocateLifecycleControl = new LocateLifecycleControl();
                }
            }
        }
        return mLocateLifecycleControl;
    }

    public static boolean isBackground() {
        return isBackground;
    }
}
