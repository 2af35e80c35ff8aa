/*
 * Holds one deep-link scheme that needs a signed-in user and opens it later. recordScheme logs
 * each scheme but stores only those carrying the needSignedIn=1 flag, along with the time they
 * arrived. dispatchScheme then reports the elapsed time, opens the stored scheme through the
 * router and clears it. recordScheme must therefore run before dispatchScheme for anything to
 * open. Both work on fields of the single shared instance.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

public final class NeedSignedInScheme {
    public static final String SCHEME_TAG = "NeedSingedInSchemeInstance";
    public static final String SIGNED_IN_FLAG = "needSignedIn=1";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the last flagged scheme. It is cleared after a dispatch, so the same scheme is never
     * opened twice.
     */
    public String scheme;
    /**
     * Wall-clock milliseconds when the flagged scheme was recorded; it stays zero until the first
     * flagged record.
     */
    public long startTime;

    static {
        Paladin.record(-8298436858122499087L);
    }

    // Lazily created singleton holder.
    private static final class SchemeHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The holder idiom: the JVM creates INSTANCE once, on the first access to SchemeHolder.
         */
        public static final NeedSignedInScheme INSTANCE = new NeedSignedInScheme();

        public SchemeHolder() {}

        public static NeedSignedInScheme getInstance() {
            return INSTANCE;
        }
    }

    private NeedSignedInScheme() {
        this.scheme = "";
    }

    public static NeedSignedInScheme getInstance() {
        // When PatchProxy reports support, accessDispatch's result is returned and the holder is
        // not touched.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2d052e6679ebb193fbba008ec8ba747a", 4611686018427387904L)) {
            return (NeedSignedInScheme) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2d052e6679ebb193fbba008ec8ba747a");
        }
        return SchemeHolder.getInstance();
    }

    public final void recordScheme(String scheme) {
        if (PatchProxy.isSupport(new Object[]{scheme}, this, changeQuickRedirect, false, "f0908dd947d8b3a4aed18c4d35f848a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scheme}, this, changeQuickRedirect, false, "f0908dd947d8b3a4aed18c4d35f848a4");
            return;
        }
        AppLogger.logDebug(SCHEME_TAG, scheme);
        // Unflagged schemes are only logged and leave the stored scheme and time unchanged; a null
        // scheme throws at contains.
        if (scheme.contains(SIGNED_IN_FLAG)) {
            this.startTime = System.currentTimeMillis();
            this.scheme = scheme;
        }
    }

    private void dispatchScheme(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "aeba4faf668ff74b40d544552295f50e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "aeba4faf668ff74b40d544552295f50e");
            return;
        }
        AppLogger.logDebug(SCHEME_TAG, this.scheme);
        // With a null context or no flagged scheme, nothing is reported or opened and the stored
        // scheme is kept.
        if (context != null && this.scheme.contains(SIGNED_IN_FLAG)) {
            reportUseTime(context);
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), this.scheme).open(context);
            this.scheme = "";
        }
    }

    private void reportUseTime(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "59b47292dc711ef4851e23b693bad2f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "59b47292dc711ef4851e23b693bad2f0");
        } else {
            HashMap map = new HashMap();
            // For example, startTime 1000 and now 1350 put the prefix text followed by 350 under
            // jump_use_time.
            map.put("jump_use_time", "毫秒：" + (System.currentTimeMillis() - startTime));
            OceanBuilder.forPageWithIds(context, "c_waimai_e_7n6xzhz6", "b_waimai_e_22keicpr_mc").withParams(map).build().send();
        }
    }
}
