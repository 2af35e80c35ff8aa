/*
 * Names three shared string keys, for a data payload, a Flutter URL and result data, so the code
 * that writes them and the code that reads them agree on spelling.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class IntentKeys {
    public static final String dataKey = "data";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String flutterUrlKey = "flutterUrl";
    public static final String resultDataKey = "resultData";

    static {
        Paladin.record(-9119471756551705752L);
    }
}
