package com.sankuai.wme.utils;

import com.sankuai.wme.utils.text.TextFormatUtils;

/**
 * 文字工具 TextFormatUtils 的另一个名字，调用方用的方法都在 TextFormatUtils 中。
 */
public final class StringUtils extends TextFormatUtils {

    /** The number of decimal places of the price as written, e.g. 1.5 gives 1 and 2.125 gives 3. */
    public static int getDecimalLengthLimitTwoValues(double price) {
        return Math.max(0, java.math.BigDecimal.valueOf(price).stripTrailingZeros().scale());
    }
}
