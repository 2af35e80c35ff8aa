/*
 * Converts throwables and nullable strings into non-null text for error reporting.
 * stackTraceToString walks the cause chain and returns the printed stack trace, and orEmpty maps
 * null to an empty string.
 */
package com.meituan.android.mtb.container;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

/**
 * 工具内部使用的错误信息处理
 */
@SuppressWarnings({
        "unused",
        "WeakerAccess",
})
public final class ErrorUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4558229348522468717L);
    }

    public static String stackTraceToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }

        Throwable throwableV = throwable;
        // Checks the throwable and each of its causes. If any link is an UnknownHostException, no
        // trace is produced at all, so an IOException caused by an UnknownHostException yields "".
        while (throwableV != null) {
            if (throwableV instanceof UnknownHostException) {
                return "";
            }
            throwableV = throwableV.getCause();
        }

        // printStackTrace writes the full trace, including its "Caused by" sections, into this
        // in-memory writer. The flush pushes any buffered text into the StringWriter before it is
        // read.
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();

        return stringWriter.toString();
    }

    public static String orEmpty(String nullable) {
        Object[] args = {nullable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy accepts a redirect for these arguments, its result replaces the null check
        // below.
        if (PatchProxy.isSupport(args, null, redirect, true, "05f43528ff3bffd659c48f663f32668a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "05f43528ff3bffd659c48f663f32668a");
        }
        return (nullable == null) ? "" : nullable;
    }

}
