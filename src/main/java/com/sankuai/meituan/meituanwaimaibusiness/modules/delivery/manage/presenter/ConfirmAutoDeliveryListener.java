/*
 * Handles the positive button of the same dialog. It passes the switch value captured when the
 * dialog was built to LogisticsFunctionFragment.enableAutoDelivery, which sends the switch
 * request.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class ConfirmAutoDeliveryListener implements DialogInterface.OnClickListener {
    public final LogisticsFunctionFragment fragment;
    /**
     * Computed in setAutoDelivery from the switch state. On this path it is always 1, because the
     * dialog is built only when that value is 1.
     */
    public final int autoPush;
    public ConfirmAutoDeliveryListener(LogisticsFunctionFragment fragment, int autoPush) {

        this.fragment = fragment;
        this.autoPush = autoPush;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "91228d5123fbd2a4aeb5a21ef2b452c2", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "91228d5123fbd2a4aeb5a21ef2b452c2", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
} else {
        // The request's callback later sets the switch on success, or turns it back off on
        // failure.
        LogisticsFunctionFragment.enableAutoDelivery(fragment, autoPush);
        }}

    public static ChangeQuickRedirect changeQuickRedirect;
}
