/*
 * Holds shared setting key names, timer lengths and project/file id pairs used by the matrix
 * configuration code.
 */
package com.sankuai.xm.matrix;

import com.meituan.robust.ChangeQuickRedirect;

import pnf.this_.object.does.not.Exist;

public class MatrixConst {
    static {
        Exist.b(Exist.a() ? 1 : 0);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not final, so this field and the other non-final fields below can be changed at runtime.
     * Read as milliseconds, 86400000 is one day and 10000 is ten seconds.
     */
    public static long TIMER_REQUEST_FILE_TIME = 86400000L;

    public static long TIMER_REQUEST_KEYS_TIME = 10000L;
    public static String KEY_NET_RTT_SWITCH = "net_rtt_switch";
    public static String KEY_NET_CHECK_NET_AVAILABLE_SWITCH = "net_check_net_available_switch";
    public static String KEY_FILE_URL_WHITE_LIST = "url_white_list";
    /**
     * This key and the next end in an underscore, unlike the other key names.
     */
    public static String KEY_SHARK_SWITCH = "shark_switch_";
    public static String KEY_CHAT_LIST = "appid_";
    public static String KEY_HTTP_ENGINE = "http_engine";
    /**
     * Each project id pairs with the file id next to it. MatrixFiles joins such a pair as
     * projectId_fileId, so 79 and FILE_ID form a key that starts with 79_.
     */
    public static final String PROJECT_ID = "79";
    public static final String FILE_ID = "d70aa05a-dd3b-4328-a96e-d9127877365f";
    public static final String TEST_PROJECT_ID_91 = "91";
    public static final String TEST_FILE_ID_91_1 = "94c063a5-8c4a-4a43-90fd-dc84d32c8657";
    public static final String ST_PROJECT_ID_92 = "92";
    public static final String ST_FILE_ID_92_1 = "dbc049f0-8254-4e4a-af50-00fafe12f5d4";
    public static final String PROD_PROJECT_ID_93 = "93";
    public static final String PROD_FILE_ID_93_1 = "c55e7cc0-7b56-40fa-9922-c862e8cc1cc6";
    public static final String ADDRESS = "https://config-portal.example/matrix/api/filter";
}
