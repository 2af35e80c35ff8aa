package com.dianping.util.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns a throwable into text for logs.
 */
public class ExceptionUtil {

    /**
     * The full stack trace of throwable, causes included; "" for null.
     */
    public static String throwable2string(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        try {
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            return stringWriter.toString();
        } finally {
            printWriter.close();
        }
    }
}
