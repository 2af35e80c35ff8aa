/*
 * Shows a DeliveryManageFragment on a screen with a title and back navigation: onCreate inflates
 * the layout, passes the caller's tipType extra and a fixed type value to the fragment as
 * arguments, and puts the fragment into the container.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class DeliveryManageActivity extends BaseTitleBackActivity {
    /**
     * Passed to every PatchProxy check; when a check reports support, the call is dispatched
     * through it instead of running the body here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DeliveryManageActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "dde7e16f5dd112db8a554381b4bfa3a0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dde7e16f5dd112db8a554381b4bfa3a0", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "f186d9cd03b09935681a48c84efe0556", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "f186d9cd03b09935681a48c84efe0556", new Class[]{Bundle.class}, Void.TYPE);
            // Returning means the dispatched replacement runs instead of the normal setup, not in
            // addition to it.
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_delivery_manager);
        DeliveryManageFragment deliveryManageFragment = new DeliveryManageFragment();
        // If the launching intent has no tipType extra, the fragment's own constant is used as the
        // default.
        int intExtra = getIntent().getIntExtra("tipType", DeliveryManageFragment.j);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", DeliveryManageFragment.i);
        bundle2.putInt("tipType", intExtra);
        deliveryManageFragment.setArguments(bundle2);
        android.support.v4.app.FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.ll_delivery_manager, deliveryManageFragment);
        // Allowing state loss lets the commit go ahead even after the activity state has been
        // saved, but the change may be lost if that state is restored.
        beginTransaction.commitAllowingStateLoss();
    }
}
