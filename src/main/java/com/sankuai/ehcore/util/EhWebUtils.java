/*
 * Small web-layer helpers: a user agent string that wraps the Titans UA between an EH prefix and
 * the app version, a short object label, and user id and token lookups that return an empty string
 * when KNB has no environment set.
 */
package com.sankuai.ehcore.util;

import com.dianping.titansadapter.TitansWebManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.eh.component.service.AppInfo2;
import com.sankuai.eh.component.service.utils.ConfigUtils;
import com.sankuai.meituan.android.knb.KNBWebManager;

public final class EhWebUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        Paladin.record(8943777492763187269L);
    }

    public static String getUserAgent() {
        String ua = TitansWebManager.ua();
        AppInfo2.getInstance();
        return "EH/8.2.0 " + ua + " MeituanGroup/" + ConfigUtils.getVersionName();
    }

    public static String describeObject(Object obj) {
        // The class name and hash code are joined with no separator, so the String "a" gives
        // "String97"; null gives an empty string.
        return obj == null ? "" : obj.getClass().getSimpleName() + obj.hashCode();
    }

    public static String getUserId3() {
        return KNBWebManager.getEnvironment() != null ? KNBWebManager.getEnvironment().getUserId() : "";
    }

    private static String getUserToken2() {
        return KNBWebManager.getEnvironment() != null ? KNBWebManager.getEnvironment().getUserToken() : "";
    }
}
