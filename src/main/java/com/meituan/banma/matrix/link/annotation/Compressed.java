/*
 * Runtime-visible method annotation choosing whether a method's data is compressed; written
 * without a value, it means true.
 */
package com.meituan.banma.matrix.link.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据是否需要进行压缩
 *
 * 非必须,默认压缩
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Compressed {
    boolean value() default true;
}
