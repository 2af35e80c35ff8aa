/*
 * Collects the load error vocabulary as constants: numeric codes in ErrorCodes and short text
 * tokens in ErrorMessages, with no behavior of their own. Every value is a compile-time constant,
 * so the compiler copies it into each class that reads it, and a changed value takes effect only
 * where those callers are recompiled.
 */
package com.meituan.pin.loader.impl.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LoadErrors {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Codes are declared out of numeric order, so check the whole list before choosing a new
     * value; all but 200 and 3000 lie between 1000 and 2000, with single-step variants such as
     * 1100, 1101 and 1102.
     */
    public static final class ErrorCodes {
        public static final int CODE_1000 = 1000;
        public static final int CODE_1300 = 1300;
        public static final int CODE_1800 = 1800;
        public static final int CODE_200 = 200;
        public static final int CODE_3000 = 3000;
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int CODE_1100 = 1100;
        public static final int CODE_1101 = 1101;
        public static final int CODE_1102 = 1102;
        /**
         * CODE_1102_ALT has the same value as CODE_1102, so the two cannot be told apart at run
         * time and cannot both be case labels in one switch.
         */
        public static final int CODE_1102_ALT = 1102;
        public static final int CODE_1200 = 1200;
        public static final int CODE_1201 = 1201;
        public static final int CODE_1202 = 1202;
        public static final int CODE_1203 = 1203;
        public static final int CODE_1301 = 1301;
        public static final int CODE_1302 = 1302;
        public static final int CODE_1400 = 1400;
        public static final int CODE_1500 = 1500;
        public static final int CODE_1600 = 1600;
        public static final int CODE_1700 = 1700;
        public static final int CODE_1801 = 1801;
        public static final int CODE_1900 = 1900;
        public static final int CODE_1901 = 1901;
        public static final int CODE_2000 = 2000;
    }

    /**
     * Each value is an exact string, several of them terse lowercase tokens rather than sentences;
     * "error1000" is a prefix of "error1000_lcrsk", so telling them apart needs equals, not
     * startsWith.
     */
    public static final class ErrorMessages {
        public static final String DOWN_EXCEPTION = "down excp";
        public static final String DOWN_TIMEOUT = "down timeout";
        public static final String DOWNLOAD_SUCCESS_RES_NULL = "download success, res null";
        public static final String EMPTY_CODE = "empty code";
        public static final String ERROR_1000 = "error1000";
        public static final String ERROR_1000_LCRSK = "error1000_lcrsk";
        public static final String FAIL_TO_CREATE = "fail to create";
        public static final String FT_DAES = "ftdaes";
        public static final String FT_GET_IEXCP = "ftgeiexcp";
        public static final String FT_GET_IN_RESPS = "ftgeinresps";
        public static final String FT_ISP = "ftisp";
        public static final String IO_ERROR = "IO error";
        public static final String LOAD_ERROR = "load error";
        public static final String LOAD_SUCCESS = "load success";
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String PNEM = "pnem";
        public static final String RENAME_UNZ_ERROR = "rename unz error";
        public static final String RENAME_Z_ERROR = "rename z error";
        public static final String RES_INVALID = "resinv";
        public static final String RES_NULL = "res null";
        public static final String RES_UNKNOWN = "resunknown";
        public static final String SO_PN_NOT_EXIST = "sofpnexist";
        public static final String UNKNOWN = "unknown";
        public static final String UNZ_ERROR = "unz error";
    }

    static {
        Paladin.record(4806766362693301257L);
    }
}
