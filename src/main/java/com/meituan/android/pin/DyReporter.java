/*
 * Filters report calls. The params map is forwarded to DyLogger only when DeviceInfo2 allows
 * secondary reporting and params holds an "st" string from a fixed set of five codes; the logged
 * name is the event prefix joined with that code, and every other call is dropped silently.
 */
package com.meituan.android.pin;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.dydx.utils.DyLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Reports selected dynamic states.
 */
public final class DyReporter {

    /**
     * Logs the event when the "st" value of params is one of the known states.
     *
     * @param event  event prefix
     * @param params report params
     */
    public static void report(final String event, @Nullable final Map<String, Object> params) {
        ChangeQuickRedirect changeQuickRedirect = DyReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{event, params}, null, changeQuickRedirect, true, "e92acc220b9cfee7a890eca60a42a7e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event, params}, null, changeQuickRedirect, true, "e92acc220b9cfee7a890eca60a42a7e8");
            return;
        }
        // Null params or a disallowed secondary report ends the call before "st" is read.
        if (params == null || !DeviceInfo2.isSecondaryReportAllowed()) {
            return;
        }
        // When "st" is present it must be a String, because any other type makes this cast throw;
        // a missing "st" simply logs nothing.
        String stStr = (String) params.get("st");
        if (stStr != null) {
            switch (stStr) {
                case "s_d_l":
                case "d_l_s":
                case "d_l_f":
                case "g_e_i_f":
                case "s_f_f":
                    // Event and code are concatenated without a separator, e.g. event "DyR" with
                    // st "d_l_f" logs as "DyRd_l_f".
                    DyLogger.log(event + stStr, params);
                    break;
                default:
                    //do nothing
                    break;
            }

        }
    }

    public static final String PREFIX = "DyR";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4792778936506732202L);
    }
}
