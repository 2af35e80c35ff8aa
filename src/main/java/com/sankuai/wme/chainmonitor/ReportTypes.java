/*
 * String tags for reports; POST_TYPE is the tag MainThreadArchiveStrategy's flush uses, and
 * TIMEOUT_TYPE equals ReportDispatcher's.
 */
package com.sankuai.wme.chainmonitor;

public final class ReportTypes {
    public static final String TIMEOUT_TYPE = "timeout";
    public static final String CODE_EXCEPTION_TYPE = "code_exception";
    public static final String POST_TYPE = "post";
    public static final String OTHER_TYPE = "other";
    public static final String SERVICE_KEY = "YOUR_SERVICE_KEY";
}
