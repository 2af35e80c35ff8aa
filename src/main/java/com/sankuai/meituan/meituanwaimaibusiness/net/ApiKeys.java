/*
 * Repeats part of ApiCodes in a second class: the same data, msg and code field names, the same
 * platform and client strings, and several of the same int codes and flags, plus CODE_5001, which
 * ApiCodes lacks. Each shared name has the same value in both classes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 接口字段名与平台常量
 */
public final class ApiKeys {
    public static final String KEY_DATA = "data";
    public static final String KEY_MSG = "msg";
    public static final String KEY_CODE = "code";
    public static final String PLATFORM_ID = "4";
    public static final String PLATFORM_ANDROID = "android";
    public static final String CLIENT_TYPE = "C";
    /**
     * Equal to ApiCodes.CODE_ERROR_UNKNOWN; if only one of them changes, checks that mix the two
     * classes will disagree.
     */
    public static final int CODE_ERROR_UNKNOWN = -1;
    public static final int CODE_OK = 0;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1013 = 1013;
    public static final int CODE_1012 = 1012;
    public static final int CODE_1016 = 1016;
    public static final int CODE_5001 = 5001;
    public static final int CODE_2001 = 2001;
    public static final int CODE_9001 = 9001;
    public static final int CODE_2013 = 2013;
    public static final int FLAG_ON = 1;
    public static final int FLAG_TRUE = 1;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8864630382180912866L);
    }

}
