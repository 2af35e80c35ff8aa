/*
 * Implements IRefundTimeVerify by handing each call, with its context and order id unchanged, to a
 * static method of RefundTimeVerifyUtil: verification goes to checkRefundTime and the tip to
 * fetchRefundImg. Apart from constants it keeps no state, and each method returns early through
 * PatchProxy.accessDispatch when the call is redirected through changeQuickRedirect.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.main.IRefundTimeVerify;

import pnf.this_.object.does.not.Exist;

public class RefundTimeVerifyAdapter implements IRefundTimeVerify {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "RefundTimeVerifyAdapter";

    public RefundTimeVerifyAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93adeed92031bac23afb24aca6dda64e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93adeed92031bac23afb24aca6dda64e", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void verifyRefundTime(Context context, String orderId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, orderId}, this, changeQuickRedirect, false, "4d2b80ca37c106a30da64efbb8acd122", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, orderId}, this, changeQuickRedirect, false, "4d2b80ca37c106a30da64efbb8acd122", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        RefundTimeVerifyUtil.checkRefundTime(context, orderId);
    }

    @Override
    public final void showRefundTimeTip(Context context, String orderId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, orderId}, this, changeQuickRedirect, false, "d1f908d3afea3f73c300b7b1e5415961", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, orderId}, this, changeQuickRedirect, false, "d1f908d3afea3f73c300b7b1e5415961", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        RefundTimeVerifyUtil.fetchRefundImg(context, orderId);
    }
}
