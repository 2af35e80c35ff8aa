/*
 * Reads one annotation by reflection from a class, from a field declared on it, or from a
 * no-argument method declared on it, and reports each outcome to RetailSniffer under MODULE. A
 * found annotation produces a normal event of type SUCCESS. A missing annotation, an empty name or
 * a reflection exception produces a smell4 event of type FAIL whose message names the cause, and
 * the lookup returns null. The SnifferModule key passed as keyword tells class, field and method
 * lookups apart in the reports.
 */
package com.sankuai.meituan.retail.common.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.retail.common.sniffer.RetailSniffer;
import com.sankuai.meituan.retail.common.sniffer.SnifferModule;
import com.sankuai.meituan.retail.common.sniffer.SnifferType;
import com.sankuai.wme.utils.AppLogger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 类描述：注解工具类
 */
public final class AnnotationUtils {

    /**
     * 获取类注解
     *
     * @return 类注解
     */
    private static <A extends Annotation> A getClassAnnotation(@NonNull Class<?> clazz,
                                                               @NonNull Class<A> annotationClass) {
        // Class.getAnnotation also sees annotations inherited from a superclass when the
        // annotation type is marked @Inherited.
        Annotation annotation = clazz.getAnnotation(annotationClass);
        if (annotation == null) {
            RetailSniffer.smell4(RetailSniffer.MODULE, SnifferType.FAIL, SnifferModule.SNIFFER_MODULE_ANNOTATION_CLASS,
                    "类注解获取失败");
        } else {
            RetailSniffer.normal(RetailSniffer.MODULE, SnifferType.SUCCESS,
                    SnifferModule.SNIFFER_MODULE_ANNOTATION_CLASS);
        }
        // The unchecked cast holds because getAnnotation with annotationClass returns either null
        // or an instance of A.
        return (A) annotation;
    }

    /**
     * @param fieldName 字段名
     * @return 字段注解
     */
    public static <A extends Annotation> A getFieldAnnotation(@NonNull Class<?> clazz, @NonNull Class<A> annotationClass,
                                                              String fieldName) {
        Annotation fieldAnnotation = null;
        // TextUtils.isEmpty is true for both a null and an empty name, so either case skips
        // reflection and takes the failure branch below.
        if (!TextUtils.isEmpty(fieldName)) {
            try {
                // getDeclaredField finds only fields declared on clazz itself, of any visibility,
                // and not inherited ones; an unknown name throws NoSuchFieldException, which is
                // caught below.
                Field declaredField = clazz.getDeclaredField(fieldName);
                fieldAnnotation = declaredField.getAnnotation(annotationClass);
                if (fieldAnnotation == null) {
                    RetailSniffer.smell4(RetailSniffer.MODULE, SnifferType.FAIL,
                            SnifferModule.SNIFFER_MODULE_ANNOTATION_FIELD,
                            "字段注解获取失败，反射获取未获取到");
                } else {
                    RetailSniffer.normal(RetailSniffer.MODULE, SnifferType.SUCCESS,
                            SnifferModule.SNIFFER_MODULE_ANNOTATION_FIELD);
                }
            } catch (Exception e) {
                RetailSniffer.smell4(RetailSniffer.MODULE, SnifferType.FAIL,
                        SnifferModule.SNIFFER_MODULE_ANNOTATION_FIELD,
                        "字段注解获取失败，反射获取发生异常");
                // The exception is also handed to AppLogger.failFastException after the sniffer
                // report.
                AppLogger.failFastException(e);
            }
        } else {
            RetailSniffer.smell4(RetailSniffer.MODULE, SnifferType.FAIL,
                    SnifferModule.SNIFFER_MODULE_ANNOTATION_FIELD,
                    "字段注解获取失败，字段名为null");
        }
        return (A) fieldAnnotation;
    }

    /**
     * @param methodName 方法名
     * @return 方法注解
     */
    private static <A extends Annotation> A getMethodAnnotation(Class<?> clazz, Class<A> annotationClass,
                                                                String methodName) {
        Annotation methodAnnotation = null;
        if (!TextUtils.isEmpty(methodName)) {
            try {
                // getDeclaredMethod is called with no parameter types, so only a method of that
                // name that takes no arguments and is declared on clazz itself can match;
                // overloads with parameters are not found.
                Method declaredMethod = clazz.getDeclaredMethod(methodName);
                methodAnnotation = declaredMethod.getAnnotation(annotationClass);
                if (methodAnnotation == null) {
                    RetailSniffer.smell4(RetailSniffer.MODULE, SnifferType.FAIL,
                            SnifferModule.SNIFFER_MODULE_ANNOTATION_METHOD,
                            "方法注解获取失败，反射获取未获取到");
                } else {
                    RetailSniffer.normal(RetailSniffer.MODULE, SnifferType.SUCCESS,
                            SnifferModule.SNIFFER_MODULE_ANNOTATION_METHOD);
                }
            } catch (Exception e) {
                RetailSniffer.smell4(RetailSniffer.MODULE, SnifferType.FAIL,
                        SnifferModule.SNIFFER_MODULE_ANNOTATION_METHOD,
                        "方法注解获取失败，反射获取发生异常");
                AppLogger.failFastException(e);
            }
        } else {
            RetailSniffer.smell4(RetailSniffer.MODULE, SnifferType.FAIL,
                    SnifferModule.SNIFFER_MODULE_ANNOTATION_METHOD,
                    "方法注解获取失败，方法名为null");
        }
        return (A) methodAnnotation;
    }
}
