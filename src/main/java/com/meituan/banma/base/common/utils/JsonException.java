/*
 * An unchecked exception for JSON handling, carrying either a cause or a message. The cause
 * constructor runs super first and then hands the cause to PatchProxy.accessDispatch when a
 * redirect is registered; the message constructor has no such step.
 */
package com.meituan.banma.base.common.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class JsonException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4088742012867525517L);
    }

    public JsonException(Throwable cause) {
        super(cause);
        if (PatchProxy.isSupport(new Object[]{cause}, this, changeQuickRedirect, false, "42ad22a43ad949a527912adf09a54234", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{cause}, this, changeQuickRedirect, false, "42ad22a43ad949a527912adf09a54234");
        }
    }

    public JsonException(String message) {
        super(message);
    }
}
