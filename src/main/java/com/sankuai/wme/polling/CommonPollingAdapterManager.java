/*
 * Implements the single ICommonPolling method by forwarding each polling event to
 * PollingUtil.reportPollingState; it keeps no state of its own.
 */
package com.sankuai.wme.polling;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommonPollingAdapterManager implements ICommonPolling {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6133526340468354360L);
    }

    @Override
    public final void logPollingEvent(String action, String detail, long value, String extra) {
        Object[] args = {action, detail, new Long(value), extra};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports support for this call, it handles the boxed arguments and the
        // forwarding below is skipped; otherwise the event passes through unchanged.
        if (PatchProxy.isSupport(args, this, redirect, false, "66ed759d29e232a4e24b62c86980aa53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "66ed759d29e232a4e24b62c86980aa53");
        } else {
            PollingUtil.reportPollingState(action, detail, value, extra);
        }
    }
}
