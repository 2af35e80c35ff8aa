/*
 * Converts quantities between the seven unit strings below and a stored base value in grams, with
 * milliliters counted one-to-one as grams. Input paths (toGrams, isAboveInGrams) match a unit
 * string through a chain of equality checks and call a private multiplying helper. Output paths
 * (formatValue, formatNumber, formatWithUnit) call the inverse helper and format the result.
 * Matching is exact string equality, and only isAboveInGrams trims the unit first.
 */
package com.sankuai.meituan.retail.util;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public final class UnitConverter {

    /**
     * Each constant is both the label shown to users and the key every method compares against, so
     * changing its text changes what callers must pass.
     */
    public static final String LITER = "升(L)";
    //称重单位
    public static final String KILOGRAM = "千克(kg)";
    //计量单位
    public static final String MILLILITER = "毫升(ml)";
    public static final String GRAM = "克(g)";
    //称重单位
    public static final String POUND = "磅";
    public static final String JIN = "斤";
    public static final String LIANG = "两";

    //1升=1000毫升
    private static final int MILLILITERS_PER_LITER = 1000;
    //1千克=1000克
    private static final int GRAMS_PER_KILOGRAM = 1000;
    //1千克=2.2磅
    private static final double POUNDS_PER_KILOGRAM = 2.2;
    //1斤=500克
    private static final double GRAMS_PER_JIN = 500;
    //1两=50克
    private static final double GRAMS_PER_LIANG = 50;

    /**
     * Builds a new fixed-size list on each call, in the order gram, kilogram, milliliter, liter,
     * pound, jin, liang. Adding or removing elements throws.
     */
    public static List<String> getUnitNames() {
        return Arrays.asList(GRAM, KILOGRAM, MILLILITER, LITER, POUND, JIN, LIANG);
    }
    /**
     * 是否已超过限重
     * @param value 重量
     * @param unit 重量的单位
     * @param limit 限重的限制
     * @return 换算为克（或毫升）后是否大于限制，未知单位时为false
     */
    public static boolean isAboveInGrams(double value, String unit, int limit) {
        // A null unit counts as not over the limit.
        if (unit == null) {
            return false;
        }
        double valueInGrams;
        // Each comparison trims the unit. For example, " 斤 " with value 3 matches JIN and gives
        // 1500 grams, so a limit of 1000 returns true.
        if (TextUtils.equals(unit.trim(), KILOGRAM)) {
            valueInGrams = kilogramsToGrams(value);
        } else if (TextUtils.equals(unit.trim(), MILLILITER)) {
            //毫升与克等同
            valueInGrams = value;
        } else if (TextUtils.equals(unit.trim(), LITER)) {
            //升转为毫升
            valueInGrams = literToGrams(value);
        } else if (TextUtils.equals(unit.trim(), POUND)) {
            valueInGrams = poundsToGrams(value);
        } else if (TextUtils.equals(unit.trim(), GRAM)) {
            valueInGrams = value;
        } else if (TextUtils.equals(unit.trim(), JIN)) {
            valueInGrams = jinToGrams(value);
        } else if (TextUtils.equals(unit.trim(), LIANG)) {
            valueInGrams = liangToGrams(value);
        } else {
            // Double.MIN_VALUE is the smallest positive double, so an unrecognized unit gives
            // false for any limit of zero or more.
            valueInGrams = Double.MIN_VALUE;
        }
        // The comparison is strict, so a value exactly equal to the limit is not above it.
        return valueInGrams > limit;
    }

    //数值 + 显示名称单位
    public static String formatValue(String unit, int grams) {
        // Starts from the raw grams, so an unrecognized unit prints the gram count followed by
        // that unit text.
        double convertedValue = grams;
        if (TextUtils.equals(unit, KILOGRAM)) {
            convertedValue = gramsToKilograms(grams);
        } else if (TextUtils.equals(unit, MILLILITER)) {
            //毫升与克等同
            convertedValue = grams;
        } else if (TextUtils.equals(unit, LITER)) {
            //毫升转为升
            convertedValue = millilitersToLiters(grams);
        } else if (TextUtils.equals(unit, POUND)) {
            // Example: 500 grams becomes 500 * 2.2 / 1000 = 1.1, printed as "1.10磅".
            convertedValue = gramsToPounds(grams);
        } else if (TextUtils.equals(unit, GRAM)) {
            //克与克等同
            convertedValue = grams;
        } else if (TextUtils.equals(unit, JIN)) {
            convertedValue = gramsToJin(grams);
        }  else if (TextUtils.equals(unit, LIANG)) {
            convertedValue = gramsToLiang(grams);
        }
        // Always prints two decimals. For example, 1500 grams with KILOGRAM gives "1.50千克(kg)".
        String result = String.format("%.2f", convertedValue)+unit;
        return result;
    }

    //数值转为显示单位，不带单位名称
    public static String formatNumber(String unit, double grams) {
        // Decimals depend on the unit: kilogram, liter and jin keep two places, while milliliter,
        // pound, gram and liang are cast to int, which truncates toward zero.
        if (TextUtils.equals(unit, KILOGRAM)) {
            return String.format("%.2f", gramsToKilograms(grams));
        } else if (TextUtils.equals(unit, MILLILITER)) {
            return String.valueOf((int)grams);
        } else if (TextUtils.equals(unit, LITER)) {
            return String.format("%.2f", millilitersToLiters(grams));
        } else if (TextUtils.equals(unit, POUND)) {
            // Example: 500 grams is 1.1 pounds, truncated to "1".
            return String.valueOf((int)gramsToPounds(grams));
        } else if (TextUtils.equals(unit, GRAM)) {
            return String.valueOf((int)grams);
        } else if (TextUtils.equals(unit, JIN)) {
            return String.format("%.2f", gramsToJin(grams));
        } else if (TextUtils.equals(unit, LIANG)) {
            // Example: 175 grams is 3.5 liang, truncated to "3".
            return String.valueOf((int)gramsToLiang(grams));
        }
        // An unrecognized unit returns the unconverted double in Java's default text form, such as
        // "250.0".
        return String.valueOf(grams);
    }

    //数值 + 显示单位
    public static String formatWithUnit(String unit, double grams) {
        // Uses the same conversions and truncation as formatNumber, but appends a short label
        // without the parenthesised abbreviation.
        if (TextUtils.equals(unit, KILOGRAM)) {
            return String.format("%.2f", gramsToKilograms(grams)) + "千克";
        } else if (TextUtils.equals(unit, MILLILITER)) {
            return String.valueOf((int) grams) + "毫升";
        } else if (TextUtils.equals(unit, LITER)) {
            return String.format("%.2f", millilitersToLiters(grams)) + "升";
        } else if (TextUtils.equals(unit, POUND)) {
            return String.valueOf((int)gramsToPounds(grams)) + "磅";
        } else if (TextUtils.equals(unit, GRAM)) {
            return String.valueOf((int)grams) + "克";
        } else if (TextUtils.equals(unit, JIN)) {
            return String.format("%.2f", gramsToJin(grams)) + "斤";
        } else if (TextUtils.equals(unit, LIANG)) {
            return String.valueOf((int)gramsToLiang(grams)) + "两";
        }
        // An unrecognized unit falls back to the gram value labelled as grams.
        return String.valueOf(grams) + "克";
    }

    //转换为字段保存单位 默认保存到grams 对于计量单位默认是ML，所以同理
    public static double toGrams(double value, String sourceUnit) {
        // Returns -1 for a null or unmatched unit, which callers must tell apart from real
        // results. Unlike isAboveInGrams, this method does not trim the unit.
        if (sourceUnit == null) {
            return -1;
        }
        double valueInGrams;
        if (TextUtils.equals(sourceUnit, KILOGRAM)) {
            valueInGrams = kilogramsToGrams(value);
        } else if (TextUtils.equals(sourceUnit, MILLILITER)) {
            //毫升与克等同
            valueInGrams = value;
        } else if (TextUtils.equals(sourceUnit, LITER)) {
            //升转为毫升
            valueInGrams = literToGrams(value);
        } else if (TextUtils.equals(sourceUnit, POUND)) {
            // Example: 2.2 pounds gives 2.2 * 1000 / 2.2 = 1000 grams.
            valueInGrams = poundsToGrams(value);
        } else if (TextUtils.equals(sourceUnit, GRAM)) {
            valueInGrams = value;
        } else if (TextUtils.equals(sourceUnit, JIN)) {
            valueInGrams = jinToGrams(value);
        } else if (TextUtils.equals(sourceUnit, LIANG)) {
            valueInGrams = liangToGrams(value);
        } else {
            valueInGrams = -1;
        }
        return valueInGrams;
    }

    private static double kilogramsToGrams(double kilograms) {
        return kilograms * GRAMS_PER_KILOGRAM;
    }

    private static double gramsToKilograms(double grams) {
        return grams / GRAMS_PER_KILOGRAM;
    }

    private static double gramsIdentity(double grams) {
        return grams;
    }

    private static double kilogramsIdentity(double kilograms) {
        return kilograms;
    }

    private static double literToGrams(double liter) {
        // Shares the factor of 1000 with kilograms, and since milliliters are stored as grams, 1.5
        // liters yields 1500.
        return liter * GRAMS_PER_KILOGRAM;
    }

    private static double millilitersToLiters(double milliliters) {
        return milliliters / MILLILITERS_PER_LITER;
    }

    private static double poundsToGrams(double pounds) {
        // Multiplies before dividing, so 1 pound gives 1000 / 2.2 ≈ 454.55 grams. gramsToPounds
        // inverts this within floating-point error.
        return pounds * GRAMS_PER_KILOGRAM / POUNDS_PER_KILOGRAM;
    }

    private static double gramsToPounds(double grams) {
        return grams * POUNDS_PER_KILOGRAM / GRAMS_PER_KILOGRAM;
    }

    //斤转化为克
    private static double jinToGrams(double jin) {
        return jin * GRAMS_PER_JIN;
    }

    private static double gramsToJin(double grams) {
        // Example: 750 grams gives 1.5 jin.
        return grams / GRAMS_PER_JIN;
    }

    //两转化为克
    private static double liangToGrams(double liang) {
        // At 50 grams per liang, 10 liang equal one jin of 500 grams.
        return liang * GRAMS_PER_LIANG;
    }

    private static double gramsToLiang(double grams) {
        return grams / GRAMS_PER_LIANG;
    }
}
