/*
 * An annotation for types that carries one required key string and is kept at runtime, so
 * reflection can read it.
 */
package com.sankuai.wme.sp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface StoreKey {
    String key();
}
