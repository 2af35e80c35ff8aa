/*
 * Adapts the page container to WMEMachErrorView. The Context overload of a() creates the error
 * view lazily and remembers the page. c() fills that view with a fixed retry message and wires its
 * refresh button. A click re-runs the native-observer refresh check and calls retry() on whichever
 * page is stored when the click happens, read through getPage. The remaining overrides only
 * delegate to the superclass.
 */
package com.sankuai.wme.machpro.container;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.machpro.container.a;
import com.sankuai.waimai.machpro.container.g;

public final class WMEMachPageAdapter extends g {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WMEMachErrorView errorView;
    public a page;

    static {
        Paladin.record(-4455845145207769658L);
    }

    /**
     * Static accessor the anonymous click listener uses to read the page field of its enclosing
     * adapter.
     */
    public static a getPage(WMEMachPageAdapter adapter) {
        return adapter.page;
    }

    @Override // com.sankuai.waimai.machpro.container.g
    public final void a() {
        super.a();
    }

    @Override // com.sankuai.waimai.machpro.container.g
    public final void b() {
        super.b();
    }

    /**
     * The view is built only once, and only for an Activity context; with any other context the
     * returned errorView stays null unless one was made earlier. The page is stored on every call,
     * even when PatchProxy dispatch skips the view creation.
     */
    @Override // com.sankuai.waimai.machpro.container.g
    public final View a(Context context, a page) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a738e2ca76e2aed495d61be8f61a1ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a738e2ca76e2aed495d61be8f61a1ba");
        } else if (this.errorView == null && (context instanceof Activity)) {
            this.errorView = new WMEMachErrorView(context);
        }
        this.page = page;
        return this.errorView;
    }

    @Override // com.sankuai.waimai.machpro.container.g
    public final void c() {
        com.sankuai.waimai.machpro.util.MachProLogger.log("WMEMPPageAdapter showErrorView...");
        super.c();
        // Asks the native observer to refresh only when one exists and reports it is not yet
        // loaded; a null or already loaded observer is left untouched.
        if (!(com.sankuai.waimai.mach.manager_new.MachManager.getInstance().nativeObserver == null || com.sankuai.waimai.mach.manager_new.MachManager.getInstance().nativeObserver.isLoaded())) {
            com.sankuai.waimai.mach.manager_new.MachManager.getInstance().nativeObserver.refresh();
        }
        WMEMachErrorView currentErrorView = this.errorView;
        if (currentErrorView != null) {
            // setOnClickListener replaces the previous listener, so repeated calls to c() do not
            // stack handlers.
            currentErrorView.setRefreshListener(new View.OnClickListener() {

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    com.sankuai.waimai.machpro.util.MachProLogger.log("WMEMPPageAdapter ErrorView onClick...");
                    if (!(com.sankuai.waimai.mach.manager_new.MachManager.getInstance().nativeObserver == null || com.sankuai.waimai.mach.manager_new.MachManager.getInstance().nativeObserver.isLoaded())) {
                        com.sankuai.waimai.mach.manager_new.MachManager.getInstance().nativeObserver.refresh();
                    }
                    if (WMEMachPageAdapter.getPage(WMEMachPageAdapter.this) != null) {
                        WMEMachPageAdapter.getPage(WMEMachPageAdapter.this).retry();
                    }
                }
            });
            // Writes the message straight to errorText, guarded by the same PatchProxy dispatch id
            // that WMEMachErrorView.setErrorText uses.
            WMEMachErrorView targetView = this.errorView;
            Object[] objArr = {"出错了，请重试！"};
            ChangeQuickRedirect changeQuickRedirect2 = WMEMachErrorView.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, targetView, changeQuickRedirect2, false, "cf1edbde864074b6fc6e34a743ae294d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, targetView, changeQuickRedirect2, false, "cf1edbde864074b6fc6e34a743ae294d");
            } else {
                targetView.errorText.setText("出错了，请重试！");
            }
        }
    }

    @Override // com.sankuai.waimai.machpro.container.g
    public final void d() {
        super.d();
    }

    /**
     * Same lazy creation as the Context overload of a(): an existing view is kept, and a
     * non-Activity context creates nothing.
     */
    private void ensureErrorView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a738e2ca76e2aed495d61be8f61a1ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a738e2ca76e2aed495d61be8f61a1ba");
        } else if (this.errorView == null && (context instanceof Activity)) {
            this.errorView = new WMEMachErrorView(context);
        }
    }
}
