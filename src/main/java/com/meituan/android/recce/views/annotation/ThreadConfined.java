package com.meituan.android.recce.views.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks code that must only run on the named thread, e.g. "UI".
 */
@Retention(RetentionPolicy.CLASS)
public @interface ThreadConfined {
    String value();
}
