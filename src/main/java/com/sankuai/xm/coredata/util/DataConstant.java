/*
 * Shared constants for data collection: a log data type, server paths for log callbacks and file
 * upload, and numeric type codes.
 */
package com.sankuai.xm.coredata.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DataConstant {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int GET_DATA_TYPE_LOG = 2;
    /**
     * The paths hold no host, only the part after it.
     */
    public static final String URL_DATA_SET_LOG_NOTIFY = "/clientInst/v1/api/callback/logSettingResult";
    public static final String URL_DATA_UPLOAD_LOG_NOTIFY = "/clientInst/v1/api/callback/extractResult";
    public static final String URL_UPLOAD_LOG_FILE = "/xs/file/v1";
    public static final int TYPE_SESSION_INFO = 152;
    public static final int TYPE_USER_INFO = 113;

    /**
     * Instruction type codes, each distinct within this group.
     */
    public static class DataType {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int INS_TYPE_CDN_CONFIG = 5;
        public static final int INS_TYPE_CLEAR = 1;
        public static final int INS_TYPE_DATA = 4;
        public static final int INS_TYPE_LOG_LEVEL = 2;
    }

    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-1832970408747026884L);
    }
}
