/*
 * Handles a store switch in multi-store mode by asking the main API to refresh, with nothing
 * opened or reloaded afterwards.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.eaccount;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.restaurant.IChangeMultiStoreApi;
import com.sankuai.wme.mainapi.MainApiFactory;

public class MultiStoreChangePoiManager implements IChangeMultiStoreApi {
    public static final String multiStoreMainApiName = "MultiStoreMainApi";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7421480289716557316L);
    }

    @Override
    public final void changePoi(Context context, String s, boolean flag, Poi poi) {
        // The boolean is boxed as a Byte so the argument array holds only objects: true becomes
        // Byte 1 and false becomes Byte 0.
        Object[] os = new Object[]{context, s, new Byte(flag ? (byte) 1 : (byte) 0), poi};
        ChangeQuickRedirect changeQuickRedirect = MultiStoreChangePoiManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2caf650ecde452ece5e0380267e85997", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2caf650ecde452ece5e0380267e85997");
            return;
        }
        // Runs only when no redirect took the call. None of the arguments reach this step.
        MainApiFactory.getMain().refresh();
    }
}
