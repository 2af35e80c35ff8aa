package com.sankuai.xm.proto.router;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds the integer URIs that router packets set in marshall to tag sync, login and logout
 * messages.
 */
public class RouteUris {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int           URI_ROUTE_SYNC_ULIST  = 0x040003;

    public static final int           URI_ROUTE_USER_LOGIN  = 0x040005;

    public static final int           URI_ROUTE_USER_LOGOUT = 0x040006;

}
