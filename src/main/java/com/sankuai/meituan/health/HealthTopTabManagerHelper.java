package com.sankuai.meituan.health;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.health.control.HealthSwitchFlags;
import com.sankuai.meituan.retail.home.RetailHomeTopTabManager;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.manager.BaseTopTabManager;
import com.sankuai.wme.baseui.manager.ITopTabManager;
import com.sankuai.wme.tab.PageTab;

public class HealthTopTabManagerHelper implements ITopTabManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1722364880656492781L);
    }

    @Override // com.sankuai.wme.baseui.manager.ITopTabManager
    public final BaseTopTabManager createTabManager(FragmentActivity fragmentActivity, PageTab pageTab, int i) {
        Object[] objArr = {fragmentActivity, pageTab, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a redirect is installed it takes over, and the category checks below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b1f15e755e3a752ba92eeef3d65b5f93", 4611686018427387904L)) {
            return (BaseTopTabManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b1f15e755e3a752ba92eeef3d65b5f93");
        }
        // The adapter-based manager is used only when both the special category and the b2c switch
        // hold. Otherwise the retail home manager is used.
        if (PoiCategoryChecker.isSpecialCategory() && HealthSwitchFlags.b2cTabEnabled) {
            ITopTabManager iTopTabManager = AdapterManager.getInstance().getAdapterByKey(ITopTabManager.class, "HealthTopTabManagerHelperNew");
            // Falls back to the health home manager (RetailHomeTopTabManager) when no adapter is registered under that key.
            return iTopTabManager != null ? iTopTabManager.createTabManager(fragmentActivity, pageTab, i) : new RetailHomeTopTabManager(fragmentActivity, pageTab, i);
        }
        return new RetailHomeTopTabManager(fragmentActivity, pageTab, i);
    }
}
