/*
 * Unchecked exception that prefixes every message with "RxBus: ", with an optional cause; for
 * example, "timeout" becomes "RxBus: timeout".
 */
package com.meituan.android.bus;

import com.meituan.robust.ChangeQuickRedirect;

public class RxBusException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RxBusException(String detailMessage) {
        super("RxBus: " + detailMessage);
    }

    public RxBusException(String detailMessage, Throwable throwable) {
        super("RxBus: " + detailMessage, throwable);
    }
}
