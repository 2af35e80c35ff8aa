/*
 * Method annotation kept at runtime so reflection can read it; its boolean flag is true unless set
 * otherwise.
 */
package com.meituan.banma.matrix.net.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CatReport {
    boolean value() default true;
}
