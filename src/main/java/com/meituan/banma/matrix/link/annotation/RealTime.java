/*
 * Runtime-visible method annotation choosing whether data is uploaded in real time; written
 * without a value, it means true.
 */
package com.meituan.banma.matrix.link.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据是否实时上传
 * <p>
 * 非必须,默认实时上传
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RealTime {
    boolean value() default true;
}
