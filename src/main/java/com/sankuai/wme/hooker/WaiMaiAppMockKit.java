/*
 * AppMockKit subclass that SystemHooker.installAppMockKit writes into AppMockKit's static instance
 * field. Its only override, onActivityResumed, writes one debug log line under TAG and does
 * nothing else. A registered PatchProxy patch replaces even that line, and all other AppMockKit
 * behaviour is inherited unchanged.
 */
package com.sankuai.wme.hooker;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.utils.AppMockKit;
import com.sankuai.wme.utils.AppLogger;

public final class WaiMaiAppMockKit extends AppMockKit {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "WaiMaiEAppMockKit";

    static {
        Paladin.record(2524520036547048704L);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ae07cb75d93e12cf73b1bbf618bd691", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ae07cb75d93e12cf73b1bbf618bd691");
            return;
        }
        AppLogger.logDebug(TAG, "onActivityResumed");
    }


}
