/*
 * Runtime-visible parameter annotation marking which argument carries the business-layer data,
 * with an optional string value.
 */
package com.meituan.banma.matrix.link.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于标志具体数据, 业务层数据
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Body {
    String value() default "";
}
