package com.meituan.android.recce.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * A {@link JSApplicationCausedNativeException} that will be thrown when some illegal
 * arguments are passed to Native code from Javascript code.
 */
public class JSApplicationIllegalArgumentException extends JSApplicationCausedNativeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1803205717511279836L);
    }

    /**
     * Message-only with no cause chained, so the message must carry the detail of the rejected
     * argument.
     */
    public JSApplicationIllegalArgumentException(String message) {
        super(message);
    }
}
