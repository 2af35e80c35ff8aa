/*
 * Reads typed values from an Android Intent while also accepting the same key sent as a String.
 * The public getters first take the typed extra with the caller's default, then try parsing the
 * String extra under that key, log any failure through AppLogger and keep the typed value.
 * getEditProductValueData reads the parcelable edit-product model and upgrades the old model type
 * to the new one. Apart from the PatchProxy hook, every method is a static function of its
 * arguments.
 */
package com.sankuai.meituan.retail.modules.exfood.util;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.util.NumberUtils;
import com.sankuai.wme.utils.AppLogger;

public final class IntentExtras {
    /**
     * Static patch hook read by the PatchProxy.isSupport checks; starts as null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2197210502279775007L);
    }

    public static int getIntExtra(Intent intent, String key, int defaultValue) {
        // A null intent returns the caller's default without logging anything.
        if (intent == null) {
            return defaultValue;
        }
        // Taken first so that an int-typed extra survives when no parsable String exists under the
        // key.
        int value = intent.getIntExtra(key, defaultValue);
        try {
            // A String extra takes precedence: a present, non-empty string overrides the int value
            // read above.
            String dataString = intent.getStringExtra(key);
            if (!TextStyleUtils.isEmptyOrNull(dataString)) {
                // The string is trimmed before parsing. Example: " 42 " becomes 42, while "abc"
                // throws NumberFormatException, which is caught and logged, and the earlier int
                // value is returned.
                value = Integer.parseInt(dataString.trim());
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return value;
    }

    public static long getLongExtra(Intent intent, String key, long defaultValue) {
        if (PatchProxy.isSupport(new Object[]{intent, key, new Long(defaultValue)}, null, changeQuickRedirect, true, "9decf6ed39b5cac974846e99723bb6dc", 4611686018427387904L)) {
            return ((Long)PatchProxy.accessDispatch(new Object[]{intent, key, new Long(defaultValue)}, null, changeQuickRedirect, true, "9decf6ed39b5cac974846e99723bb6dc")).longValue();
        }
        if (intent == null) {
            return defaultValue;
        }
        // Long counterpart of getIntExtra, read the same way, with the same precedence of a
        // non-empty String.
        long value = intent.getLongExtra(key, defaultValue);
        try {
            String dataString = intent.getStringExtra(key);
            if (!TextStyleUtils.isEmptyOrNull(dataString)) {
                // Example: "9000000000" parses to 9000000000L; an unparsable string is logged, and
                // the long extra or the default stays.
                value = Long.parseLong(dataString.trim());
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return value;
    }

    public static boolean getBooleanExtra(Intent intent, String key, boolean defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        boolean value = intent.getBooleanExtra(key, defaultValue);
        try {
            // There is no empty check here: when no String extra exists, getStringExtra returns
            // null, trim throws NullPointerException, the catch logs it and the boolean read above
            // stays. When a string exists, only "true" in any letter case gives true; "yes" gives
            // false even if the default was true.
            value = Boolean.parseBoolean(intent.getStringExtra(key).trim());
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return value;
    }

    public static double getDoubleExtra(Intent intent, String key, double defaultValue) {
        if (PatchProxy.isSupport(new Object[]{intent, key, new Double(defaultValue)}, null, changeQuickRedirect, true, "3d51daa120aaa02cc273c081f263d7fb", 4611686018427387904L)) {
            return ((Double)PatchProxy.accessDispatch(new Object[]{intent, key, new Double(defaultValue)}, null, changeQuickRedirect, true, "3d51daa120aaa02cc273c081f263d7fb")).doubleValue();
        }
        if (intent == null) {
            return defaultValue;
        }
        double value = intent.getDoubleExtra(key, defaultValue);
        try {
            // Same pattern as the boolean getter: a missing string logs a NullPointerException, "
            // 1.5 " gives 1.5, and "abc" is logged while the double extra or the default stays.
            value = Double.parseDouble(intent.getStringExtra(key).trim());
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return value;
    }

    @Nullable
    public static RetailEditProductValueDataNew getEditProductValueData(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect, true, "20cb488132646af09615d5866d4f59d7", 4611686018427387904L)) {
            return (RetailEditProductValueDataNew)PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect, true, "20cb488132646af09615d5866d4f59d7");
        }
        if (intent == null) {
            return null;
        }
        // Callers get one model type whichever of the two parcelable classes was put under this
        // key.
        Parcelable parcelable = intent.getParcelableExtra("edit_product_value_data");
        // The new model is checked first and returned as is, without conversion.
        if (parcelable instanceof RetailEditProductValueDataNew) {
            return (RetailEditProductValueDataNew) parcelable;
        } else if (parcelable instanceof RetailEditProductValueData) {
            RetailEditProductValueData oldModel = (RetailEditProductValueData) parcelable;
            // An old-model parcelable is converted with convert2NewModel, so the caller receives
            // that result rather than the parcelled object.
            return oldModel.convert2NewModel();
        }
        // Null for a missing extra or a parcelable of any other type, matching the @Nullable
        // contract.
        return null;
    }

    private static int parseIntExtra(Intent intent, String key, int defaultValue) {
        if (PatchProxy.isSupport(new Object[]{intent, key, new Integer(defaultValue)}, null, changeQuickRedirect, true, "409255a2a250afedab62fabed8497526", 4611686018427387904L)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{intent, key, new Integer(defaultValue)}, null, changeQuickRedirect, true, "409255a2a250afedab62fabed8497526");
        }
        if (intent == null) {
            return defaultValue;
        }
        // An absent key gives the default before any String or int lookup.
        if (!intent.hasExtra(key)) {
            return defaultValue;
        }
        // A non-empty String wins over an int extra; parsing it, and what happens on bad text, is
        // left to NumberUtils.parseIntOrDefault with the same default.
        if (!TextUtils.isEmpty(intent.getStringExtra(key))) {
            return NumberUtils.parseIntOrDefault(intent.getStringExtra(key),defaultValue);
        } else {
            // An empty or non-String value falls back to the int-typed extra under the key.
            return intent.getIntExtra(key, defaultValue);
        }
    }
}
