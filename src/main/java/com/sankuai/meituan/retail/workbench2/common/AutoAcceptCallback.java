/*
 * Bridges order auto-accept notifications to the workbench screen: each onAutoAccept call
 * refreshes the WorkbenchView given at construction, provided it has not yet been
 * garbage-collected.
 */
package com.sankuai.meituan.retail.workbench2.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.workbench2.presenter.WorkbenchListContract;

import java.lang.ref.WeakReference;

public final class AutoAcceptCallback implements com.sankuai.wme.orderapi.autoaccept.AutoAcceptCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7701964378457612564L);
    }

    /**
     * Held weakly so that a registered callback does not keep the view, and everything it
     * references, reachable after the screen is gone.
     */
    public WeakReference<WorkbenchListContract.WorkbenchView> presenterRef;


    /**
     * A null view is accepted; get() then returns null and onAutoAccept does nothing.
     */
    public AutoAcceptCallback(WorkbenchListContract.WorkbenchView presenter) {
        Object[] objArr = {presenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12a33c45f97b897e7faddde91618e3cb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12a33c45f97b897e7faddde91618e3cb");
            return;
        }
        presenterRef = new WeakReference<>(presenter);
    }

    @Override
    public final void onAutoAccept(int result) {
        Object[] objArr = {Integer.valueOf(result)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c449e23bf5f2ba1c3eb3c39a91c02b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c449e23bf5f2ba1c3eb3c39a91c02b5");
            return;
        }
        WorkbenchListContract.WorkbenchView presenter = presenterRef.get();
        if (presenter != null) {
            presenter.refresh();
        }
    }
}
