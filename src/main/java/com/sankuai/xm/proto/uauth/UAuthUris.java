/*
 * Holds the numeric URIs for the uauth packets; the packet classes shown write the same numbers as
 * literals, for example 6488073 in PUAuthVisitorRes for the visitor reply. Each request is
 * followed by its reply at the next number, except the clear-token request, which has no reply
 * listed here.
 */
package com.sankuai.xm.proto.uauth;

import com.meituan.robust.ChangeQuickRedirect;

public class UAuthUris {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int URI_UAUTH_USER_PASS_REQ = 6488065;
    public static final int URI_UAUTH_USER_PASS_RES = 6488066;
    public static final int URI_UAUTH_XSID_REQ = 6488067;
    public static final int URI_UAUTH_XSID_RES = 6488068;
    public static final int URI_UAUTH_LOGOUT_REQ = 6488069;
    public static final int URI_UAUTH_LOGOUT_RES = 6488070;
    /**
     * 清空uid:token记录
     */
    public static final int URI_UAUTH_CLEAR_TOKEN_REQ = 6488071;
    /**
     * 无认证信息登陆请求
     */
    public static final int URI_UAUTH_VISITOR_REQ = 6488072;
    /**
     * 无认证信息登陆回复
     */
    public static final int URI_UAUTH_VISITOR_RES = 6488073;
}
