/*
 * Hosts the compensation log: it inflates a layout, places a new RetailOrderCompensateLogFragment
 * into its fragment_content container, titles the action bar, and reports a page view to
 * OceanTracker on every resume. Each method first checks PatchProxy and defers to it when
 * supported.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.wme.ocean.OceanTracker;

public class RetailOrderCompensateLogListActivity extends RetailBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("3b395ff7f2cdbd1e678bdf8d4fa9c12c");
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7747cc1a0996adc095caf7a81ca3620f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7747cc1a0996adc095caf7a81ca3620f");
            return;
        }
        super.onCreate(bundle);
        // The layout must contain R.id.fragment_content, which setWebFragment uses as the fragment
        // container.
        setContentView(com.meituan.android.paladin.b.a(R.layout.retail_activity_refund_log));
        // Runs even when bundle is not null, so after recreation any fragment restored into the
        // container is replaced by a new one.
        setWebFragment();
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "359d7f62692434a4ba87109873bc1286", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "359d7f62692434a4ba87109873bc1286");
            return;
        }
        // Reported before super.onResume and on every resume, so returning from another screen
        // counts as another page view.
        OceanTracker.reportPageView(this, "c_wb41x1z7");
        super.onResume();
    }

    private void setWebFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c98f0f9117fe249d6adb0385f61a9cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c98f0f9117fe249d6adb0385f61a9cf");
            return;
        }
        RetailOrderCompensateLogFragment retailOrderCompensateLogFragment = new RetailOrderCompensateLogFragment();
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // then this transaction can be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, retailOrderCompensateLogFragment).commitAllowingStateLoss();
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        Object[] objArr = {actionBar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1fdb037bfba812e1c563f77dbd647e1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1fdb037bfba812e1c563f77dbd647e1e");
            return;
        }
        super.onInitActionBar(actionBar);
        // Applied after the base action bar setup has run.
        actionBar.setTitle(R.string.retail_order_order_good_history);
    }
}
