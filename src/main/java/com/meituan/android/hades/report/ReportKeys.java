/*
 * String constants for keys such as header, body, bizCom, device state flags and task fields.
 * Several values are short codes that differ from their constant names, such as CACHE_BODY being
 * "cB" and TASK_RUN_TIME being "tRT". Text containing these keys must therefore be matched by
 * value, not by Java name, and changing a value changes the key itself.
 */
package com.meituan.android.hades.report;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ReportKeys {
    public static final String BATTERY = "battery";
    public static final String BIZ_COM = "bizCom";
    public static final String BIZ_CUSTOM = "bizCus";
    public static final String BIZ_TYPE = "bizType";
    public static final String BODY = "body";
    /**
     * The short values from here on must stay as they are; renaming a constant is harmless, but
     * editing its value changes the key.
     */
    public static final String CACHE_BODY = "cB";
    public static final String CLIENT_INFO = "cif";
    public static final String DEVICE_STATE = "deviceState";
    public static final String HANDLE_RESULT = "hR";
    public static final String HEADER = "header";
    public static final String INTERCEPT_INFO = "interceptInfo";
    public static final String IS_CHARGING = "isCharging";
    public static final String IS_LOCK = "isLock";
    public static final String IS_SCREEN_ON = "isScreenOn";
    public static final String JOB_ID = "jId";
    public static final String PROTOCOL_VERSION = "protocolVersion";
    public static final String RECEIPT = "receipt";
    public static final String REPORT_RESULT = "rR";
    public static final String SESSION_ID = "sessionId";
    public static final String TASK_ID = "tId";
    public static final String TASK_RESULT = "taskResult";
    public static final String TASK_RUN_TIME = "tRT";
    public static final String TASK_TIME = "tT";
    public static final String TEMPLATE_ID = "templateId";
    public static final String TEMPLATE_INFO = "templateInfo";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3372859931211614180L);
    }
}
