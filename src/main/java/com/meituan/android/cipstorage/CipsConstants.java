/*
 * Holds storage constants: directory and scope names, the LRU policy name, a tag key, size limits,
 * a 30-day age, path separators and a process name suffix.
 */
package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;

public final class CipsConstants {

    /**
     * Static patch hook that starts out null; nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String CIPS_DIR = "cips";

    public static final String COMMON_SCOPE = "common";

    public static final String USER_SCOPE = "user";

    public static final String LRU_POLICY = "lru";

    public static final String TAG_KEY = "cips_tag";

    public static final int DEFAULT_VALUE = 0;

    public static final int MAX_SIZE_300 = 300;

    public static final int MAX_SIZE_350 = 350;

    public static final int MAX_SIZE_100 = 100;

    public static final int MAX_AGE_DAYS = 30;

    public static final char[] SEPARATORS = {'_', '-', '/'};

    public static final String PROCESS_SUFFIX = ":cipsdyn:";
}
