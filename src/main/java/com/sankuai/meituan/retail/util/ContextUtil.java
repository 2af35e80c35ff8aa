/*
 * Resolves string and color resources through the application context held by AppEnv. Any
 * exception is logged and a fallback is returned instead of throwing: an empty string for text
 * lookups and android.R.color.transparent for colors.
 */
package com.sankuai.meituan.retail.util;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

public final class ContextUtil {
    public static final String TAG = "RetailContextUtil";

    public static String getString(@StringRes int id) {
        try {
            return AppEnv.getAppContext().getString(id);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
        return "";
    }

    /**
     * args fill the format placeholders of the resource; a mismatch that makes formatting throw
     * also ends in the empty string.
     */
    public static String getStringWithArgs(@StringRes int id, Object... args) {
        try {
            return AppEnv.getAppContext().getString(id, args);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
        return "";
    }

    public static int getColor(@ColorRes int id) {
        try {
            return ContextCompat.getColor(AppEnv.getAppContext(), id);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
        return android.R.color.transparent;
    }

}
