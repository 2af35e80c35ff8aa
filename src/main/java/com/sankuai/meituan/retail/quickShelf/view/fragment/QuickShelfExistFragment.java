/*
 * This quick-shelf page has page type 3 and supplies an analytics page name and a stage_type
 * parameter. stage_type is 0 when the store's isNewPoi is true and 1 otherwise. The page sends its
 * page-view event at most once per fragment instance. It differs from QuickShelfNewFragment only
 * in its event id and page type.
 */
package com.sankuai.meituan.retail.quickShelf.view.fragment;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.quickShelf.QuickShelfManager;

import java.util.HashMap;
import java.util.Map;

public class QuickShelfExistFragment extends QuickShelfBaseFragment {

    /**
     * Starts false and is set only after the view event is sent, so later calls to reportPageShow
     * do nothing.
     */
    public boolean hasReported;

    static {
        Paladin.record(8161399260643934810L);
    }

    public static QuickShelfExistFragment newInstance() {
        return new QuickShelfExistFragment();
    }

    @Nullable
    @Override
    public final Map<String, Object> getCustomPageParams() {
        Map<String, Object> params = new HashMap<>();
        // 1: 老商家, 0: 新商家
        params.put("stage_type", RestaurantManager.getRetailPoiInfo().isNewPoi() ? 0 : 1);
        return params;
    }

    @Nullable
    @Override
    public final String getPageName() {
        return "c_ixvoza_online_e_9zsmxiai";
    }

    /**
     * 页面曝光上报，只上报一次
     */
    @Override
    public final void reportPageShow() {
        if (hasReported) {
            return;
        }

        // The event carries the page source 3, the current shelf id from QuickShelfManager as
        // task_id, and the same stage_type rule that getCustomPageParams uses.
        AnalyticsHelper.createBuilder(getPageName(), "b_ixvoza_online_e_tcisvffu_mv")
                .addParam("page_source", 3)
                .addParam("task_id", QuickShelfManager.getInstance().shelfId)
                .addParam("stage_type", RestaurantManager.getRetailPoiInfo().isNewPoi() ? 0 : 1) // 1: 老商家, 0: 新商家
                .sendView();

        hasReported = true;
    }

    @Override
    public final int getPageType() {
        return 3;
    }
}
