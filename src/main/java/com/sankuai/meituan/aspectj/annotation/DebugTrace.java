/*
 * Marker annotation with no members, kept at runtime and allowed only on constructors and methods,
 * so it can be read from them by reflection.
 */
package com.sankuai.meituan.aspectj.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface DebugTrace {
}
