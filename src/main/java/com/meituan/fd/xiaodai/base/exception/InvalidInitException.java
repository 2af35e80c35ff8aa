/*
 * Unchecked exception that carries only a message, so methods that throw it need no throws clause.
 */
package com.meituan.fd.xiaodai.base.exception;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class InvalidInitException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    public InvalidInitException(String message) {
        super(message);
    }
}
