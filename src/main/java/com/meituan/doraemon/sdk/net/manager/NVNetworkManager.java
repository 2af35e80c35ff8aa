/*
 * Initializes the NV network library from an app context. It first turns off the library's WNS
 * channel, then calls NVGlobal.init with the app category id from MCEnviroment and a callback that
 * supplies the device UUID as the union id.
 */
package com.meituan.doraemon.sdk.net.manager;

import android.content.Context;

import com.dianping.nvnetwork.NVGlobal;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NVNetworkManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("58f8d624fe497ee9d2368e8aad4cb1f6");
    }

    public static void initNvNetwork(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "263d7e226b4a68b8ddbed13d07a05c25",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "263d7e226b4a68b8ddbed13d07a05c25");
            return;
        }

        // A null context makes the whole call a silent no-op, and the network library is left
        // uninitialized.
        if (context == null) {
            return;
        }
        // Called ahead of init, so the library starts with WNS already disabled.
        NVGlobal.disableWns(true);
        NVGlobal.init(context, MCEnviroment.getAppCatId(), new NVGlobal.UnionidCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String unionid() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0080383409b87e58fd9d1ac72b48d9df",
                        4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0080383409b87e58fd9d1ac72b48d9df");
                }
                // The union id is read from MCEnviroment each time the library asks for it, not
                // captured once at init time.
                return MCEnviroment.getUUID();
            }
        });
    }
}
