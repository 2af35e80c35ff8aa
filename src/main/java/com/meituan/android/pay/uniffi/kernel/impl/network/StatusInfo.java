/*
 * Mutable pair of a long code and a boolean flag that is handed to RequestSender; RequestExecutor
 * fills it from ErrorInfo2's code and retryable flag.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StatusInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long code;
    public boolean success;

    static {
        Paladin.record(-1920740119558612316L);
    }

    public StatusInfo(long code, boolean success) {
        Object[] objArr = {new Long(code), new Byte(success ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy takes the constructor, both assignments are skipped and the fields keep
        // their defaults, 0 and false.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e01361f6e947d6cc6e34e2cb9ee95c7e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e01361f6e947d6cc6e34e2cb9ee95c7e");
            return;
        }
        this.code = code;
        this.success = success;
    }
}
