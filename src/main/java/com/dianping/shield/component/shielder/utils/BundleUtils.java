/*
 * Extracts the bundle part from page names shaped like "bundle|page". Successful results are
 * cached in a static map shared by every caller.
 */
package com.dianping.shield.component.shielder.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;

public class BundleUtils {
    public static final Map<String, String> map = new HashMap<>();

    static {
        Paladin.record(6754748342024772682L);
    }

    /**
     * @return 如果是plugName|pageName, 拿到plugName; 其他情况返回 ""
     */
    public static String getBundleNameByPage(String pageName) {
        if(TextUtils.isEmpty(pageName)) {
            return "";
        }
        String bundle = map.get(pageName);
        if(!TextUtils.isEmpty(bundle)) {
            return bundle;
        }
        // "a|b" yields "a" and is cached. "a" or "a|b|c" yields "" and is not cached, so such
        // names are split again on every call.
        String[] result = pageName.split("\\|");
        if(result.length == 2) {
            map.put(pageName, result[0]);
            return result[0];
        }
        return "";
    }
}
