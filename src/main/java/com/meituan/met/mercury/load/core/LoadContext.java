package com.meituan.met.mercury.load.core;

/**
 * The page the app is showing, kept by ActivityTracker for load reports.
 */
public class LoadContext {
    /** Class name of the resumed activity, or "background". */
    public static volatile String currentPage = "";
    /** Data of the resumed activity's intent. */
    public static volatile String currentPageData = "";
}
