/*
 * Runtime-visible method annotation marking batch data sync; written without a value, its flag
 * means false.
 */
package com.meituan.banma.matrix.link.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于标记批量数据同步
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ArrayData {
    boolean value() default false;
}
