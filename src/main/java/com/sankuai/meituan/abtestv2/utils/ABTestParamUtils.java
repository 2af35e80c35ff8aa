/*
 * Converts AB test strategy parameters into typed Java values; each parameter is an
 * ABTestStrategyExtraBean holding a type code and a raw value. Lookups start either from a single
 * bean or by key from a map of beans, and both end in convertParamValue. That method returns a
 * value only when the bean's type code agrees with the requested class. Every failure, whether
 * missing input, a mismatched type or unparsable text, yields null rather than an exception.
 */
package com.sankuai.meituan.abtestv2.utils;

import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.abtestv2.mode.ABTestStrategyExtraBean;

import java.util.Map;

/**
 * 策略参数类型常量定义
 *
 */
public final class ABTestParamUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Type codes as stored in ABTestStrategyExtraBean.paramType. Codes 1 and 5 are both read as
     * strings, and any other unlisted code converts to nothing.
     */
    public static final int TYPE_STRING = 1;
    public static final int TYPE_INT = 2;
    public static final int TYPE_BOOLEAN = 3;
    public static final int TYPE_DOUBLE = 4;
    public static final int TYPE_STRING_ALT = 5;

    static {
        Paladin.record(8450752302231713213L);
    }

    /**
     * 根据参数类型获取Java类
     */
    private static Class<?> classForParamType(int paramType) {
        // Maps a type code to its boxed class, for example 2 to Integer and 5 to String; codes
        // other than 1 to 5 give null.
        Object[] objArr = {new Integer(paramType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4ed2a5ab7208b4e07bd72abda0f14b0a", 4611686018427387904L)) {
            return (Class) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4ed2a5ab7208b4e07bd72abda0f14b0a");
        } else if (paramType == 1 || paramType == 5) {
            return String.class;
        } else {
            if (paramType == 2) {
                return Integer.class;
            }
            if (paramType == 3) {
                return Boolean.class;
            }
            if (paramType == 4) {
                return Double.class;
            }
            return null;
        }
    }

    /**
     * 从ABTestStrategyExtraBean中获取指定类型的参数值
     *
     * @param abTestStrategyExtraBean 策略参数实体
     * @param expectedType           期望的参数类型
     * @param <T>                    泛型类型
     * @return 参数值，如果类型不匹配或参数为空则返回null
     */
    private static <T> T getParamValue(ABTestStrategyExtraBean abTestStrategyExtraBean, Class<T> expectedType) {
        Object[] objArr = {abTestStrategyExtraBean, expectedType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b3843c9b77f3a103bd2931fccede1eea", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b3843c9b77f3a103bd2931fccede1eea");
        }

        // 检查参数有效性
        if (abTestStrategyExtraBean == null || abTestStrategyExtraBean.paramValue == null || expectedType == null) {
            return null;
        }


        return convertParamValue(abTestStrategyExtraBean, expectedType);
    }

    /**
     * 从策略参数MAP中按参数Key获取指定类型的参数值
     *
     * @param params 策略参数MAP
     * @param paramKey 需要获取的参数Key
     * @param expectedType           期望的参数类型
     * @param <T>                    泛型类型
     * @return 参数值，如果类型不匹配或参数为空则返回null
     */
    private static <T> T getParamValueFromMap(Map<String, ABTestStrategyExtraBean> params, String paramKey, Class<T> expectedType) {
        Object[] objArr = {params, paramKey, expectedType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c9ab315314259dcacce0173326f90dfb", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c9ab315314259dcacce0173326f90dfb");
        }

        // 检查参数有效性
        if (params == null || params.size() <= 0 || TextUtils.isEmpty(paramKey) || expectedType == null) {
            return null;
        }
        // A key absent from the map passes a null bean on. Reading paramValue from it inside
        // convertParamValue throws a NullPointerException, which that method's catch turns into
        // null.
        return convertParamValue(params.get(paramKey), expectedType);
    }

    @VisibleForTesting
    private static <T> T convertParamValue(ABTestStrategyExtraBean abTestStrategyExtraBean,
                                           Class<T> expectedType) {
        Object[] objArr = {abTestStrategyExtraBean, expectedType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e4ef5fc2bc98ec05e5e2c286434685db", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e4ef5fc2bc98ec05e5e2c286434685db");
        }
        try {
            if (abTestStrategyExtraBean.paramValue == null) {
                return null;
            }

            // 根据参数类型进行转换
            switch (abTestStrategyExtraBean.paramType) {
                case ABTestParamUtils.TYPE_STRING:
                case ABTestParamUtils.TYPE_STRING_ALT:
                    if (expectedType.equals(String.class)) {
                        return (T) abTestStrategyExtraBean.paramValue;
                    }
                    break;

                case ABTestParamUtils.TYPE_INT:
                    if (expectedType.equals(Integer.class)) {
                        // Integer values are parsed as double first, so text like "3.9" or "1e3"
                        // is accepted. The cast truncates toward zero, giving 3 and 1000, and
                        // "-2.5" gives -2. Values beyond the int range clamp to Integer.MIN_VALUE
                        // or Integer.MAX_VALUE.
                        double parsedDouble = Double.parseDouble(abTestStrategyExtraBean.paramValue.toString());
                                    return (T) (Integer) (int) parsedDouble;
                    }
                    break;

                case ABTestParamUtils.TYPE_BOOLEAN:
                    if (expectedType.equals(Boolean.class)) {
                        // Boolean.parseBoolean yields true only for "true" in any letter case; "1"
                        // or "yes" give false, never null.
                        return (T) Boolean.valueOf(Boolean.parseBoolean(abTestStrategyExtraBean.paramValue.toString()));
                    }
                    break;

                case ABTestParamUtils.TYPE_DOUBLE:
                    if (expectedType.equals(Double.class)) {
                        // Non-numeric text throws NumberFormatException, which the catch below
                        // turns into null.
                        return (T) Double.valueOf(Double.parseDouble(abTestStrategyExtraBean.paramValue.toString()));
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception exception) {
            // 类型转换失败，返回null
            return null;
        }
        return null;
    }
}
