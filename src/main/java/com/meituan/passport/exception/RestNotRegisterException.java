/*
 * An IOException whose only constructor sets a fixed message naming RestApapterHook as not
 * registered. It carries no cause or other data.
 */
package com.meituan.passport.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;

public class RestNotRegisterException extends IOException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1416429829051318201L);
    }

    public RestNotRegisterException() {
        super("RestApapterHook not Registed");
    }
}
