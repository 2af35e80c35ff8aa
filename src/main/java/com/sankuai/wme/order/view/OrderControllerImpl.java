package com.sankuai.wme.order.view;

import android.content.Context;

import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiIndex;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.orderapi.controller.OrderController;
import com.sankuai.wme.tab.PageTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of the to-be-processed order page: one per index module of the current store, in the
 * server's order, titled with the module's name and typed with its type.
 */
public class OrderControllerImpl implements OrderController {

    private final Context context;

    public OrderControllerImpl(Context context) {
        this.context = context;
    }

    @Override
    public List<PageTab.TabItem> getTabs() {
        PoiInfo poiInfo = AccountManager2.getInstance().getCurrentPoi();
        if (poiInfo == null || poiInfo.indexModules == null) {
            return null;
        }
        List<PageTab.TabItem> tabs = new ArrayList<>();
        for (PoiIndex poiIndex : poiInfo.indexModules) {
            tabs.add(new PageTab.TabItem(poiIndex.name, 0L, poiIndex.type, 0, poiIndex.type));
        }
        return tabs;
    }
}
