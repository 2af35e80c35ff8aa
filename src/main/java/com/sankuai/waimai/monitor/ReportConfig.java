/*
 * Constants for log reporting: the endpoint base, the reporting package name and a character set.
 */
package com.sankuai.waimai.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ReportConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7036045594876727408L);
    }

    /**
     * Ends with an empty pageId query parameter.
     */
    public static final String REPORT_URL = "https://logs.example/api/log?v=1&sdk=1.5.28&pageId=";

    public static final String PACKAGE_NAME = "com.sankuai.wmcustomfront.diting.report";

    public static final String CHARS = "12345689ABCDEGHJKLMNPQRSTUVWXYZ";
}
