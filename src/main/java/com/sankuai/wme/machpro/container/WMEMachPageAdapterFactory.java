/*
 * Supplies WMEMachPageAdapter instances to the page container. Unless PatchProxy dispatches the
 * call, a() returns a newly built adapter each time. a(String) accepts every argument by returning
 * true.
 */
package com.sankuai.wme.machpro.container;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.machpro.container.e;
import com.sankuai.waimai.machpro.container.f;

public final class WMEMachPageAdapterFactory extends f {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5326652419025303509L);
    }

    @Override // com.sankuai.waimai.machpro.container.f
    public final e a() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d14685b758cdcfff537ba7833afb06d9", 4611686018427387904L)) {
            return (e) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d14685b758cdcfff537ba7833afb06d9");
        }
        return new WMEMachPageAdapter();
    }

    /**
     * The string is not examined; null and empty values also yield true.
     */
    @Override // com.sankuai.waimai.machpro.container.f
    public final boolean a(String str) {
        return true;
    }
}
