/*
 * Presents the order-processing tabs of the workbench and keeps a badge count on each tab.
 * attachView creates the count loader and status use case, then initTabs builds tabItems from the
 * retail POI's process tab config. refreshCounts queries pending orders through PresenterManager
 * and sets the badge of the type-2 or type-3 tab to primaryCount plus secondaryCount.
 * refreshBadges pulls the counts for the other tab types from their own managers. Every badge goes
 * through updateBadge, which writes the tab's depth and then the view; orderObserver reruns
 * refreshCounts on Order changes once registered, and detachView cancels the loader.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLogisticsAbnormalManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderResponsibleUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderManager;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.MenuConfig;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.workbench2.OrderCountLoader;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.model.GrayPoiFlag;
import com.sankuai.meituan.retail.workbench2.presenter.OrderListContract.OrderListPresenterContract;
import com.sankuai.meituan.retail.workbench2.presenter.OrderListContract.OrderListViewContract;
import com.sankuai.meituan.retail.workbench2.usecase.HealthPoiGrayUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.PreOrderCountUseCase;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class WorkbenchPresenter extends BasePresenter2<OrderListViewContract> implements OrderListPresenterContract {
    /**
     * Storage file name used with SpManager for the per-POI flag that getState sets once the
     * health gray refresh has been shown.
     */
    public static final String HEALTH_POI_FILE_NAME = "file_name_health_poi";
    /**
     * Count returned by dataLoader in refreshCounts; null results are stored as 0.
     */
    public int primaryCount;
    /**
     * Extra count delivered to statusUseCase's callback; handleComplete sets it back to 0.
     */
    public int secondaryCount;
    public OrderCountLoader dataLoader;
    public PreOrderCountUseCase statusUseCase;
    @NonNull
    public List<MenuConfig> tabItems = new ArrayList<>();
    /**
     * Set by initTabs when any configured tab has type 7; getView does nothing while it is false.
     */
    public boolean hasAbnormalLogistics;
    // 监听DB订单变化的Observer
    public Observer orderObserver = new Observer() {
        @Override
        public void update(Observable o, Object arg) {
            refreshCounts();
        }
    };

    @Override
    public final void attachView(OrderListViewContract view, @Nullable Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);
        // Created before any refreshCounts call, because refreshCounts hands dataLoader to
        // PresenterManager; detachView cancels this instance.
        dataLoader = new OrderCountLoader();
        statusUseCase = new PreOrderCountUseCase(view.getTitle());
        initTabs();
    }

    public final void initTabs() {
        List<MenuConfig> menuTabConfig = RestaurantManager.getRetailPoiInfo().getProcessTabConfig();
        // Old tabs are dropped so repeated calls rebuild the list instead of appending duplicates.
        if (!tabItems.isEmpty()) {
            tabItems.clear();
            tabItems = new ArrayList<>();
        }
        // Reset so that a config without a type-7 tab clears a flag left by an earlier call.
        hasAbnormalLogistics = false;
        // With no configured tabs, three fixed tabs of types 1, 4 and 5 are used; none of them is
        // type 7, so hasAbnormalLogistics stays false.
        if (CollectionUtil.isEmpty(menuTabConfig)) {
            tabItems.add(new MenuConfig("新订单", 1));
            tabItems.add(new MenuConfig("催单", 4));
            tabItems.add(new MenuConfig("退款", 5));
        } else {
            for (MenuConfig menuConfig : menuTabConfig) {
                // Null entries are skipped, so indices follow only the non-null configs: for [A,
                // null, B], B lands at index 1.
                if (menuConfig != null) {
                    if(menuConfig.type == 7){
                        hasAbnormalLogistics = true;
                    }
                    tabItems.add(menuConfig);
                }
            }
        }
    }

    @NonNull
    private List<MenuConfig> getTabItems() {
        return tabItems;
    }

    private void setTabItems(@NonNull List<MenuConfig> tabItems) {
        this.tabItems = tabItems;
    }

    public final void refreshCounts() {
        // 1、获取新待处理订单数量
        final boolean hasDelivery = RestaurantManager.hasDelivery();
        // Example: with delivery, orders of status 6 are counted and the badge goes to the type-2
        // tab; without delivery, status 2 is counted and the type-3 tab is used.
        int orderStatus = hasDelivery ? 6 : 2;
        long cutOffMis = OrderDbUtils.getLogisticsCutoffSeconds();
        OrderQueries.OrderQuery query = OrderQueries.timeQuery(cutOffMis, orderStatus);
        PresenterManager.getInstance().attach(dataLoader, query, new ModelCallback<ValueBox<Integer>>(this) {
            @Override
            public final void handleResult(@NonNull ValueBox<Integer> result) {
                // The badge is the sum of both counts; for example, primaryCount 3 and
                // secondaryCount 2 show 5.
                primaryCount = result.value == null ? 0 : result.value;
                // 刷新Tab
                final int indexToUpdate = indexOfTabType(hasDelivery ? 2 : 3);
                // When no tab has the target type, indexOfTabType returns -1 and no badge is
                // written.
                if (indexToUpdate != -1) {
                    updateBadge(indexToUpdate, primaryCount + secondaryCount);
                }
            }

            @Override
            public final void handleComplete() {
            }
        });
    }

    // 存在异常物流Tab时刷新异常物流订单
    public final void getView() {
        // Depends on initTabs having run, since only it sets hasAbnormalLogistics.
        if(!hasAbnormalLogistics){
            return;
        }
        OrderLogisticsAbnormalManager.getInstance().subscribeToOrders();
    }

    // 获取附加订单数量后刷新待配送角标
    public final void loadSecondaryCount() {
        // Without an attached view, no callback is registered and the counts stay as they are.
        if (view == null) {
            return;
        }

        // Both outcomes go on to refreshCounts, which adds secondaryCount to the fresh primary
        // count.
        statusUseCase.setCallback(new ModelCallback<ValueBox<Integer>>(this) {
            @Override
            public final void handleResult(@NonNull ValueBox<Integer> result) {
                secondaryCount = result.value;
                refreshCounts();
            }

            @Override
            public final void handleComplete() {
                secondaryCount = 0;
                refreshCounts();
            }
        });
    }

    // 查询健康门店灰度标记，首次命中时刷新页面
    public final void getState() {
        // A new use case is built on each call; PresenterManager runs it and delivers the outcome
        // to the callback below.
        final HealthPoiGrayUseCase useCase = new HealthPoiGrayUseCase(view.getTitle());

        final ModelCallback<ValueBox<GrayPoiFlag>> action = new ModelCallback<ValueBox<GrayPoiFlag>>(this) {
            @Override
            public final void handleResult(@NonNull ValueBox<GrayPoiFlag> result) {
                if (result.value != null) {
                    GrayPoiFlag flag = result.value;
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    String wmPoiId = poiInfo != null ? poiInfo.wmPoiId : "";
                    // The flag is keyed by the POI id, so each store triggers the refresh only
                    // while its stored flag is still false.
                    boolean hasShow = SpManager.getInstance().getBoolean(HEALTH_POI_FILE_NAME, wmPoiId, false);
                    if (flag.isGrayPoi && !hasShow) {
                        // The flag is stored before view.refresh, so later results for this POI
                        // skip the refresh even if no view is attached now.
                        SpManager.getInstance().putBoolean(HEALTH_POI_FILE_NAME, wmPoiId, true);
                        if (view != null) { // 有变化的话，全局重新刷新
                            view.refresh();
                        }
                    }
                }
            }

            @Override
            public final void handleComplete() {
                // Completion only logs; it neither retries nor changes the view.
                AppLogger.logDebug("RetailProcessPresenter", "请求失败");
            }
        };
        PresenterManager.getInstance().attach(useCase, action);
    }

    public final void refreshBadges() {
        // 刷新各Tab角标
        if (!CollectionUtils2.isEmpty(tabItems) && view != null) {
            for (int idx = 0; idx < tabItems.size(); idx++) {
                // -1 marks a tab type with no count source here; such tabs are left untouched.
                // Types 2 and 3 get their badges from refreshCounts instead.
                int badge = -1;
                MenuConfig itemInfo = tabItems.get(idx);
                if (itemInfo != null) {
                    final int type = itemInfo.type;
                    if (type == 4) {
                        badge = ReminderManager.getReminderCount();
                    } else if(type == 1){
                        badge = OrderUtil.getNewOrderCount();
                    } else if (type == 5) {
                        badge = OrderApi.getOrder().getPendingCount();
                    } else if (type == 6) {
                        badge = CompensateCountUtil.getCompensateCount();
                        if(view != null){
                            // Type 6 also passes its count to view.setTabIndex before the badge is
                            // written.
                            view.setTabIndex(badge);
                        }
                    } else if (type == 7) {
                        badge = OrderLogisticsAbnormalManager.getInstance().getAbnormalCount();
                        AppLogger.logDebug("RefundCardItem", "ABNORMAL_LOGISTICS:" + badge);
                    } else if (type == 8) {
                        badge = OrderResponsibleUtil.getResponsibilityCount();
                    }
                    if (badge != -1) {
                        updateBadge(idx, badge);
                    }
                }
            }
        }
    }

    /**
     * Stores the badge in the tab's depth, which reportTabExposure reads later, then pushes it to
     * the view at the same index.
     */
    private void updateBadge(int index, int badge) {
        if (CollectionUtils2.isValidIndex(index, tabItems)) {
            tabItems.get(index).depth = badge;
        }
        view.setTabCounts(index, badge);
    }

    /**
     * Returns the first index whose tab has the given type, or -1; null tabs are skipped. Example:
     * for types [1, 2, 4], type 2 gives index 1.
     */
    public final int indexOfTabType(int type) {
        if (CollectionUtils2.isEmpty(tabItems)) {
            return -1;
        }
        for (int i = 0; i < tabItems.size(); i++) {
            MenuConfig tab = tabItems.get(i);
            if (tab != null && tab.type == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The argument is used as a position in tabItems; the method reports whether the tab there has
     * type 2 or 3 and gives false when that position is out of range.
     */
    private boolean isOrderTabType(int type) {
        if (CollectionUtils2.isValidIndex(type, tabItems)) {
            MenuConfig tab = tabItems.get(type);
            return tab.type == 2 || tab.type == 3;
        }
        return false;
    }

    private void registerObserver() {
        // Adds the same orderObserver instance that unregisterObserver removes, so the removal
        // matches this registration.
        DbManager.getInstance().addObserver(Order.class, orderObserver);
    }

    private void unregisterObserver() {
        DbManager.getInstance().removeObserver(Order.class, orderObserver);
    }

    private void reportTabExposure(int position) {
        // 埋点
        if (!CollectionUtils2.isValidIndex(position, tabItems)) {
            return;
        }
        MenuConfig itemInfo = tabItems.get(position);
        String mcid = "";
        // Only types 1, 2, 4, 5, 7, 9 and 12 map to an event id; a tab of any other type sends
        // nothing.
        if (itemInfo.type == 1) {
            mcid = "b_ixvoza_online_e_zhyk2qy3_mc";
        } else if (itemInfo.type == 2) {
            mcid = "b_shangou_online_e_5qfu4ku0_mc";
        } else if (itemInfo.type == 7) {
            mcid = "b_ixvoza_online_e_dxhzp6pg_mc";
        } else if (itemInfo.type == 4) {
            mcid = "b_ixvoza_online_e_azr44ycf_mc";
        } else if (itemInfo.type == 5) {
            mcid = "b_ixvoza_online_e_kb3poa0a_mc";
        } else if (itemInfo.type == 12) {
            mcid = "b_ixvoza_online_e_mebrzfvs_mc";
        } else if (itemInfo.type == 9) {
            mcid = "b_ixvoza_online_e_f45j5grd_mc";
        }
        if (!"".equals(mcid))
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", mcid)
                    .addParam("new_message_badge", itemInfo.depth == 0 ? "0" : "2")
                    .sendClick();
    }

    @Override
    public final void detachView() {
        super.detachView();
        // Stops the count loader that attachView created; this runs after the base detach.
        this.dataLoader.cancel();
    }
}
