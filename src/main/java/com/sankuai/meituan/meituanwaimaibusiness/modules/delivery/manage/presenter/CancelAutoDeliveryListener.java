/*
 * Handles the negative button of the confirmation dialog built in setAutoDelivery. It sets the
 * fragment's switch back to off, undoing the tap that turned it on, and sends no request.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class CancelAutoDeliveryListener implements DialogInterface.OnClickListener {
    public final LogisticsFunctionFragment fragment;
    public CancelAutoDeliveryListener(LogisticsFunctionFragment fragment) {
        this.fragment = fragment;}

    /**
     * The dialog and button arguments are unused, so any button wired to this listener reverts the
     * switch.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "601191b999bf4acb119a9c7414120908", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "601191b999bf4acb119a9c7414120908", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
} else {
        // This is needed because setAutoDelivery leaves the switch showing on while the dialog
        // waits for an answer.
        fragment.mSwitch.setChecked(false);
        }}

    public static ChangeQuickRedirect changeQuickRedirect;
}
