/*
 * Turns a tap on the get-code button into a call to WaiMaiSMSLoginController.onGetCodeClick, which
 * reads the country code and phone number and starts the send-code request. The controller builds
 * one instance in onCreate with create(this) and sets it as the button's click listener, so every
 * tap on that button goes through onClick below.
 */
package com.meituan.epassport.core.business.sms;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WaiMaiSMSLoginGetCodeListener implements View.OnClickListener {
    /**
     * PatchProxy.isSupport checks this hook before each method body. If it reports a replacement,
     * that replacement runs and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WaiMaiSMSLoginController controller;

    public WaiMaiSMSLoginGetCodeListener(WaiMaiSMSLoginController controller) {
        this.controller = controller;
    }

    private static View.OnClickListener get(WaiMaiSMSLoginController controller) {
        Object[] objArr = {controller};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "38aab31aef2dc8656c9b69b83d177852", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "38aab31aef2dc8656c9b69b83d177852");
        }
        return new WaiMaiSMSLoginGetCodeListener(controller);
    }

    /**
     * Returns a new listener bound to the given controller on every call; nothing is cached.
     */
    public static View.OnClickListener create(WaiMaiSMSLoginController controller) {
        Object[] objArr = {controller};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2c977f6ad0bfd3354b5f7248cf06e3ad", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2c977f6ad0bfd3354b5f7248cf06e3ad");
        }
        return new WaiMaiSMSLoginGetCodeListener(controller);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "617ca8c412b8d63a36a756eb2098953c", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "617ca8c412b8d63a36a756eb2098953c");
            return;
        }
        this.controller.onGetCodeClick(view);
    }
}
