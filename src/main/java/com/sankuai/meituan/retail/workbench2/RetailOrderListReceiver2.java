/*
 * Forwards two app broadcasts to an order list fragment: a time-changed action makes the fragment
 * reload, and a new IM message action redraws its list adapter. The fragment is held weakly, and
 * the receiver ignores other actions and does nothing once the fragment has been collected.
 */
package com.sankuai.meituan.retail.workbench2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.workbench2.view.RetailOrderBaseFragment2;

import java.lang.ref.WeakReference;

public class RetailOrderListReceiver2 extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak so that a registered receiver does not by itself keep the fragment reachable.
     */
    public WeakReference<RetailOrderBaseFragment2> fragmentRef;

    public RetailOrderListReceiver2(RetailOrderBaseFragment2 retailOrderBaseFragment2) {
        Object[] objArr = new Object[]{retailOrderBaseFragment2};
        ChangeQuickRedirect changeQuickRedirect = RetailOrderListReceiver2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b036732edbe3b87fdb0a17bf8b7cb4ed", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b036732edbe3b87fdb0a17bf8b7cb4ed");
            return;
        }
        this.fragmentRef = new WeakReference<>(retailOrderBaseFragment2);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        RetailOrderBaseFragment2 retailOrderBaseFragment2 = this.fragmentRef.get();
        if (retailOrderBaseFragment2 != null) {
            // A time change triggers a full reload through onRetryLoad, while a new message only
            // redraws the existing rows.
            if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_TIME_CHANGED".equals(intent.getAction())) {
                retailOrderBaseFragment2.onRetryLoad();
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message".equals(intent.getAction()) && retailOrderBaseFragment2.adapter != null) {
                retailOrderBaseFragment2.adapter.notifyDataSetChanged();
            }
        }
    }

    static {
        Paladin.record(439138102852254758L);
    }
}
