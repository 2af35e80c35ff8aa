package com.meituan.msi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Validation rules for a field of a request class, checked before the API method runs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MsiParamChecker {

    /**
     * The field must be present (not null).
     */
    boolean required() default false;

    /**
     * Allowed values; empty means any value.
     */
    String[] in() default {};

    /**
     * Smallest allowed number (or length); applied only when min &lt;= max.
     */
    double min() default 0;

    /**
     * Largest allowed number (or length); the default leaves it unbounded.
     */
    double max() default Double.MAX_VALUE;

    /**
     * Element type of a list or array field.
     */
    Class<?> genericClass() default Void.class;
}
