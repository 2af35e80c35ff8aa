/*
 * Runtime-retained marker for methods with no members; whether a method carries it is all
 * reflection can observe.
 */
package com.meituan.banma.matrix.net.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface HttpForce {
}
