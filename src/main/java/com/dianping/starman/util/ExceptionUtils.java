/*
 * Renders a Throwable's full printed stack trace into a String by printing it into an in-memory
 * StringWriter.
 */
package com.dianping.starman.util;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("7e5552b6f38a66b143087e63e65387b6");
    }

    /**
     * 拼接堆栈信息
     */
    public static String getStackTrace(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect = ExceptionUtils.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "837ea5dc66a8f92a5463f477e0af4e6f", 4611686018427387904L);
        if (isSupport) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "837ea5dc66a8f92a5463f477e0af4e6f");
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        try {
            // Writes the same text a console would show, causes and suppressed exceptions
            // included; a null th throws NullPointerException here.
            th.printStackTrace(printWriter);
            return stringWriter.toString();
        } finally {
            // Closing in finally releases the PrintWriter even if printing throws.
            printWriter.close();
        }
    }
}
