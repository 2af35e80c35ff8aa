/*
 * Client-side codes 1000 to 1005 that BizExceptionHandler stores in a BizApiException by failure
 * type. One built from a ServerException carries the server's code instead, so getCode() can
 * return either kind.
 */
package com.meituan.epassport.network.errorhanding;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class ErrorCode {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("63ba014627d2219154f655998bb99dd5");
    }

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;

    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;

    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1002;

    /**
     * 协议错误
     */
    public static final int HTTP_ERROR = 1003;

    /**
     * 网络请求超时
     */
    public static final int TIME_OUT = 1004;

    /**
     * SSL握手失败
     */
    public static final int SSL_HANDSHAKE_EXCEPTION = 1005;

}
