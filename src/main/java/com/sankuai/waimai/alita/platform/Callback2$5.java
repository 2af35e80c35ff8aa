/*
 * Renewal callback that supplies the JS modules to register: a list holding a single
 * DefaultJsModule, unless PatchProxy reports a patch for the method.
 */
package com.sankuai.waimai.alita.platform;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.alita.core.jsexecutor.modules.BaseJsModule;
import com.sankuai.waimai.alita.core.jsexecutor.modules.DefaultJsModule;
import com.sankuai.waimai.alita.platform.init.RenewalCallback;

import java.util.ArrayList;
import java.util.List;

public final class Callback2$5 implements RenewalCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Callback2 owner;

    public Callback2$5(Callback2 callback2) {
        this.owner = callback2;
    }

    @Override
    public final List<BaseJsModule> getJsModules() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is present, its dispatched result is returned and the default list is never
        // built.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d83c6dc1ee54fc14acc5d7fa94dea839", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d83c6dc1ee54fc14acc5d7fa94dea839");
        }
        // A fresh list and module are created on every call. A caller can therefore change the
        // returned list without affecting later calls.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new DefaultJsModule());
        return arrayList;
    }
}
