/*
 * Runnable that RetailEditFoodActivity$2 posts to the UI thread after a false result. run reaches
 * the activity through the subscriber's this$0 and calls checkPriceAndSaveSpu(0), unless a Robust
 * patch registered in changeQuickRedirect handles the call instead.
 */
package com.sankuai.meituan.retail.modules.exfood;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class RetailEditFoodActivity$2$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailEditFoodActivity$2 this$1;

    public RetailEditFoodActivity$2$1(RetailEditFoodActivity$2 subscriber) {
        this.this$1 = subscriber;
    }

    @Override
    public final void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07aa72c8f4bb7ab265edf4e27fdad722", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07aa72c8f4bb7ab265edf4e27fdad722", new Class[0], Void.TYPE);
        } else {
            this.this$1.this$0.checkPriceAndSaveSpu(0);
        }
    }
}
