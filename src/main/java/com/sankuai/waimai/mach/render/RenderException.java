/*
 * An unchecked exception for render failures, built from a message, a cause, or both. Each
 * constructor first offers its arguments to PatchProxy and returns early if an installed patch
 * takes the call. Only the message constructor fills errorMsg, and only when it runs to the end,
 * so getErrorMsg returns null for instances built any other way.
 */
package com.sankuai.waimai.mach.render;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RenderException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept apart from the superclass message: the cause-only and message-plus-cause constructors
     * leave it null.
     */
    private String errorMsg;

    static {
        // registers this class with the Paladin runtime
        com.meituan.android.paladin.b.a("d374f3459ddac4140c12929d44749d43");
    }

    public RenderException(String msg) {
        super(msg);
        Object[] os = {msg};
        ChangeQuickRedirect changeQuickRedirect = RenderException.changeQuickRedirect;
        // hand the call over to a hot patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a5287660acc43d1bab0bd2ab8ac253aa",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a5287660acc43d1bab0bd2ab8ac253aa");
            return;
        }
        // Skipped when a patch handled the call above, which also leaves errorMsg null.
        errorMsg = msg;
    }

    public RenderException(Throwable cause) {
        super(cause);
        Object[] os = {cause};
        ChangeQuickRedirect changeQuickRedirect = RenderException.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f9f87960183923c2b1434eed50b28dbd",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "f9f87960183923c2b1434eed50b28dbd");
            return;
        }
    }

    public RenderException(String message, Throwable cause) {
        super(message, cause);
        Object[] os = {message, cause};
        ChangeQuickRedirect changeQuickRedirect = RenderException.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ba28d0744452993fbe202e6307a33e0e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ba28d0744452993fbe202e6307a33e0e");
            return;
        }
    }

    /**
     * Returns only what the message constructor stored, not getMessage, which the other two
     * constructors also set through super.
     */
    public String getErrorMsg() {
        return errorMsg;
    }
}
