/*
 * Builds the order-list fragment for each tab of a pager. getItem reads the tab's MenuConfig from
 * the inherited items list, picks a fragment class from its type, and packs the type and any
 * filter into an argument Bundle. It then hands the fragment the three listener fields held by the
 * adapter. Those fields are read when getItem runs, so a fragment receives only the values they
 * hold at the moment it is built.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.MenuConfig;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.workbench2.common.Checker;
import com.sankuai.meituan.retail.workbench2.common.Condition2;
import com.sankuai.meituan.retail.workbench2.common.RefreshCallback;
import com.sankuai.meituan.retail.workbench2.common.ResultHandler;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;

public class RetailProcessOrderPagerAdapter extends ViewPageAdapter2 {

    /**
     * Tab type that selects the pick-up fragment in getItem; the other tab types there are written
     * as plain numbers.
     */
    public static final int TAB_PICK_UP = 13;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Handed to each new fragment through onRefreshRequested in getItem, and passed as is, so it
     * is null there if never assigned.
     */
    public RefreshCompleteListener refreshController;

    /**
     * Passed to each new fragment through its ResultHandler accept method.
     */
    public Checker orderListener;

    /**
     * Stored into each new fragment's visibilityHelper field.
     */
    public Condition2 orderCallback;

    static {
        Paladin.record(-2541660734391247108L);
    }

    public RetailProcessOrderPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, context);
        Object[] objArr = {fragmentManager, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call is also dispatched
        // there; the superclass constructor has already run either way.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "47ce44e86fcb91e6c52f03b42041c23a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "47ce44e86fcb91e6c52f03b42041c23a");
        }
    }

    private void setOrderListener(Checker checker) {
        this.orderListener = checker;
    }

    private void setRefreshController(RefreshCompleteListener refreshCompleteListener) {
        this.refreshController = refreshCompleteListener;
    }

    private void setOrderCallback(Condition2 condition) {
        this.orderCallback = condition;
    }

    @Override
    public Fragment getItem(int i) {
        boolean h2Visible;
        // Position i indexes the inherited items list, so it must be within that list's range or
        // get throws.
        MenuConfig menuConfig = this.items.get(i);
        Bundle bundle = new Bundle();
        // Every fragment gets its tab type under tabType, whichever class is chosen below.
        bundle.putInt("tabType", menuConfig.type);
        int i2 = menuConfig.type;
        Fragment retailOrderAbnormalLogisticsFragment2;
        // The nested switches act as one switch: types 1 to 7, 9 and 13 have their own branches,
        // and any other type, such as 8 or 14, falls back to the new-order fragment.
        switch (i2) {
            case 1:
                retailOrderAbnormalLogisticsFragment2 = new RetailNewOrderFragment2();
                break;
            case 2:
                // Types 2 and 3 share the logistics fragment and differ only by filter_type: type
                // 2 sends 6 and type 3 sends 2, so type 3 yields the arguments tabType=3,
                // filter_type=2.
                bundle.putInt("filter_type", 6);
                retailOrderAbnormalLogisticsFragment2 = new RetailOrderLogisticsFragment2();

                break;
            case 3:
                bundle.putInt("filter_type", 2);
                retailOrderAbnormalLogisticsFragment2 = new RetailOrderLogisticsFragment2();
                break;
            case 4:
                retailOrderAbnormalLogisticsFragment2 = new RetailReminderListFragment2();
                break;
            case 5:
                retailOrderAbnormalLogisticsFragment2 = new RetailNeedRefundFragment2();
                break;
            case 6:
                retailOrderAbnormalLogisticsFragment2 = new RetailOrderCompensateFragment2();
                break;
            case 7:
                retailOrderAbnormalLogisticsFragment2 = new RetailOrderAbnormalLogisticsFragment2();
                break;
            default:
                switch (i2) {
                    case 9:
                        retailOrderAbnormalLogisticsFragment2 = new RetailOrderProcessingFragment2();
                        break;
                    default:
                        switch (i2) {
                            case TAB_PICK_UP:
                                retailOrderAbnormalLogisticsFragment2 = new RetailOrderPickUpFragment2();
                                break;
                            default:
                                retailOrderAbnormalLogisticsFragment2 = new RetailNewOrderFragment2();
                                break;
                        }
                }
        }
        // Only the processing fragment gets ENABLE_JOINT_KEY; it is true just when a RetailPoiInfo
        // is available and its supportJointOrder flag is set, and false when the info is null.
        if (retailOrderAbnormalLogisticsFragment2 instanceof RetailOrderProcessingFragment2) {
            RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
            if (retailPoiInfo == null || !retailPoiInfo.supportJointOrder) {
                h2Visible = false;
            } else {
                h2Visible = true;
            }
            bundle.putBoolean("ENABLE_JOINT_KEY", h2Visible);
        }
        // The three casts below need every fragment class chosen above to implement
        // RefreshCallback and ResultHandler and to extend RetailOrderBaseFragment2; a tab class
        // that does not will throw ClassCastException here.
        retailOrderAbnormalLogisticsFragment2.setArguments(bundle);
        ((RefreshCallback) retailOrderAbnormalLogisticsFragment2).onRefreshRequested(this.refreshController);
        ((ResultHandler) retailOrderAbnormalLogisticsFragment2).accept(this.orderListener);
        ((RetailOrderBaseFragment2) retailOrderAbnormalLogisticsFragment2).visibilityHelper = this.orderCallback;
        return retailOrderAbnormalLogisticsFragment2;

    }
}
