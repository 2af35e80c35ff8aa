/*
 * Parses a two-color gradient string such as "#ef0efe:#fe0000" into an int array of start and end
 * colors. Caller-supplied defaults are returned when the string is empty, has fewer than two parts
 * or holds a color that cannot be parsed. Parse failures are reported as a statistics event rather
 * than thrown.
 */
package com.meituan.android.paybase.widgets.bankcard;

import android.graphics.Color;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.paybase.common.analyse.AnalyseUtils;
import com.meituan.android.paybase.utils.StatisticsReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 解析渐变色工具类
 */
public final class GradientColorUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2153807575601189703L);
    }

    /**
     * 将字符串格式的渐变色解析成颜色数组
     * 该方法只支持两个颜色格式的渐变色
     * @param gradientColor 渐变色 eg: "#ef0efe:#fe0000"
     * @param defaultStartColor 开始颜色默认值
     * @param defaultEndColor   结束颜色默认值
     * @return 渐变色，int[] = new int[]{startColor, endColor}，[0] = startColor，[1] = endColor
     */
    private static int[] parseToColorArray(String gradientColor, int defaultStartColor, int defaultEndColor) {
        // Arguments are boxed into an array so an installed Robust patch can receive them; if a
        // patch applies, its result is returned in place of this body.
        Object[] objArr = {gradientColor, new Integer(defaultStartColor), new Integer(defaultEndColor)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4cca3e2da07ffe2fc8e1a719dad89d07", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4cca3e2da07ffe2fc8e1a719dad89d07");
        }
        // The defaults are filled in first, so every early return and the single-color case yield
        // them.
        int[] gradient = new int[]{defaultStartColor, defaultEndColor};
        if (TextUtils.isEmpty(gradientColor)) {
            return gradient;
        }
        // The limit of 3 keeps extra parts out of the first two entries: "#a:#b:#c:#d" splits into
        // "#a", "#b" and "#c:#d", and only the first two are used.
        String[] colorArr = gradientColor.split(":", 3);
        // A lone color like "#ef0efe" gives one part, so the defaults come back unchanged.
        if (colorArr.length >= 2) {
            try {
                gradient[0] = Color.parseColor(colorArr[0]);
                gradient[1] = Color.parseColor(colorArr[1]);
            } catch (Exception e) {
                StatisticsReporter.reportEvent("b_an74lgy8", new AnalyseUtils.ParamsBuilder()
                        .put("scene", "GradientColorUtils_parseToColorArray")
                        .put("message", e.getMessage())
                        .params);
                // Both entries are reset because the start color may already be overwritten when
                // only the end color fails to parse.
                gradient[0] = defaultStartColor;
                gradient[1] = defaultEndColor;
            }
        }
        return gradient;
    }
}
