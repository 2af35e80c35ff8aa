/*
 * Holds four distinct integer codes for client-side network outcomes, three negative and one
 * positive, plus a static handle for PatchProxy.
 */
package com.sankuai.xm.network;

import com.meituan.robust.ChangeQuickRedirect;

public class HttpConst {
    public static final int CLIENT_PARSE_ERROR = 5000;
    public static final int CLIENT_REQUEST_PARAM_ERROR = -1001;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int OTHER_HTTP_ERROR = -1000;
    public static final int SOCKET_TIME_OUT = -103;
}
