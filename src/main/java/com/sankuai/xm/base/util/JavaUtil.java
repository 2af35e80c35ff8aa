package com.sankuai.xm.base.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Plain-Java helpers.
 */
public class JavaUtil {

    /**
     * The throwable's stack trace as printed by printStackTrace; "" for null.
     */
    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}
