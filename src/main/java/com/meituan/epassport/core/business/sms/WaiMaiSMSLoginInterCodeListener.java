/*
 * Turns a tap on the country-code label into WaiMaiSMSLoginController.onInterCodeClick, which
 * opens the country-code popup list built in initPopupWindow. The controller creates one instance
 * with create(this) at the end of onCreate, after the popup manager has been built, and attaches
 * it to the label.
 */
package com.meituan.epassport.core.business.sms;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WaiMaiSMSLoginInterCodeListener implements View.OnClickListener {
    /**
     * PatchProxy.isSupport consults this hook at each method entry. A replacement it reports runs
     * in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WaiMaiSMSLoginController controller;

    public WaiMaiSMSLoginInterCodeListener(WaiMaiSMSLoginController controller) {
        this.controller = controller;
    }

    private static View.OnClickListener get(WaiMaiSMSLoginController controller) {
        Object[] objArr = {controller};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0ca723031ca9656404bdb1b101bcaeda", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0ca723031ca9656404bdb1b101bcaeda");
        }
        return new WaiMaiSMSLoginInterCodeListener(controller);
    }

    /**
     * Each call gives a distinct listener object; two calls give two listeners bound to the same
     * controller.
     */
    public static View.OnClickListener create(WaiMaiSMSLoginController controller) {
        Object[] objArr = {controller};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "646d874512d868348bf85409a81ef9ee", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "646d874512d868348bf85409a81ef9ee");
        }
        return new WaiMaiSMSLoginInterCodeListener(controller);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bda5eb0a191977331cb8e68f125a6415", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bda5eb0a191977331cb8e68f125a6415");
            return;
        }
        this.controller.onInterCodeClick(view);
    }
}
