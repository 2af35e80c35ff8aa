/*
 * Stores and reads the notification vibration flag as a boolean under vibratorKey through
 * SpManager. Reading falls back to enabled when nothing is stored, so vibration counts as on until
 * it is set otherwise.
 */
package com.sankuai.meituan.retail.common.modules.setting;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;

public final class NotificationSetting {

    /**
     * Key shared by the setter and the getter; renaming it would stop previously stored values
     * from being read.
     */
    public final static String vibratorKey = "notification_vibrator";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1351934447979132717L);
    }

    @SuppressWarnings("unused")
    private static void setVibratorEnabled(Context context, boolean enabled) {
        // The boolean goes into the argument array as a Byte of 1 or 0.
        Object[] args = {context, new Byte(enabled ? (byte) 1 : (byte) 0)};
        // When PatchProxy reports a patch for this method, the patched code runs and the body
        // below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6308b70f09405c1b6ec5916cc1355a76",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "6308b70f09405c1b6ec5916cc1355a76");
            return;
        }
        SpManager.clearObservers().putBoolean(vibratorKey, enabled);
    }

    public static boolean isVibratorEnabled(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e238c50bc0ff912f87cdedef1c04a4e3",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "e238c50bc0ff912f87cdedef1c04a4e3");
        }
        return SpManager.clearObservers().getBoolean(vibratorKey, true);
    }
}
