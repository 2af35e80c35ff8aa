/*
 * Registers the retail order push handlers with the RetailPushManager singleton.
 * registerPushScenes adds two filters in turn: RetailResourcePushHandler, whose tags come from
 * PushResourceDao, and RetailTypePushHandler, whose tags come from RetailPushMessageType. Each
 * call creates fresh handler instances.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.push.PushModuleSceneAdapter;
import com.sankuai.meituan.retail.common.push.RetailPushManager;

public class PushRetailOrderSceneAdapter implements PushModuleSceneAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void registerPushScenes() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(params, this, redirect, false, "2eca61619449489d126f8fc38a424834", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "2eca61619449489d126f8fc38a424834");
            // Returning here keeps the registration below from running a second time after the
            // patched body has already handled it.
            return;
        }
        RetailPushManager.getInstance().addPushDataFilter(new RetailResourcePushHandler());
        RetailPushManager.getInstance().addPushDataFilter(new RetailTypePushHandler());
    }

    static {
        Paladin.record(1570984733324542353L);
    }
}
