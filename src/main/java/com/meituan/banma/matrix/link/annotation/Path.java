/*
 * Deprecated runtime-visible method annotation carrying an optional interface-path string for each
 * annotated method.
 */
package com.meituan.banma.matrix.link.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口路径, 目前已弃用
 */
@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Path {
    String value() default "";
}
