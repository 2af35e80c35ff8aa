/*
 * Keeps a developer on/off switch for ffp in DevToolsStorage under ENABLE_FFP_KEY and mirrors it
 * in the static ffpEnabled field. loadFfpState copies the stored value into the field, and
 * setFfpEnabled writes both the field and storage. Turning it on also calls
 * WeaverDev.devChangeSample and registers mock configs with HornMockManager. isFfpEnabled reads
 * only the field, so it reports false until loadFfpState or setFfpEnabled has run.
 */
package com.meituan.msc.dev.performance;

import android.content.Context;

import com.meituan.android.common.weaver.dev.WeaverDev;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.horn.HornMockConfig;
import com.meituan.msc.dev.devtools.horn.HornMockManager;
import com.meituan.msc.dev.utils.DevToolsStorage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

public final class FfpSwitch {
    /**
     * Key shared by loadFfpState and setFfpEnabled. If it is renamed, earlier saved values are no
     * longer found and reads fall back to false.
     */
    public static final String ENABLE_FFP_KEY = "msc_enable_ffp";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cached copy of the stored flag. setFfpEnabled's no-change check compares against this field,
     * not against storage.
     */
    public static boolean ffpEnabled = false;

    static {
        Paladin.record(-8423972396304577381L);
    }

    public static void loadFfpState(final Context context) {
        // Hot-fix hook: a loaded patch replaces this method's body
        Object[] os = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, redirect, true, "bd3ffce7b5fe5bfc7b1c1ebf88b2fb08",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, redirect, true, "bd3ffce7b5fe5bfc7b1c1ebf88b2fb08");
            return;
        }
        // A missing key reads as false, so a fresh install starts disabled.
        FfpSwitch.ffpEnabled = DevToolsStorage.getBoolean(ENABLE_FFP_KEY, false);
        if (ffpEnabled) {
            WeaverDev.devChangeSample();
        }
    }

    public static boolean isFfpEnabled() {
        return ffpEnabled;
    }

    public static void setFfpEnabled(final Context context, boolean enabled) {
        Object[] os = {context, Byte.valueOf(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, redirect, true, "9c6f5194ce1b1535f29b6d3e6a857094",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, redirect, true, "9c6f5194ce1b1535f29b6d3e6a857094");
            return;
        }
        // Before loadFfpState has run the field is still false, so setFfpEnabled(ctx, false)
        // returns here even when storage holds true.
        if (ffpEnabled == enabled) {
            return;
        }
        // Only enabling has side effects; disabling just stores false and leaves the mock configs
        // and the sample change in place.
        if (enabled) {
            // The customer update runs on a Jarvis executor thread and may finish after this
            // method returns, while both addConfig calls run on the caller's thread.
            Jarvis.obtainExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    HornMockManager.getInstance().updateHornCustomer(context, "ffp_config", "enable", true);
                }
            });
            HornMockManager.getInstance().addConfig(new HornMockConfig("msc_render_android", "enableMetricxFPS", true));
            HornMockManager.getInstance().addConfig(new HornMockConfig("msc_fps_android_group", "enableFPSMonitor", true));
            WeaverDev.devChangeSample();
        }
        DevToolsStorage.setBoolean(ENABLE_FFP_KEY, enabled);
        ffpEnabled = enabled;
    }
}
