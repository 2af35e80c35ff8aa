package com.meituan.android.paybase.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names FindBugs warnings that do not apply to the annotated element.
 */
@Retention(RetentionPolicy.CLASS)
public @interface MTPaySuppressFBWarnings {
    String[] value() default {};

    String justification() default "";
}
