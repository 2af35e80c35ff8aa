/*
 * Records the row the user taps in the delay-time picker by writing its index into the fragment's
 * selectedDelayIndex, which DelayTimeConfirmListener reads later. Nothing is sent on a tap, so
 * after several taps only the last row counts.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class DelayTimeSelectListener implements DialogInterface.OnClickListener {

    public final DelayTimeClickListener clickListener;

    public DelayTimeSelectListener(DelayTimeClickListener clickListener) {

        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {Exist.b(Exist.a() ? 1 : 0);if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d08ac9a0f8514e293b0aae86f1a9fe5c", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d08ac9a0f8514e293b0aae86f1a9fe5c", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
} else {
        // which is the row position, and it matches the index into both delayTimes and labels.
        clickListener.owner.fragment.selectedDelayIndex = which;
        }}

    public static ChangeQuickRedirect changeQuickRedirect;
}
