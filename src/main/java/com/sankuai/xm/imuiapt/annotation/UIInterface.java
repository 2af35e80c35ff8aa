/*
 * Type-level annotation, kept in class files but not at runtime, carrying a class, an integer and
 * an optional integer array.
 */
package com.sankuai.xm.imuiapt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface UIInterface {
    Class name();
    int identify();
    int[] msgType() default {};
}
