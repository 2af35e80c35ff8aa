/*
 * Hosts the refund log screen, or forwards to the order history route when the store info asks for
 * the new UI. On creation it either navigates away and finishes, or inflates its layout and places
 * a RetailRefundLogFragment in the fragment_content container. On resume it records a page view
 * before calling the base onResume.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.os.Bundle;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.wme.Router;
import com.sankuai.wme.ocean.OceanTracker;

public class RetailRefundLogActivity extends RetailBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("ee4def73b5ab2d00c6a2a49de35101fa");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e829cf6d977264c20d9ce50cfb27c7c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e829cf6d977264c20d9ce50cfb27c7c8");
            return;
        }
        super.onCreate(savedInstanceState);
        RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
        // A null RetailPoiInfo counts as the old UI, so the local refund log is shown. The early
        // return keeps setContentView and the fragment transaction from running on an activity
        // that is already finishing.
        if (retailPoiInfo != null && retailPoiInfo.isNeedShowNewUI()) {
            Router.getInstance().build("/retail/order/history").withInt("from_page", 1).navigate(this);
            finish();
            return;
        }
        setContentView(PaladinResolver.resolve(R.layout.retail_activity_refund_log));
        setWebFragment();
    }


    private void setWebFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6742c78ecf319b9d94ab62e2f96d1d89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6742c78ecf319b9d94ab62e2f96d1d89");
            return;
        }
        // This runs on every onCreate, so a recreated activity swaps in a fresh fragment instead
        // of keeping the restored one.
        RetailRefundLogFragment fragment = new RetailRefundLogFragment();
        // replace removes any fragment already in fragment_content. commitAllowingStateLoss does
        // not throw if state has already been saved, at the cost that this change may be lost on a
        // later state restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, fragment).commitAllowingStateLoss();
    }


    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a34fd349b73b501f5c25e4835f9ee01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a34fd349b73b501f5c25e4835f9ee01");
            return;
        }
        OceanTracker.trackPageView(this, "c_w9hfyk7p");
        super.onResume();
    }
}
