/*
 * Holds string constants for remote configuration: two config file names, five query parameter
 * keys and the keys of individual settings. The class has no behavior beyond its static
 * initializer, which passes a fixed number to Paladin when the class loads.
 */
package com.sankuai.xm.base.hornconfig;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class HornConst {
    public static final String HORN_FILE_ANDROID = "mtdx_sdk_config_android";

    /**
     * Unlike the Android file name above, this name includes both ios and android.
     */
    public static final String HORN_FILE_COMMON = "mtdx_sdk_config_ios_android";

    /**
     * Only the key names are kept here, not the values paired with them.
     */
    public static final String HORN_QUERY_KEY_APPID = "appid";
    public static final String HORN_QUERY_KEY_ENV = "env";
    public static final String HORN_QUERY_KEY_UID = "uid";
    public static final String HORN_QUERY_KEY_SV = "sv";
    public static final String HORN_QUERY_KEY_SVC = "svc";

    public static final String KEY_CLEAN_CONFIG = "session_clean";
    public static final String KEY_ENABLE_CONN_CRYPT_DOWNGRADE = "enable_conn_downgrade";
    /**
     * Ends with an underscore, unlike the other keys, so it reads as a prefix.
     */
    public static final String KEY_SHARK_SWITCH = "shark_switch_";
    public static final String KEY_KNB_NATIVE_REPORT_WHITELIST = "knb_native_report_whitelist";
    public static final String KEY_CLOSE_MESSAGE_REPAIR = "close_message_repair";
    public static final String KEY_OPEN_SESSION_LIST_REPAIR = "open_session_list_repair";
    public static final String KEY_HTTP_ENGINE = "http_engine";
    public static final String KEY_FILE_URL_WHITE_LIST = "url_white_list";
    public static final String KEY_ENABLE_PRE_REMOTE_SYNC = "enable_pre_remote_sync";
    public static final String KEY_TRACE_CONFIG = "trace_rule";
    public static final String KEY_DB_USE_MEMORY = "db_use_memory";

    /**
     * Static and not final, so it can be assigned at run time; nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first initialized.
        Paladin.record(631351667755116603L);
    }
}
