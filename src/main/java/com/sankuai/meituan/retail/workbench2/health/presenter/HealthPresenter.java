/*
 * Attaches a view by casting the incoming ViewHost to HealthBaseContract.HealthBaseView and
 * handing it to BasePresenter2.attachView. Before delegating, each method asks PatchProxy whether
 * the shared static changeQuickRedirect supports a replacement for that call. If it does, the call
 * is dispatched there and the superclass is not reached.
 */
package com.sankuai.meituan.retail.workbench2.health.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public final class HealthPresenter extends BasePresenter2 implements HealthBaseContract.HealthBasePresenter {
    /**
     * Static hook read by every PatchProxy check in this class and shared by all instances.
     * Nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6370411178814502982L);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        // The cast runs before the redirect check, so a ViewHost that is not a HealthBaseView
        // throws ClassCastException even when a replacement would have handled the call.
        HealthBaseContract.HealthBaseView healthBaseView = (HealthBaseContract.HealthBaseView) viewHost;
        Object[] objArr = {healthBaseView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3a44a7d3245ea77c3ba66f48a5f9880", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3a44a7d3245ea77c3ba66f48a5f9880");
        } else {
            super.attachView(healthBaseView, bundle);
        }
    }

    /**
     * Follows the same redirect-or-delegate path as attachView for an already-typed view, and
     * checks the same key string.
     */
    private void onViewAttached(HealthBaseContract.HealthBaseView healthBaseView, @Nullable Bundle bundle) {
        Object[] objArr = {healthBaseView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3a44a7d3245ea77c3ba66f48a5f9880", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3a44a7d3245ea77c3ba66f48a5f9880");
        } else {
            super.attachView(healthBaseView, bundle);
        }
    }
}
