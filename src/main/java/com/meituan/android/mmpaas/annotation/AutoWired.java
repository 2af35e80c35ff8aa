package com.meituan.android.mmpaas.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a parameter of an Init method that MMPaas fills: from the property propKey of the service
 * propArea when those are given, otherwise from the resource registered under id. An optional
 * parameter may be left null when nothing is registered.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface AutoWired {
    String id();

    String propArea() default "";

    String propKey() default "";

    boolean optional() default false;
}
