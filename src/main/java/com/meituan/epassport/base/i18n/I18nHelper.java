package com.meituan.epassport.base.i18n;

import java.util.Map;

/**
 * Translations of the SDK's texts, looked up by key when the host app enables multilingual
 * support. No translation table is bundled, so each lookup yields the Chinese default text given
 * with the key.
 */
public class I18nHelper {

    /**
     * Looks a text up by key; defaultValue is the text when there is no translation.
     */
    public interface I18nInterface {

        String getI18nText(String key, String defaultValue);

        String getI18nText(String key, Map<String, Object> params, String defaultValue);
    }

    private static final I18nInterface DEFAULT = new I18nInterface() {
        @Override
        public String getI18nText(String key, String defaultValue) {
            return defaultValue;
        }

        @Override
        public String getI18nText(String key, Map<String, Object> params, String defaultValue) {
            return defaultValue;
        }
    };

    public static I18nInterface getI18nInterface() {
        return DEFAULT;
    }
}
