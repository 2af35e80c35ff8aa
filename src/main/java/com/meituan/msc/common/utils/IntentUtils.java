package com.meituan.msc.common.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads launch parameters from an Intent. The *Extra methods read only the extras and fall back to
 * the default when the extras cannot be read (a bad parcel from another app throws on unparcel).
 * getString/getBoolean/getInt/getStringParam also look at the query of the intent's data uri,
 * since mini-program launches often carry their parameters in the url.
 */
public class IntentUtils {

    public static String getStringExtra(Intent intent, String key) {
        if (intent == null) {
            return null;
        }
        try {
            return intent.getStringExtra(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean getBooleanExtra(Intent intent, String key, boolean defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            return intent.getBooleanExtra(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getIntExtra(Intent intent, String key, int defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            return intent.getIntExtra(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float getFloatExtra(Intent intent, String key, float defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            return intent.getFloatExtra(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Null when the extra is absent, so callers can tell "not given" from false. A string extra
     * is parsed with Boolean.parseBoolean.
     */
    public static Boolean getNullableBooleanExtra(Intent intent, String key) {
        if (intent == null) {
            return null;
        }
        try {
            if (!intent.hasExtra(key)) {
                return null;
            }
            Object value = intent.getExtras().get(key);
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            return value == null ? null : Boolean.parseBoolean(String.valueOf(value));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The query parameter of the intent's data uri, or null.
     */
    public static String getStringParam(Intent intent, String key) {
        if (intent == null) {
            return null;
        }
        Uri uri = intent.getData();
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        try {
            return uri.getQueryParameter(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The string extra, else the query parameter of the data uri.
     */
    public static String getString(Intent intent, String key) {
        String value = getStringExtra(intent, key);
        if (value == null) {
            value = getStringParam(intent, key);
        }
        return value;
    }

    public static boolean getBoolean(Intent intent, String key, boolean defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            if (intent.hasExtra(key)) {
                Object value = intent.getExtras().get(key);
                if (value instanceof Boolean) {
                    return (Boolean) value;
                }
                if (value != null) {
                    return Boolean.parseBoolean(String.valueOf(value));
                }
            }
        } catch (Exception e) {
            // falls through to the uri
        }
        String param = getStringParam(intent, key);
        return TextUtils.isEmpty(param) ? defaultValue : Boolean.parseBoolean(param);
    }

    public static int getInt(Intent intent, String key, int defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            if (intent.hasExtra(key)) {
                Object value = intent.getExtras().get(key);
                if (value instanceof Number) {
                    return ((Number) value).intValue();
                }
                if (value != null) {
                    return Integer.parseInt(String.valueOf(value));
                }
            }
        } catch (Exception e) {
            // falls through to the uri
        }
        String param = getStringParam(intent, key);
        if (TextUtils.isEmpty(param)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(param);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
