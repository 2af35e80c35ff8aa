/*
 * Builds the order tab list for this BaseOrderController and sends a click analytics event when a
 * tab is chosen. getPageTabs builds the tabs from the store's index modules, or from four fixed
 * tabs when none are configured, and caches the result in tabList. onTabSelected reads that cache,
 * so it sends nothing until getPageTabs has run. Every tab is built with 0L, 13 and 0 as its
 * middle arguments, and isAvailable always returns false.
 */
package com.sankuai.meituan.retail.workbench2.common;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiIndex;
import com.sankuai.wme.orderapi.controller.BaseOrderController;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单tab列表及tab点击埋点
 */
public final class WorkbenchTabProvider extends BaseOrderController {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5706008940866547716L);
    }

    /**
     * Replaced on every getPageTabs call. A selected index is looked up here, so the list must
     * follow the order of the tabs last handed out.
     */
    public List<PageTab.TabItem> tabList;

    public WorkbenchTabProvider(Context context) {
        super(context);
    }

    @Override
    public final int getTabType() {
        return 0;
    }

    /**
     * Returns 13, the same value each TabItem below is built with as its third argument.
     */
    private int getTabType2() {
        return 13;
    }

    /**
     * tab选中回调
     */
    @Override
    public final void onTabSelected(int tabIndex) {
        // A null cache, a negative index or an index past the end all return without sending
        // anything.
        if (tabList == null || tabList.size() <= tabIndex || tabIndex < 0) {
            return;
        }

        // 获取选中的TabItem实例，有可能不存在
        PageTab.TabItem tabItem = tabList.get(tabIndex);
        if (tabItem == null) {
            return;
        }

        // Type codes not listed below, such as 3 or 6, leave cid empty and send no event.
        String cid = "";
        if (tabItem.tabType == 1) {
            //新订单
            cid = "b_ixvoza_online_e_zhyk2qy3_mc";
        } else if (tabItem.tabType == 2) {
            cid = "b_shangou_online_e_5qfu4ku0_mc";
        } else if (tabItem.tabType == 7) {
            cid = "b_ixvoza_online_e_dxhzp6pg_mc";
        } else if (tabItem.tabType == 4) {
            //催单
            cid = "b_ixvoza_online_e_azr44ycf_mc";
        } else if (tabItem.tabType == 5) {
            //退款
            cid = "b_ixvoza_online_e_kb3poa0a_mc";
        } else if(tabItem.tabType==12){
            //预订单
            cid = "b_ixvoza_online_e_mebrzfvs_mc";
        } else if (tabItem.tabType == 9) {
            cid = "b_ixvoza_online_e_f45j5grd_mc";
        }
        if (!"".equals(cid)) {
            // All events go to the order tab page. new_message_badge is "0" when the tab's count
            // is zero and "2" otherwise.
            AnalyticsHelper.createBuilder(WorkbenchCodes.PAGE_ORDER_TAB, cid)
                .addParam("new_message_badge", tabItem.count == 0L ? "0" : "2")
                .sendClick();
        }
    }

    /**
     * 根据门店配置信息返回订单tab列表，未配置时返回默认tab列表
     */
    @Override
    public final List<PageTab.TabItem> getPageTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c3079577d72da182807912be962e82a", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c3079577d72da182807912be962e82a");
        }
        // The same list is cached and returned, so indexes passed to onTabSelected line up with
        // the shown tabs.
        List<PageTab.TabItem> result = buildPageTabs();
        tabList = result;
        return result;
    }

    private List<PageTab.TabItem> buildPageTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cdf23e7df52bc33e1ef2e38f89e782b", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cdf23e7df52bc33e1ef2e38f89e782b");
        }
        List<PageTab.TabItem> result = new ArrayList<>();
        // The store info is used without a null check, so RestaurantManager must have it loaded
        // before tabs are built.
        RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
        boolean needInitDefault = CollectionUtil.isEmpty(retailPoiInfo.indexModules);
        if (!needInitDefault) {
            for (PoiIndex poiIndex : retailPoiInfo.indexModules) {
                // Null modules are skipped, so tab positions count only non-null entries.
                if (poiIndex == null) {
                    continue;
                }
                result.add(new PageTab.TabItem(poiIndex.name, 0L, 13, 0, poiIndex.type));
            }
        } else {
            // Default tabs in display order, passing 12, 1, 4 and 5 as the last argument, the same
            // codes onTabSelected maps to events.
            result.add(new PageTab.TabItem(
                    "预订单", 0L, 13, 0, 12));
            result.add(new PageTab.TabItem(
                    "新订单", 0L, 13, 0, 1));
            result.add(new PageTab.TabItem(
                    "催单", 0L, 13, 0, 4));
            result.add(new PageTab.TabItem(
                    "退款", 0L, 13, 0, 5));
        }
        return result;
    }

    @Override
    public final boolean isAvailable() {
        // The controller reports itself unavailable in every case, independent of any store data.
        return false;
    }
}
