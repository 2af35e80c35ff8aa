/*
 * Maps the device manufacturer reported by Build.MANUFACTURER to one of a fixed set of lowercase
 * brand labels. An unmatched value becomes "others". An empty value, or any exception, becomes
 * "unknown".
 */
package com.meituan.android.common.locate.util;

import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class BrandUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6640272062772596387L);
    }

    public static String getBrand() {
        try {
            String brandName = Build.MANUFACTURER;
            // An empty or null manufacturer yields "unknown" rather than "others", so callers can
            // tell a missing value apart from an unlisted brand.
            if (TextUtils.isEmpty(brandName)) {
                return "unknown";
            }
            // Checks are case-insensitive substring matches tried in a fixed order, and the first
            // hit wins; for example "HUAWEI" lowercases to "huawei" and returns before the later
            // "honor" check runs.
            if (brandName.toLowerCase().contains("huawei")) {
                return "huawei";
            }
            if (brandName.toLowerCase().contains("xiaomi")) {
                return "xiaomi";
            }
            if (brandName.toLowerCase().contains("oppo")) {
                return "oppo";
            }
            if (brandName.toLowerCase().contains("vivo")) {
                return "vivo";
            }
            if (brandName.toLowerCase().contains("samsung")) {
                return "samsung";
            }
            if (brandName.toLowerCase().contains("honor")) {
                return "honor";
            }
            if (brandName.toLowerCase().contains("oneplus")) {
                return "oneplus";
            }
            if (brandName.toLowerCase().contains("realme")) {
                return "realme";
            }
            if (brandName.toLowerCase().contains("google")) {
                return "google";
            }
            if (brandName.toLowerCase().contains("sony")) {
                return "sony";
            }

            return "others";
        } catch (Exception e) {
            // Any failure while reading or lowercasing the value is logged and treated the same as
            // an empty manufacturer.
            LogUtils.log("BrandUtil exception: " + e.toString());
            return "unknown";
        }
    }
}
