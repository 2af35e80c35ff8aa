/*
 * Supplies the prenetwork debug module's ISwitchEnv by handing URL rewriting to SwitchTestEnv.
 */
package com.dianping.pndebug;

import android.content.Context;
import android.support.annotation.Keep;

import com.dianping.prenetwork.debug.ISwitchEnv;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;

@Keep
public class PrefetchSwitchEnv implements ISwitchEnv {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3219567436671720165L);
    }

    @Override
    public String getRuleUrl(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, this, changeQuickRedirect, false, "f14662e69e8db2bd12dc5f2c47b8601c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, url}, this, changeQuickRedirect, false, "f14662e69e8db2bd12dc5f2c47b8601c");
        }
        // Returns SwitchTestEnv.rewriteUrl's result for the given context and url as is, unless
        // PatchProxy dispatches a replacement first.
        return SwitchTestEnv.rewriteUrl(context, url);
    }
}
