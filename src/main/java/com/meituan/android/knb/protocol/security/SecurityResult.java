/*
 * Holds the outcome of a URL security check: whether the URI may load, and the KnbError that goes
 * with the result. Both fields are public and mutable, and the constructor only stores its two
 * arguments.
 */
package com.meituan.android.knb.protocol.security;

import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 安全检查结果
 */
public final class SecurityResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean allowed;
    public KnbError error;

    static {
        Paladin.record(-4339849481523324759L);
    }

    public SecurityResult(boolean allowed, KnbError error) {
        // When a patch is registered for this constructor, it runs instead and the two assignments
        // below are skipped; the boolean is passed to it boxed as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{new Byte(allowed ? (byte) 1 : (byte) 0), error}, this, changeQuickRedirect, false, "9dfa11ba1d864caecb4c40db59760f06", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(allowed ? (byte) 1 : (byte) 0), error}, this, changeQuickRedirect, false, "9dfa11ba1d864caecb4c40db59760f06");
            return;
        }
        this.allowed = allowed;
        this.error = error;
    }

    private boolean isAllowed() {
        return allowed;
    }

    private KnbError getError() {
        return error;
    }
}
