package com.sankuai.wme.utils;

/**
 * 价格格式化工具 FormatUtils 的另一个名字；这里的调用方还用 double 的数字格式（不带货币符号）和零判断，
 * 由 NumberFormatUtils 完成。
 */
public final class PriceUtils extends FormatUtils {

    /**
     * The number only, at most two decimals: 2.5 gives "2.5", 2.0 gives "2".
     */
    public static String format(double price) {
        return NumberFormatUtils.formatNumber(price);
    }

    public static boolean isZero(double price) {
        return NumberFormatUtils.isZero(price);
    }
}
