/*
 * Picks the address an Android emulator uses to reach the host machine's loopback by inspecting
 * the build fingerprint. Each method first asks the Robust patch proxy whether a replacement is
 * registered and, if so, returns that result; otherwise the local logic runs. The class is marked
 * deprecated.
 */
package com.dianping.picassocontroller.debug;

import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Deprecated
public class DebugDeviceHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3262739685497295329L);
    }

    public static final String LIVE_LOAD_STRING =
            "picasso_playground";
    public static final String PREFERENCE_NAME = "com.dianping.picasso_DEBUG";
    public static final String PREFERENCE_DOMAIN_KEY = "debug_domain";
    public static final String PREFERENCE_TOKEN_KEY = "debug_token";
    public static final String EMULATOR_LOCALHOST = "10.0.2.2";
    public static final String GENYMOTION_LOCALHOST = "10.0.3.2";

    private static boolean isRunningOnGenymotion() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DebugDeviceHelper.changeQuickRedirect;
        // When a patch applies, its result replaces the fingerprint check below.
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "67bc7f20b2ec064d36ddeb683038ce77", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "67bc7f20b2ec064d36ddeb683038ce77")).booleanValue();
        }
        // A fingerprint containing "vbox" is taken as Genymotion, which runs on VirtualBox.
        return Build.FINGERPRINT.contains("vbox");
    }

    private static boolean isRunningOnStockEmulator() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DebugDeviceHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "bd7c7719b109d44d47dd05e1ea792ba9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "bd7c7719b109d44d47dd05e1ea792ba9")).booleanValue();
        }
        return Build.FINGERPRINT.contains("generic");
    }

    public static String getEmulatorLocalhost() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DebugDeviceHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "14ad472ab2778801181fd310affda5dc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "14ad472ab2778801181fd310affda5dc");
        }
        // Genymotion is tested first, so a fingerprint containing both "vbox" and "generic" yields
        // 10.0.3.2. A real device matching neither returns null, which callers must handle.
        if (isRunningOnGenymotion()) {
            return GENYMOTION_LOCALHOST;
        } else if (isRunningOnStockEmulator()) {
            return EMULATOR_LOCALHOST;
        }
        return null;
    }
}
