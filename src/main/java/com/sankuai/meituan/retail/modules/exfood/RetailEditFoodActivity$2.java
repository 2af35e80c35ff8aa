/*
 * Rx subscriber for a Boolean result. A true value is reported through SnifferReporter and nothing
 * else happens. A false value refreshes the activity's mSpuVo from getSpudate and, while
 * layoutBody is still bound, posts RetailEditFoodActivity$2$1 to the UI thread to run
 * checkPriceAndSaveSpu(0). onCompleted and onError are empty, so an error ends the stream with no
 * report.
 */
package com.sankuai.meituan.retail.modules.exfood;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.util.sniffer.SnifferReporter;

import pnf.this_.object.does.not.Exist;

import rx.Subscriber;

public final class RetailEditFoodActivity$2 extends Subscriber<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailEditFoodActivity this$0;

    public RetailEditFoodActivity$2(RetailEditFoodActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onNext(Boolean success) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{success}, this, changeQuickRedirect, false, "488344e8ef0fa698ffd8c79191cb89ec", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{success}, this, changeQuickRedirect, false, "488344e8ef0fa698ffd8c79191cb89ec", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        // A null emission throws NullPointerException here on unboxing.
        if (success.booleanValue()) {
            SnifferReporter.reportSuccess();
            return;
        }
        // mSpuVo is set before the runnable is posted, so the save on the UI thread sees the
        // refreshed data.
        this.this$0.mSpuVo = this.this$0.getSpudate();
        // The view binding's unbind sets layoutBody to null, so once the views are released no
        // save is posted.
        if (this.this$0.layoutBody != null) {
            this.this$0.runOnUiThread(new RetailEditFoodActivity$2$1(this));
        }
    }

    /**
     * Repeats the onNext steps for the given result.
     */
    private void handleResult(Boolean success) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{success}, this, changeQuickRedirect, false, "488344e8ef0fa698ffd8c79191cb89ec", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{success}, this, changeQuickRedirect, false, "488344e8ef0fa698ffd8c79191cb89ec", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        if (success.booleanValue()) {
            SnifferReporter.reportSuccess();
            return;
        }
        this.this$0.mSpuVo = this.this$0.getSpudate();
        if (this.this$0.layoutBody != null) {
            this.this$0.runOnUiThread(new RetailEditFoodActivity$2$1(this));
        }
    }
}
