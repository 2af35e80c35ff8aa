/*
 * Runtime-visible method annotation giving the report type that a method's data belongs to, as an
 * optional string.
 */
package com.meituan.banma.matrix.link.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LinkType {

    /*
     * 上报类型
     * */
    String value() default "";
}
