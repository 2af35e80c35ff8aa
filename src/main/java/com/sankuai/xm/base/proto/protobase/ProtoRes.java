/*
 * Defines the numeric result codes as short constants, grouped into numbered bands, some of them
 * labelled by comments. The class has no methods and holds no shared state apart from one mutable
 * static field. Each code is a compile-time constant, so Java copies its value into any class that
 * uses it. Changing a number therefore takes effect only in callers that are recompiled.
 */
package com.sankuai.xm.base.proto.protobase;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ProtoRes {
    /**
     * 0 is the success code. The codes after it run without a gap up to 28, so a new code in this
     * run should take an unused number such as 29 rather than repeat an existing one.
     */
    public static final short RES_SUCCESS = 0;
    public static final short RES_FAIL = 1;
    public static final short RES_OVERLOAD = 2;
    public static final short RES_INVAID_ISP = 3;
    public static final short RES_NO_GROUP = 4;
    public static final short RES_NO_SESSION = 5;
    public static final short RES_NO_USER = 6;
    public static final short RES_INVALID_PASSWORD = 7;
    public static final short RES_SESSION_OVERFLOW = 8;
    public static final short RES_BUSY = 9;
    public static final short RES_REJECT = 10;
    public static final short RES_INVALID_STREAM = 11;
    public static final short RES_STREAM_EXIST = 12;
    public static final short RES_EXISTS = 13;
    public static final short RES_SERVER_NOT_READY = 14;
    public static final short RES_NO_UID = 15;
    public static final short RES_DUPLICATION = 16;
    public static final short RES_INVALID_PARAMS = 17;
    public static final short RES_INVALID_CODE = 18;
    public static final short RES_INVALID_COOKIE = 19;
    public static final short RES_EXPIRE_COOKIE = 20;
    public static final short RES_NO_PASSPORT = 21;
    public static final short RES_NO_PASSWORD = 22;
    public static final short RES_NO_DEVICE_ID = 23;
    public static final short RES_NO_COOKIE = 24;
    public static final short RES_AUTH_TIMEOUT = 25;
    public static final short RES_ONLINE_SYNC_TIMEOUT = 26;
    public static final short RES_NOT_ENCRYPTED = 27;
    public static final short RES_SAVE_SESSION_FAILED = 28;

    /**
     * Numbering resumes at 32, and 37 and 39 are left unassigned. No value in this class appears
     * twice, so every code can be told apart when compared.
     */
    public static final short RES_NO_RESOURCE = 32;
    public static final short RES_INVALID_CID = 33;
    public static final short RES_FORBIDDEN_VERSION = 34;
    public static final short RES_RECONNECT_DXLVS = 35;
    public static final short RES_APPID_NOT_EXISTS = 36;
    public static final short RES_CRC_CHECK_FAIL = 38;
    public static final short RES_NONSUPPORT_ENCRYPT_TYPE = 40;
    public static final short RES_AES_ENCRYPT_TYPE_AUTO_DEGRADE = 41;

    /**
     * 99 stands alone just below the 100 to 102 block that follows.
     */
    public static final short RES_SQL_ERROR = 99;
    // 网络已经断开
    public static final short RES_NET_BROKEN = 100;
    public static final short RES_NO_RESPONSE = 101;
    public static final short RES_CANCELING = 102;

    //AL token 鉴权返回
    public static final short RES_ALTOKEN_FAIL= 401;

    //DgCode 相关返回
    public static final short RES_DGCODE_TIME_OUT = 161;
    public static final short RES_DGCODE_API_DEGRAGE = 162;

    /**
     * 200 and 404 have the same numbers as the HTTP success and not-found status codes.
     */
    public static final short RES_HTTP_SUCCESS = 200;
    public static final short RES_NOT_FOUND = 404;
    /**
     * 1000 to 1003 form a separate band from the 984 to 999 block below. Within that block the
     * values mostly count down but are not in strict order: 988 comes after 987, and 993 is
     * declared last.
     */
    public static final short RES_FORBIDDEN = 1000;
    public static final short RES_FILE_ERROR = 1001;
    public static final short RES_FILE_TOO_BIG = 1002;
    public static final short RES_FILE_NOT_SUPPORT = 1003;

    public static final short RES_FORBIDDEN_BLACK = 997;
    public static final short RES_FORBIDDEN_FROM = 999;
    public static final short RES_FORBIDDEN_TO = 998;

    public static final short RES_IM_SPEED_LIMIT = 996;
    public static final short RES_FORBIDDEN_BUDDY = 995;
    public static final short RES_FORBIDDEN_COMPANY = 994;
    public static final short RES_FORBIDDEN_RECEIPT = 992;
    public static final short RES_FORBIDDEN_NOT_IN_GROUP = 991;
    public static final short RES_FORBIDDEN_INVALID_GROUP = 990;
    public static final short RES_FORBIDDEN_TOO_LONG = 989;
    public static final short RES_FORBIDDEN_INVALID_PACKET = 987;
    public static final short RES_FORBIDDEN_SENSITIVE_WORD = 988;
    public static final short RES_IM_CANCEL_REPEAT = 984;
    public static final short RES_IM_CANCEL_TIMEOUT = 993;

    /**
     * 948 to 950 form their own run of consecutive values, below the lowest value (984) of the
     * block above.
     */
    public static final short RES_FORBIDDEN_WAIMAI_ORDER_COMPLETE = 948;
    public static final short RES_FORBIDDEN_WAIMAI_ORDER_CANCEL = 949;
    public static final short RES_FORBIDDEN_WAIMAI_RIDER_CHANGE = 950;

    //EMS 相关错误码
    public static final short RES_EMS_EMP_NEED_RESIGN = 3001;
    /**
     * The 3000 and 4000 bands hold the largest values. Any new code must stay at or below 32767,
     * the largest short, or the declaration will not compile without a cast.
     */
    public static final short RES_EMS_ADMIN_NO_RESIGN = 3002;

    //账号禁止相关错误码
    public static final short RES_ACCOUNT_FORBIDDEN_INVALID_GROUP = 4001;
    public static final short RES_ACCOUNT_FORBIDDEN_NOT_IN_GROUP = 4002;
    public static final short RES_ACCOUNT_FORBIDDEN_ROLE_NO_AUTH = 4003;
    public static final short RES_ACCOUNT_FORBIDDEN_GROUP_AMOUNT_LIMITED = 4004;
    public static final short RES_ACCOUNT_FORBIDDEN_ADD_AMOUNT_LIMITED = 4005;
    public static final short RES_ACCOUNT_FORBIDDEN_COMPANY = 4006;

    /**
     * Unlike every other field here, this one is public and not final, and nothing in this class
     * reads or assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is initialized. Reading one of the constants above does not
        // trigger it, because their values are copied into the code that uses them.
        Paladin.record(1611876668598359850L);
    }
}
