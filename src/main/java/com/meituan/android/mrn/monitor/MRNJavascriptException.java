/*
 * Unchecked exception that carries only a message: both constructors replace the stack trace with
 * an empty array, so no Java frames from where it was created show up when it is printed.
 */
package com.meituan.android.mrn.monitor;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class MRNJavascriptException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("165c6a7fb43a86f06df9c44955c286b9");
    }

    public MRNJavascriptException() {
        setStackTrace(new StackTraceElement[0]);
    }

    public MRNJavascriptException(String message) {
        super(message);
        setStackTrace(new StackTraceElement[0]);
    }
}
