/*
 * Stateless helpers for the linker: sending a RaptorLog through Babel, merging several maps into
 * one, and resolving a channel name. Each works only on its arguments.
 */
package com.meituan.android.raptor.linker;

import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LinkerUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2337728884786619136L);
    }

    /**
     * The event is sent only when both tag and category are non-empty; otherwise nothing happens
     * and no error is raised. The category becomes the report channel, and the optional map is
     * attached only when it is present.
     */
    public static void logEvent(RaptorLog raptorLog) {
        Object[] objArr = {raptorLog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "956a8294e66947fa1c0dc2f690dc4c2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "956a8294e66947fa1c0dc2f690dc4c2a");
        } else if (!TextUtils.isEmpty(raptorLog.getTag()) && !TextUtils.isEmpty(raptorLog.getCategory())) {
            Log.Builder builder = new Log.Builder("content").tag(raptorLog.getTag()).reportChannel(raptorLog.getCategory()).lv4LocalStatus(true).newLogStatus(true).value(raptorLog.getValue());
            if (raptorLog.getOptional() != null) {
                builder.optional(raptorLog.getOptional());
            }
            Babel.logRT(builder.build());
        }
    }

    /**
     * Copies each non-null map in the list into target in order, so a later map overwrites earlier
     * keys, then returns target itself. Example: target {} with maps [{a:1},{a:2,b:3}] gives
     * {a:2,b:3}. If target or maps is null, a new empty map is returned and nothing is merged.
     */
    public static Map<String, Object> mergeMaps(Map<String, Object> target, List<Map<String, Object>> maps) {
        Object[] objArr = {target, maps};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "55e98c3f862ce2e0b544efd82cb9cd40", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "55e98c3f862ce2e0b544efd82cb9cd40");
        } else if (target == null || maps == null) {
            return new HashMap();
        } else {
            for (Map<String, Object> map : maps) {
                if (map != null) {
                    target.putAll(map);
                }
            }
            return target;
        }
    }

    /**
     * The result does not depend on channel: the unpatched body returns "prism-knb-new" for every
     * input, including null.
     */
    public static String getChannelName(String channel) {
        Object[] objArr = {channel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "42855a29ee64556e6758abc9617f86ec", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "42855a29ee64556e6758abc9617f86ec") : "prism-knb-new";
    }
}
