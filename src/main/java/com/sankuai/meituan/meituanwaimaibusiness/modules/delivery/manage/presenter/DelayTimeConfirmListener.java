/*
 * Sends the chosen delay time when the picker's confirm button is pressed. It reads the row index
 * that DelayTimeSelectListener stored in the fragment and maps it through the list held by the
 * DelayTimeClickListener that opened the dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class DelayTimeConfirmListener implements DialogInterface.OnClickListener {

    public final DelayTimeClickListener clickListener;

    public DelayTimeConfirmListener(DelayTimeClickListener delayTimeClickListener) {

        this.clickListener = delayTimeClickListener;
    }

    /**
     * Here which identifies the pressed button, not a row, so the row comes from
     * selectedDelayIndex instead.
     */
    @Override
    public final void onClick(DialogInterface dialog, final int which) {Exist.b(Exist.a() ? 1 : 0);if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "0ecc7ccc34fd04b37eba733833f205ea", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "0ecc7ccc34fd04b37eba733833f205ea", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
} else {
        // For example, with times [5,10,15] and index 1, the value 10 is sent, while an index of 3
        // sends nothing. The cast unboxes the raw list element, so each element must be an
        // Integer.
        if (clickListener.owner.fragment.selectedDelayIndex < clickListener.delayTimes.size()) {
            LogisticsFunctionFragment.setAutoDelayTime(clickListener.owner.fragment, (int) clickListener.delayTimes.get(clickListener.owner.fragment.selectedDelayIndex));

        }
        }}
    /**
     * A static hook read by the PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
