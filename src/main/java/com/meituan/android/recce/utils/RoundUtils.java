/*
 * Rounds float and double values to a given number of decimal places, using half-up rounding
 * through BigDecimal. A negative scale returns the input unchanged. Each method first lets
 * PatchProxy supply the result through the shared changeQuickRedirect hook.
 */
package com.meituan.android.recce.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 四舍五入工具类
 * 输入输出都是float/double，内部转换为BigDecimal，使用RoundingMode.HALF_UP的策略
 */
public final class RoundUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7666075163566837461L);
    }

    private static float roundFloat(float number, int scale) {
        Object[] args = {new Float(number), new Integer(scale)};
        ChangeQuickRedirect changeQuickRedirect = RoundUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "acd2f28e0df61ab4c871436add47b2c1", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "acd2f28e0df61ab4c871436add47b2c1")).floatValue();
        } else if (scale < 0) {
            // A negative scale is not applied, so the value comes back exactly as given.
            return number;
        } else {
            // The float is widened to double, and BigDecimal keeps that exact binary value. 2.675f
            // is stored slightly below 2.675, so at scale 2 it rounds to 2.67.
            return new BigDecimal((double) number).setScale(scale, RoundingMode.HALF_UP).floatValue();
        }
    }

    private static double roundDouble(double number, int scale) {
        Object[] args = {new Double(number), new Integer(scale)};
        ChangeQuickRedirect changeQuickRedirect = RoundUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d9671d83d7ce47a441db98505d8390cc", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d9671d83d7ce47a441db98505d8390cc")).doubleValue();
        } else if (scale < 0) {
            return number;
        } else {
            // On an exact tie, HALF_UP rounds away from zero: 1.5 at scale 0 gives 2.0, and -1.5
            // gives -2.0.
            return new BigDecimal(number).setScale(scale, RoundingMode.HALF_UP).doubleValue();
        }
    }
}
