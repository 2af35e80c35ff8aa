/*
 * Holds shared int and String constants for network handling: numeric codes, including a success
 * value of 0 and an unknown-error value of -1, the field names data, msg and code, and platform
 * and client identifier strings. Several values repeat under different names: CODE_SUCCESS and
 * CODE_OK are both 0, and FLAG_TRUE, FLAG_YES, FLAG_ENABLED and FLAG_ON are all 1.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 网络接口常量
 */
public final class ApiCodes {
    /**
     * Static final primitives and String literals are compile-time constants copied into calling
     * code, so changing a value requires recompiling every class that uses it.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_UNAUTHORIZED = 401;
    public static final int CODE_FORBIDDEN = 402;
    public static final int CODE_LOGIN_EXPIRED = 2009;
    public static final int CODE_ACCESS_DENIED = 403;
    public static final int FLAG_TRUE = 1;
    public static final int CODE_2013 = 2013;
    public static final int FLAG_YES = 1;
    public static final int FLAG_ENABLED = 1;
    public static final String KEY_DATA = "data";
    public static final String KEY_MSG = "msg";
    public static final String KEY_CODE = "code";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These three are Strings, so callers compare them with equals rather than ==.
     */
    public static final String PLATFORM_ID = "4";
    public static final String PLATFORM_ANDROID = "android";
    public static final String CLIENT_TYPE = "C";
    public static final int CODE_ERROR_UNKNOWN = -1;
    public static final int CODE_OK = 0;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1013 = 1013;
    public static final int CODE_1012 = 1012;
    public static final int CODE_1016 = 1016;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int FLAG_ON = 1;
    public static final int CODE_2001 = 2001;
    public static final int CODE_9001 = 9001;
    public static final int CODE_9009 = 9009;
    public static final int CODE_2010 = 2010;
    public static final int CODE_2012 = 2012;
    public static final int CODE_2011 = 2011;
    public static final int CODE_3002 = 3002;
    /**
     * Same value as CODE_1001, so either name matches the same code.
     */
    public static final int RESULT_CODE_1001 = 1001;
    public static final int CODE_2008 = 2008;
    public static final int CODE_3331 = 3331;

    static {
        Paladin.record(-5341005340224003855L);
    }
}
