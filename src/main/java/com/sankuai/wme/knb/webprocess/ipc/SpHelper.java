/*
 * Gives web-process IPC code one static way to reach the app's shared preferences. getSp has no
 * process check, so it resolves in whichever process calls it, unless a patch supplies the result.
 */
package com.sankuai.wme.knb.webprocess.ipc;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SharedPreferencesBase;
import com.sankuai.wme.sp.WaimaiSharedPreferences;

public final class SpHelper {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-4726330936588062285L);
    }

    /**
     * Callers get whatever WaimaiSharedPreferences.getInstance() returns, and that call runs on
     * every getSp call.
     */
    public static SharedPreferencesBase getSp() {
        if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a26c8a6d14a6bd82e577dd5acd2a3551", 4611686018427387904L)) {
            return (SharedPreferencesBase) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a26c8a6d14a6bd82e577dd5acd2a3551");
        } else {
            return WaimaiSharedPreferences.getInstance();
        }
    }

}
