/*
 * Holds the login module's fixed values: time and size limits, key name strings, relative request
 * paths, and nested groups of integer codes for server-list fetch results, reported outcomes,
 * config names, app state and disconnect causes. Everything is a static member with no behavior,
 * so callers compare against or concatenate these values directly. Values overlap between groups,
 * so a code only means something alongside the group it came from. For example, 0 is success in
 * both LvsResultCode and ReportCodeNew, but RESULT_FAILED is -1 in one and 1 in the other.
 */
package com.sankuai.xm.login;

import com.meituan.android.paladin.Paladin;

public class LoginConst {

    /**
     * 60 * 1000 = 60,000 ms, one minute; the L suffixes keep the multiplication in long
     * arithmetic.
     */
    public static final long NET_JITTER_THRESHOLD = 60L * 1000L;
    /**
     * 12 * 60 * 60 * 1000 = 43,200,000 ms, twelve hours, computed as long like the value above.
     */
    public static final long LOGIN_IP_VALID_TIME = 12L * 60L * 60L * 1000L;
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes, which is exactly 768 pages of MEMORY_PAGE_SIZE.
     */
    public static final int MAX_MEMORY_POOL_SIZE = 3 * 1024 * 1024;
    /**
     * 4 * 1024 = 4,096 bytes per page.
     */
    public static final int MEMORY_PAGE_SIZE = 4 * 1024;
    /**
     * These three strings are key names, not the values stored under them.
     */
    public static final String LOGIN_DEVICE_ID = "DX_SDK_DEVICE_ID";
    public static final String CORP_ID_KEY = "CORP_ID_KEY";
    public static final int MEITUAN_CID = 1;
    public static final String ALTOKEN_EXTEND_TIME = "ALTOKEN_EXTEND_TIME";

    static {
        Paladin.record(6105566440551926222L);
    }

    /**
     * Each path starts with a slash and carries no scheme or host.
     */
    public static final String URL_HTTP_LVS = "/dxlvs/open/v1/lgservers";

    public static final String URL_TOKEN_SET = "/token/api/v1/set";
    public static final String URL_EXTEND_ALTOKEN = "/account/api/v3/login/extend";
    public static final String URL_TOKEN_DEL = "/token/api/v1/del";
    public static final String URL_VISITOR_FETCH_LOGIN_INFO = "/crinfo/api/v1/registerTourist";


    // 拉取lvs服务返回值
    public static class LvsResultCode {
        // 成功
        public static final int RESULT_SUCCESS = 0;
        /**
         * Results here are zero or negative. Each transport gets unknown, exception and empty-list
         * codes in the same order, so an HTTP code is always its TCP counterpart minus 3 (for
         * example -4 maps to -7).
         */
        public static final int RESULT_FAILED = -1;

        // TCP返回错误码
        public static final int LVS_TCP_UNKNOWN_ERROR = -2; // TCP访问lvs返回未识别错误
        public static final int LVS_TCP_EXCEPTION = -3; // TCP 访问异常
        public static final int LVS_TCP_EMPTY_LIST = -4; // TCP返回服务器列表为空

        // HTTP返回错误码
        public static final int LVS_HTTP_UNKNOWN_ERROR = -5; // HTTP访问lvs返回未识别错误
        public static final int LVS_HTTP_EXCEPTION = -6; // HTTP 访问异常
        public static final int LVS_HTTP_EMPTY_LIST = -7; // HTTP返回服务器列表为空
    }


    // 上报错误码
    public static class ReportCodeNew {
        // 成功和失败
        public static final int RESULT_SUCCESS = 0;
        /**
         * Here failure is 1, not the -1 used by LvsResultCode.
         */
        public static final int RESULT_FAILED = 1;


        public static final int RESULT_EXCHANGE_TIMEOUT = 11; // 交换key包超时
        public static final int RESULT_LOGIN_TIMEOUT = 12; // 登录包超时
        /**
         * The timeout codes span 10 to 15; socket connect is 10, numerically below exchange (11)
         * and login (12) even though it is listed after them.
         */
        public static final int RESULT_SOCKET_TIMEOUT = 10; // connect超时，属于socket连接超时

        public static final int RESULT_LVS_TCP_TIMEOUT = 13; // tcp拉取lvs超时
        public static final int RESULT_LVS_HTTP_TIMEOUT = 14; // http拉取lvs超时
        public static final int RESULT_MESSAGE_TIMEOUT = 15; // 发消息ack超时


        // 内部基错误码
        public static final int RESULT_CONNECT_BASE = 600;
        /**
         * The LVS errors below sit at 650–653 inside the 600 range, and the other errors sit at
         * 750–753 inside the 700 range.
         */
        public static final int RESULT_MESSAGE_BASE = 700;

        // 未知错误
        public static final int RESULT_UNKNOWN_ERROR = 999; // 未知错误


        // 拉取lvs服务异常
        public static final int RESULT_LVS_TCP_EMPTY_LIST = 650; // tcp返回服务器列表为空
        /**
         * These alternate TCP and HTTP, unlike the grouped LvsResultCode values. As a result,
         * -4→650, -7→651, -3→652 and -6→653, with no single offset between the two sets.
         */
        public static final int RESULT_LVS_HTTP_EMPTY_LIST = 651; // http返回服务器列表为空
        public static final int RESULT_LVS_TCP_EXCEPTION = 652; // TCP 访问异常
        public static final int RESULT_LVS_HTTP_EXCEPTION = 653; // HTTP 访问异常

        public static final int RESULT_OTHER_NET_ERROR = 750; // 其他网络错误
        public static final int RESULT_OTHER_PACKET_PARSE_ERROR = 751; // 包解析错误
        public static final int RESULT_OTHER_PACKET_DECRYPT_ERROR = 752; // 包解密错误
        public static final int RESULT_OTHER_PACKET_CRC32_ERROR = 753; // crc32错误

    }


    /**
     * Unlike the other groups these fields are not final, so callers read their current values at
     * run time instead of having them inlined.
     */
    public static class MatrixConifg {
        public static String DB_CLEAN_CONFIG = "db_clean_config";
        public static String LINK_SPEED_LIMIT = "link_speed_limit";
        public static String IP_SPEED_TEST = "ip_speed_test";
        public static String LARGE_DATA_TRANS_CONFIG = "large_data_trans_config";
    }

    @Deprecated
    public static class AppState {
        /**
         * Unknown is -1 so that the known states can start at 0.
         */
        public static final int UNKNOWN = -1;
        public static final int FOREGROUND = 0;
        public static final int BACKGROUND = 1;
    }


    public static class DisconnectReason {
        public static final int SOCKET_CREATE = 0;
        public static final int SOCKET_TIMEOUT = 1; //socket操作超时
        public static final int EXCHANGE_TIMEOUT = 2;
        public static final int EXCHANGE_ERROR = 3;
        public static final int LOGIN_TIMEOUT = 4;
        public static final int LOGIN_ERROR = 5;

        public static final int SOCKET_DISCONNECT_UNKNOWN = 6; //socket非活动状态
        public static final int SOCKET_DISCONNECT_WRITE = 7; //socket socket写错误
        public static final int SOCKET_DISCONNECT_READ = 8; //socket socket读错误
        public static final int SOCKET_DISCONNECT_CONNECT = 9;
        public static final int SOCKET_DISCONNECT_SEND = 10;

        public static final int HEART_DETECT_OFFLINE = 11; //heatbeat无反应离线
        public static final int NO_NET = 12; // 无网络
        public static final int LOGOFF = 13; // 登出
        public static final int KICKOUT = 14; // 被踢

        public static final int SOCKET_DISCONNECT_ACTIVE = 15;
        public static final int SOCKET_DISCONNECT_CREATE = 16;

        //子错误码
        public static final int SOCKET_DISCONNECT_SUB_TIME_OUT = 111;//超时离线
        public static final int SOCKET_DISCONNECT_SUB_NO_NET = 112; // 无网络
        public static final int SOCKET_DISCONNECT_SUB_OTHER = 113; //其他原因
        public static final int SOCKET_DISCONNECT_SUB_INIT_FAIL = 114; //初始化失败

    }


}
