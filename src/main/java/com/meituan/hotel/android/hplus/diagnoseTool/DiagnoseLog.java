package com.meituan.hotel.android.hplus.diagnoseTool;

/**
 * Diagnose log record holder; DiagnoseToolBase.recordItem takes one {@link LogItem}.
 */
public class DiagnoseLog {

    /** One entry of the diagnose log. */
    public static class LogItem {
    }
}
