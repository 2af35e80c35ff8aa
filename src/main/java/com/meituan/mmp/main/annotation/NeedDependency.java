package com.meituan.mmp.main.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class that needs an optional dependency; DependencyUtils reads it to check that the
 * class and its dependency can be loaded.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NeedDependency {
    /**
     * The classes the marked class depends on.
     */
    Class<?>[] value() default {};
}
