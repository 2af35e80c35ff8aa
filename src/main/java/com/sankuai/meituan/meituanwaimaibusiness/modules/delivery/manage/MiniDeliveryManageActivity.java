/*
 * Shows the delivery-management screen in its mini mode. onCreate sets a layout that holds a
 * fragment container and then calls setFragment. setFragment builds a DeliveryManageFragment,
 * gives it the mini type and a logistic type taken from the launching Intent, and places it in
 * that container. Each method first asks PatchProxy whether a patch replaces it; if one does, the
 * patch runs and the method's own body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class MiniDeliveryManageActivity extends BaseActivity {
    /**
     * Patch redirect shared by all instances. Every PatchProxy check in this class passes it,
     * together with a key for the method making the check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MiniDeliveryManageActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "02a6b3d406a947d4075d44951fb5fe55", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02a6b3d406a947d4075d44951fb5fe55", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "52f6bf7e705d9125328eb06845381e4d", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "52f6bf7e705d9125328eb06845381e4d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The layout has to be set before setFragment, because the transaction there targets
        // R.id.fragment_content inside this layout.
        setContentView(R.layout.activity_min_delivery_manager);
        setFragment();
    }

    private void setFragment() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14597743c7a242424579bc36f7156580", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14597743c7a242424579bc36f7156580", new Class[0], Void.TYPE);
            return;
        }
        DeliveryManageFragment deliveryManageFragment = new DeliveryManageFragment();
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        bundle.putInt("type", DeliveryManageFragment.TYPE_MINI);
        // If the launching Intent carries no logisticType extra, the fragment receives 2.
        bundle.putInt("logisticType", intent.getIntExtra("logisticType", 2));
        deliveryManageFragment.setArguments(bundle);
        // replace leaves only this fragment in the container. commitAllowingStateLoss lets the
        // commit go through even after the activity's state has been saved; in that case the
        // change may not be restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, deliveryManageFragment).commitAllowingStateLoss();
    }
}
