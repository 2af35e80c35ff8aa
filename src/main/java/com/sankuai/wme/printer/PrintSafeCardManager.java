/*
 * Implements ISafeCard. verify asks PrinterApi to fetch the safe-card configuration and passes
 * LOG_TAG. If a patch is installed in changeQuickRedirect, the patch handles verify instead.
 */
package com.sankuai.wme.printer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.ISafeCard;
import com.sankuai.wme.printer.api.PrinterApi;

/**
 * 安全卡模块实现类
 */
public class PrintSafeCardManager implements ISafeCard {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Also passed to PrinterApi.fetchSafeCardConfig, so changing it changes what that call
     * receives.
     */
    public static final String LOG_TAG = "PrintSafeCardManager";

    static {
        Paladin.record(-4188931921244938768L);
    }

    @Override
    public final void verify() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "e3ad58b719a6c7c107e0455e2f194119", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "e3ad58b719a6c7c107e0455e2f194119");
        } else {
            // The fetch's outcome is not examined here, and verify returns nothing to its caller.
            PrinterApi.fetchSafeCardConfig(LOG_TAG);
        }
    }
}
