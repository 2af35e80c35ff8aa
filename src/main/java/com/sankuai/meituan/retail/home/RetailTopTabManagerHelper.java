package com.sankuai.meituan.retail.home;

import android.support.v4.app.FragmentActivity;

import com.sankuai.wme.baseui.manager.BaseTopTabManager;
import com.sankuai.wme.baseui.manager.ITopTabManager;
import com.sankuai.wme.tab.PageTab;

/**
 * 零售门店首页的 tab 管理：ServiceLoader 以 RetailTopTabManagerHelper 注册，MainActivity 为零售门店取用。
 */
public class RetailTopTabManagerHelper implements ITopTabManager {

    @Override
    public final BaseTopTabManager createTabManager(FragmentActivity fragmentActivity, PageTab pageTab, int containerId) {
        return new RetailHomeTopTabManager(fragmentActivity, pageTab, containerId);
    }
}
