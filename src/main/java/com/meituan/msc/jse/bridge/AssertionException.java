/*
 * Unchecked exception that carries only a message, so callers can raise it without declaring it.
 */
package com.meituan.msc.jse.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class AssertionException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7774737159469604688L);
    }

    public AssertionException(String str) {
        super(str);
    }
}
