/*
 * Holds a process-wide offline switch and pushes it to each logging and config component that has
 * its own debug or beta toggle. setOffline writes the static field first and then hands the same
 * boolean to ClipperLogger, ElsaLogger, NativeLogManager, Horn and CatConfig. True turns on their
 * debug or beta behaviour, and false turns it off.
 */
package com.meituan.android.elsa.clipper;

import android.content.Context;

import com.dianping.monitor.impl.CatConfig;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.elsa.utils.NativeLogManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClipperEnvironment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and static, so direct writes also change it, but they skip the propagation that
     * setOffline performs.
     */
    public static boolean offline;

    static {
        Paladin.record(-849471809160051518L);
        offline = false;
    }

    public static boolean isOffline() {
        return offline;
    }

    public static void setOffline(Context context, boolean offline) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch hook's argument array.
        Object[] objArr = {context, new Byte(offline ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ClipperEnvironment.changeQuickRedirect;
        // When a patch is registered for this method, PatchProxy runs it instead and the body
        // below is skipped entirely.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a52ee9bc1ccacbf3522229def040993b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a52ee9bc1ccacbf3522229def040993b");
            return;
        }
        ClipperLogger.logInfo("EnvironmentUtils", "setOffline:" + offline);
        // The field is written before the components are switched, so isOffline already reports
        // the new value while the calls below run.
        ClipperEnvironment.offline = offline;
        ClipperLogger.setDebugMode(offline);
        ElsaLogger.setDebugMode(offline);
        NativeLogManager.setIsOffline(offline);
        Horn.debug(context, offline);
        CatConfig.setIsBetaUrl(offline);
    }
}
