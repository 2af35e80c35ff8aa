/*
 * Holds the int URI codes that the login packets pass to setUri before marshalling, so each side
 * can tell which message a payload carries. Every value sits in the 0x300xx range, and
 * request/response pairs are one apart, such as 0x30001 and 0x30002.
 */
package com.sankuai.xm.proto.login;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Login URIs
 */
public class LoginUris {
    public static final int URI_LOGIN_PLOGIN_BY_UID = 0x30001; // 登录请求
    public static final int URI_LOGIN_PLOGIN_BY_UID_RES = 0x30002; // 登录请求响应
    public static final int URI_LOGIN_PLOGIN_PING = 0x30003; //ping请求
    public static final int URI_LOGIN_DISCONNECT = 0x30065; // 断开连接
    public static final int URI_LOGIN_PLOGIN_KICKOFF = 0x30064;//踢User下线
    public static final int URI_LOGIN_PBATCH_DISCONNECT = 0x30069; // 批量断开连接
    public static final int URI_LOGIN_PVISITOR_LOGIN = 0x30010; // visitor登录
    public static final int URI_LOGIN_PVISITOR_LOGIN_RES = 0x30011; // visitor登录响应

    /**
     * The key-exchange request and response codes follow the same one-apart pairing, 0x30066 then
     * 0x30067.
     */
    public static final int URI_PEXCHANGREQ = 0x30066; // 协商加密密钥请求
    public static final int URI_PEXCHANGRES = 0x30067; // 协商加密密钥响应
    public static final int URI_PSET_KEEP_ALIVE_TIMEOUT = 0x30068; // 保活间隔变更

    /**
     * Static field that Java starts as null; nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
