/*
 * Lets the page ask its EH module to display a skeleton for a URL. exec resolves the module and
 * passes the url argument to showSkeleton, replying 30009 when no module is bound. A successful
 * call sends no reply. There is no catch here, so exceptions propagate to whoever invoked exec.
 */
package com.sankuai.ehcore.bridge.knb;

import com.dianping.titans.js.jshandler.OpenSchemeJsHandler;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ehcore.module.core.EHCoreModule;

public class EnhanceShowSkeletonJsHandler extends OpenSchemeJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.preload("135a04b74a4fb4fa43b41f2e74469c53");
    }

    @Override
    public void exec() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EnhanceShowSkeletonJsHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "661085569dcc3621ead9e5c4b1ed26c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "661085569dcc3621ead9e5c4b1ed26c5");
            return;
        }
        EHCoreModule module = EHModuleResolver.resolve(this);
        if (module == null) {
            jsCallbackError(30009, "call exception");
        } else {
            // optString returns an empty string when url is absent. For example, args {} pass ""
            // to showSkeleton.
            module.showSkeleton(jsBean().argsJson.optString("url"));
        }
    }
}
