/*
 * Returns localized text only when the required params enable multilingual support. Otherwise it
 * hands back the caller's default unchanged, so every caller must supply its own fallback text.
 */
package com.meituan.epassport.base.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.i18n.I18nHelper;

import java.util.Map;

public class EpassportTextUtils {

    static {
        Paladin.record(4395058482298198908L);
    }

    public static String getI18nText(String key, String defaultValue) {
        if (ParamsManager.INSTANCE.getRequiredParams().getMultilingualEnabled()) {
            return I18nHelper.getI18nInterface().getI18nText(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * The map goes to the i18n lookup together with the key. When multilingual support is off, the
     * map is ignored and only the default comes back.
     */
    public static String getI18nText(String key, Map<String, Object> map, String defaultValue) {
        if (ParamsManager.INSTANCE.getRequiredParams().getMultilingualEnabled()) {
            return I18nHelper.getI18nInterface().getI18nText(key, map, defaultValue);
        } else {
            return defaultValue;
        }
    }

}
