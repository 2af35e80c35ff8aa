/*
 * Turns money amounts and byte counts into display strings with a yuan sign. Each method with a
 * PatchProxy guard first asks PatchProxy whether a replacement handles the call and, if so,
 * returns that result instead of running its own body. String amounts are handled in one of three
 * ways: prefixed as they are, parsed as a float and then prefixed, or passed into a string
 * resource. Float amounts go through a two-decimal pattern that puts the minus sign before the
 * symbol. The alias methods near the end add no logic and only forward to these methods.
 */
package com.sankuai.wme.utils;

import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.text.StringUtils2;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * @description: common format utilities
 */

public class FormatUtils {

    /**
     * A value moves to the next unit once it exceeds 900 of the current one, so 1000 bytes shows
     * as about 1KB rather than 1000B; after PB there is no further step, so PB values can exceed
     * 900.
     */
    public static final int sizeUnitThreshold = 900;

    public static final String yuanSymbol = "¥";
    public static final String negativeYuanSymbol = "-¥";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6072998528128113049L);
    }

    /**
     * 加前缀: yuanSymbol
     * @param amount
     * @return
     */
    public static String prefixYuan(String amount) {
        // When PatchProxy reports support for this call, the dispatched result replaces the body;
        // the other guarded methods use the same check.
        if (PatchProxy.isSupport(new Object[]{amount}, null, FormatUtils.changeQuickRedirect, true, "c2033f46c6f646acbfdb6331df6dd5b1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{amount}, null, FormatUtils.changeQuickRedirect, true, "c2033f46c6f646acbfdb6331df6dd5b1");
        }
        // The amount is used as given, with no parsing or rounding, and string concatenation turns
        // a null amount into "¥null".
        return yuanSymbol + amount;
    }

    /**
     * v5版本的，需价格格式化要求
     * @param price
     * @return
     */
    public static String formatPrice(String price) {
        if (PatchProxy.isSupport(new Object[]{price}, null, FormatUtils.changeQuickRedirect, true, "f5cc788c68e5d802ee7730801e8d3b93", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{price}, null, FormatUtils.changeQuickRedirect, true, "f5cc788c68e5d802ee7730801e8d3b93");
        }
        // Needs AppEnv to hold the application; the price is the format argument of the
        // price_format_str_v5 resource, so the layout comes from resources, not code.
        return AppEnv.getApplication().getString(R.string.price_format_str_v5, price);
    }

    /**
     * 价格格式化
     * @param money
     * @return
     */
    public static String formatMoney(String money) {
        if (PatchProxy.isSupport(new Object[]{money}, null, FormatUtils.changeQuickRedirect, true, "9ae60674c55fa0fb9c223cdf1254ea08", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{money}, null, FormatUtils.changeQuickRedirect, true, "9ae60674c55fa0fb9c223cdf1254ea08");
        }
        // Null or empty input gives an empty string rather than a bare symbol.
        if (TextUtils.isEmpty(money)) {
            return "";
        }
        // The text is re-created from a float, so if the parse yields 25.8f the result is "25.8",
        // not "25.80"; what invalid text becomes depends on StringUtils2.parseFloat.
        money = String.valueOf(StringUtils2.parseFloat(money));
        return prefixYuan(money);
    }

    /**
     * 格式化金钱呈元为单位，25.84 -> ￥25.84；-0.01 -> -￥0.01
     *
     * @param money Float
     * @return String
     */
    public static String formatYuan(float money) {
        if (PatchProxy.isSupport(new Object[]{new Float(money)}, null, FormatUtils.changeQuickRedirect, true, "31137295e8d5b1f830739bc06f1c2225", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Float(money)}, null, FormatUtils.changeQuickRedirect, true, "31137295e8d5b1f830739bc06f1c2225");
        }
        // The pattern always gives two decimals and at least one integer digit: 0.5 becomes 0.50,
        // and 25.84 stays 25.84.
        DecimalFormat format = new DecimalFormat("##0.00");
        if (money >= 0) {
            return yuanSymbol + format.format(money);
        } else {
            // Formats the absolute value and puts the minus before the symbol, so -0.01 gives
            // -¥0.01.
            return negativeYuanSymbol + format.format(Math.abs(money));
        }
    }

    // ---- 调用方使用的其他名字 ----

    public static String format(String amount) {
        // The amount is passed through unparsed, exactly as in prefixYuan.
        return prefixYuan(amount);
    }

    public static String format(float money) {
        return formatYuan(money);
    }

    /**
     * Unlike formatPrice(String), which uses the string resource, this float overload uses the
     * two-decimal yuan pattern.
     */
    public static String formatPrice(float money) {
        return formatYuan(money);
    }

    public static String formatPriceText(String amount) {
        return prefixYuan(amount);
    }

    public static String formatAmount(String price) {
        return formatPrice(price);
    }

    /**
     * formatDeduction and formatSignedPrice both go through formatMoney, so empty input gives ""
     * and the value is parsed as a float.
     */
    public static String formatDeduction(String money) {
        return formatMoney(money);
    }

    public static String formatSignedPrice(String money) {
        return formatMoney(money);
    }

    /**
     * 格式化Long为文件大小显示给用户
     *
     * @param length long
     * @return String 显示给用户的文件大小
     */
    private static String formatFileSize(long length) {
        if (PatchProxy.isSupport(new Object[]{new Long(length)}, null, FormatUtils.changeQuickRedirect, true, "64bbf60203efa04a18043b484aabeb71", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(length)}, null, FormatUtils.changeQuickRedirect, true, "64bbf60203efa04a18043b484aabeb71");
        }
        // Starting from bytes, each check divides by 1024 while the value is above 900; for 2048
        // the first step gives 2.0 with unit KB, and the later checks fail.
        float unitLength = length;
        String unit = "B";
        if (unitLength > sizeUnitThreshold) {
            unitLength /= 1024;
            unit = "KB";
        }
        if (unitLength > sizeUnitThreshold) {
            unitLength /= 1024;
            unit = "MB";
        }
        if (unitLength > sizeUnitThreshold) {
            unitLength /= 1024;
            unit = "GB";
        }
        if (unitLength > sizeUnitThreshold) {
            unitLength /= 1024;
            unit = "TB";
        }
        if (unitLength > sizeUnitThreshold) {
            unitLength /= 1024;
            unit = "PB";
        }
        String sizeStr;
        // Locale.Category exists only from API 24 (N), so older devices use the plain default
        // locale; in both cases the locale decides the decimal separator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sizeStr = String.format(Locale.getDefault(Locale.Category.DISPLAY), "%.1f", unitLength);
        } else {
            sizeStr = String.format(Locale.getDefault(), "%.1f", unitLength);
        }
        // Drops a zero fraction: 2.0 becomes 2, giving 2KB; 1000 bytes is about 0.977KB, which
        // rounds to 1.0 and also shows as 1KB.
        if (sizeStr.endsWith(".0")) {
            sizeStr = sizeStr.replace(".0", "");
        }
        return sizeStr + unit;
    }
}
