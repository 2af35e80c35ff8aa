/*
 * Holds the two uri codes that the monitor query request and response stamp in marshall.
 */
package com.sankuai.xm.proto.monitor;

import com.meituan.robust.ChangeQuickRedirect;

public class PMonUris {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int URI_MON_QUERY_REQ = 45940737;
    public static final int URI_MON_QUERY_RES = 45940739;
}
