/*
 * Checked exception that carries an integer errorType alongside its message, with an optional
 * cause.
 */
package com.sankuai.xm.monitor.elephant;

import com.meituan.robust.ChangeQuickRedirect;

public class LogReportException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Category code set by both constructors; it is public and can be changed later.
     */
    public int errorType;

    public LogReportException(int errorType, String s) {
        super(s);
        this.errorType = errorType;
    }

    public LogReportException(int errorType, String s, Throwable e) {
        super(s, e);
        this.errorType = errorType;
    }
}
