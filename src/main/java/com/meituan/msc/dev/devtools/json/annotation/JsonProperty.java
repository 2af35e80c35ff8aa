package com.meituan.msc.dev.devtools.json.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps alias and required readable through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonProperty {
    /**
     * Override field string value
     */
    String alias() default "";

    /**
     * Field is required
     */
    boolean required() default false;
}
