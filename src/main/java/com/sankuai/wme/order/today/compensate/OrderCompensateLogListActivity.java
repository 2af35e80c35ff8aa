/*
 * Hosts one OrderCompensateLogFragment on a screen with a back title. onCreate inflates the layout
 * and puts the fragment into R.id.fragment_content. onResume reports a page view before the base
 * resume runs. onInitActionBar changes the title only when the account is in good-compensate mode.
 * Each method first asks PatchProxy and, if PatchProxy reports support, hands the call to
 * accessDispatch and returns without running its own body.
 */
package com.sankuai.wme.order.today.compensate;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.ocean.OceanTracker;

public class OrderCompensateLogListActivity extends BaseTitleBackActivity {
    /**
     * Static patch redirect passed to every PatchProxy check in this class, so it is shared by all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("489f140ce0c0afab0d1e6a911ef64ded");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "86b5f6f20285d637481e06d672234408", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "86b5f6f20285d637481e06d672234408");
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before setWebFragment, because the fragment transaction targets
        // R.id.fragment_content inside this layout.
        this.setContentView(b.a(R.layout.activity_refund_log));
        setWebFragment();
    }

    private void setWebFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c85d2dbea842e25d4142d1f954dfd956", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c85d2dbea842e25d4142d1f954dfd956");
            return;
        }
        final OrderCompensateLogFragment compensateFragment = new OrderCompensateLogFragment();
        // A new fragment is built on each onCreate, including after recreation, and replace drops
        // whatever the container held. commitAllowingStateLoss still commits after state was
        // saved, at the cost of losing the change if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, compensateFragment).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "045be5c76d7692544ba94fe7a629fcf5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "045be5c76d7692544ba94fe7a629fcf5");
            return;
        }
        // The page view is reported before super.onResume, so it is sent even on the resume path
        // of the base class.
        OceanTracker.reportPageView(this, "c_wb41x1z7");
        super.onResume();
    }

    @Override
    public void onInitActionBar(final ActionBar actionBar) {
        if (PatchProxy.isSupport(new Object[]{actionBar}, this, changeQuickRedirect, false, "c32c1db1e5f969f0515ddd6ed9065b35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{actionBar}, this, changeQuickRedirect, false, "c32c1db1e5f969f0515ddd6ed9065b35");
            return;
        }
        super.onInitActionBar(actionBar);
        // Outside good-compensate mode the title keeps whatever super.onInitActionBar set.
        if (AccountPermissions.isGoodCompensateMode()) {
            actionBar.setTitle(R.string.order_good_history);
        }
    }
}
