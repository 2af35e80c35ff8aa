/*
 * Broadcast receiver for an order list fragment that reacts to two app actions. A time-change
 * action turns the fragment's loading state off, and a new-message action redraws its list. It
 * holds the fragment only weakly, so keeping the receiver registered does not keep the fragment
 * alive.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailOrderAdapter;

import java.lang.ref.WeakReference;

public class RetailOrderListReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak, so a receiver left registered does not hold the fragment in memory. Once the fragment
     * is collected, every broadcast is ignored.
     */
    private WeakReference<RetailOrderBaseFragment> fragmentRef;

    static {
        Paladin.record("6f73ce72fd37ba5f676225a7c3dcf5b2");
    }

    public RetailOrderListReceiver(RetailOrderBaseFragment retailOrderBaseFragment) {
        Object[] objArr = {retailOrderBaseFragment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "956de3f30720f635bc98f1be44465690", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "956de3f30720f635bc98f1be44465690");
            return;
        }
        this.fragmentRef = new WeakReference<>(retailOrderBaseFragment);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "3e949c40fcd45a5d7359508cb3c69454", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "3e949c40fcd45a5d7359508cb3c69454");
            return;
        }
        RetailOrderBaseFragment retailOrderBaseFragment = this.fragmentRef.get();
        if (retailOrderBaseFragment != null) {
            // Actions are compared as exact strings, and any action other than these two is
            // ignored.
            if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_TIME_CHANGED".equals(intent.getAction())) {
                retailOrderBaseFragment.setLoadingState(false);
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message".equals(intent.getAction()) && (retailOrderBaseFragment.adapter instanceof RetailOrderAdapter)) {
                retailOrderBaseFragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
