/*
 * Exposes a JavaScript-callable method to Mach pages that reports which main-screen tab is
 * showing. It reads the current activity from ActivityStackTracker. It returns that tab's value
 * only when the activity is a live MainActivity with a tab manager and a current tab; in every
 * other case the page gets "-1".
 */
package com.sankuai.meituan.meituanwaimaibusiness.ad.mach.module;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.module.MPModule;

public class WMBAdBusinessModule extends MPModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(39236006606034326L);
    }

    public WMBAdBusinessModule(MPContext context) {
        super(context);
    }

    @JSMethod(methodName = "getMainTabName")
    public MachMap getMainTabName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "f8ddf6f044d40170d6fe31da6e4b9181", 4611686018427387904L)) {
            return (MachMap) PatchProxy.accessDispatch(objArr, this, redirect, false, "f8ddf6f044d40170d6fe31da6e4b9181");
        }
        Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        // Kept when there is no current activity, the activity is finishing, it is another
        // activity type, or it has no tab manager or current tab.
        String tabName = "-1";
        if (!(activity == null || activity.isFinishing() || !(activity instanceof MainActivity))) {
            MainActivity mainActivity = (MainActivity) activity;
            if (!(mainActivity.tabManager == null || mainActivity.tabManager.getCurrentTabType2() == null)) {
                tabName = String.valueOf(mainActivity.tabManager.getCurrentTabType2().getValue());
            }
        }
        MachMap machMap = new MachMap();
        // The body always returns a map with the single key "mainTab", holding either "-1" or the
        // current tab value as text.
        machMap.put("mainTab", tabName);
        return machMap;
    }
}
