package com.sankuai.waimai.yiyao;

import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.home.RetailHomeTopTabManager;
import com.sankuai.wme.baseui.manager.BaseTopTabManager;
import com.sankuai.wme.baseui.manager.ITopTabManager;
import com.sankuai.wme.tab.PageTab;

/**
 * Tab manager of the yiyao (health B2C) home: ServiceLoader registers it as
 * HealthTopTabManagerHelperNew, and com.sankuai.meituan.health.HealthTopTabManagerHelper asks for it
 * for special-category stores. RetailHomeTopTabManager holds the health B2C tabs (HealthHomeFragment,
 * HealthIMFragment, HealthBlankFragment).
 */
public class HealthTopTabManagerHelper implements ITopTabManager {

    @Override
    public final BaseTopTabManager createTabManager(FragmentActivity fragmentActivity, PageTab pageTab, int containerId) {
        return new RetailHomeTopTabManager(fragmentActivity, pageTab, containerId);
    }
}
