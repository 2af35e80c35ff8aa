/*
 * Keeps two boolean switches in the default shared preferences and reads them back, with an
 * environment check on top. Each accessor first offers the call to PatchProxy through
 * changeQuickRedirect, and only uses the preferences when that check declines. The debug-loader
 * switch and isTestEnv both depend on the production flag from MSCEnvHelper.
 */
package com.meituan.msc.modules.update;

import android.content.SharedPreferences;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UpdateSettings {

    public static final String hostBetaEnableKey = "msc_host_beta_enable";

    public static final String ddLoaderDebugEnableKey = "msc_dd_loader_debug_enable";

    /**
     * Each accessor passes this to PatchProxy; when isSupport succeeds, the accessor returns the
     * dispatched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3843307541361973554L);
    }

    private static SharedPreferences getPreferences() {
        return MSCEnvHelper.getDefaultSharedPreferences();
    }

    public static void setHostBetaEnable(boolean enable) {
        // The flag is boxed as a Byte, 1 for true and 0 for false, so it fits the Object array
        // handed to PatchProxy.
        Object[] args = {new Byte(enable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "85fb52cf068704363526cd987cd812ac",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "85fb52cf068704363526cd987cd812ac");
            return;
        }
        // apply() makes the new value visible to later reads at once, but writes it to disk
        // asynchronously.
        getPreferences().edit().putBoolean(hostBetaEnableKey, enable).apply();
    }

    public static boolean isHostBetaEnable() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bd043b0f9ca4eafef12395bd2dea32a1",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "bd043b0f9ca4eafef12395bd2dea32a1");
        }
        // Returns false when the key has never been written.
        return getPreferences().getBoolean(hostBetaEnableKey, false);
    }

    private static void setDdLoaderDebugEnable(boolean enable) {
        Object[] args = {new Byte(enable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "81571c3a5c6a51fd3d62c395821a0ab7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "81571c3a5c6a51fd3d62c395821a0ab7");
            return;
        }
        getPreferences().edit().putBoolean(ddLoaderDebugEnableKey, enable).apply();
    }

    public static boolean isDdLoaderDebugEnable() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c7d21eb7f5823a7f1cbcfda44e293bb4",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "c7d21eb7f5823a7f1cbcfda44e293bb4");
        }
        // The debug loader is never enabled in the production environment
        if (isProdEnv2()) {
            return false;
        }
        // Outside production the stored value decides, and it falls back to false when unset.
        return getPreferences().getBoolean(ddLoaderDebugEnableKey, false);
    }

    /**
     * Whether packages and meta info come from the test services: in every environment but
     * production.
     */
    public static boolean isTestEnv() {
        return !isProdEnv2();
    }

    /**
     * isDdLoaderDebugEnable and isTestEnv both call this, and each call queries MSCEnvHelper again
     * because nothing is cached.
     */
    private static boolean isProdEnv2() {
        return MSCEnvHelper.getEnvInfo().isProdEnv();
    }
}
