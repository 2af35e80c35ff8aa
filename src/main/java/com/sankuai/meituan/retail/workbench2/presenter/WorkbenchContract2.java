/*
 * Defines the contract between a workbench presenter and its view. The presenter side loads menus,
 * tabs, settlement status and badges. The view side renders menus, tabs and settlement status, and
 * supplies the POI id, context and lifecycle that the presenter reads.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.poi.MenuConfig;
import com.sankuai.meituan.retail.common.poi.RetailMenuConfig;
import com.sankuai.meituan.retail.workbench2.model.SettleStatus;

import java.util.List;

public interface WorkbenchContract2 {
    interface Presenter extends MarkerInterface{
        void init();
        void refresh();
        void getView();
        void loadStatus();
        void refreshBadges();
    }

    interface View2 extends ViewHost{
        void showMenus(@NonNull List<RetailMenuConfig> configs);
        void showTabs(@NonNull List<MenuConfig> tabs);
        void showSettleStatus(SettleStatus settleData);
        String getPoiId();
        Context getContext();
        Lifecycle getLifecycle();
    }
}
