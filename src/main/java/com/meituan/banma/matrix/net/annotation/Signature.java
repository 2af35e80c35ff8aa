/*
 * Runtime method annotation whose boolean has no default, so every use must write the value
 * explicitly.
 */
package com.meituan.banma.matrix.net.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Signature {
    boolean value();
}
