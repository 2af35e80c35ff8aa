/*
 * Positive-button handler for the call confirmation dialog built by
 * ContactBdManager.CallClickListener: on confirm it hands the stored phone and the owner's
 * Activity to PhoneNumberUtil.makeCall.
 */
package com.sankuai.wme.me;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.PhoneNumberUtil;

public final class CallConfirmListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final String                                    phone;
    /**
     * Supplies the Activity; its context field is public and not final, so makeCall gets whatever
     * value it holds when onClick runs.
     */
    public final ContactBdManager.CallClickListener        owner;

    public CallConfirmListener(final ContactBdManager.CallClickListener owner, final String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "23c137aa19ba5037db5e55bdb7355dd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "23c137aa19ba5037db5e55bdb7355dd4");
            return;
        }
        PhoneNumberUtil.makeCall(owner.context, phone);
    }
}
