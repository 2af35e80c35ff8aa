/*
 * Memberless marker annotation, kept at runtime so reflection can detect it.
 */
package com.meituan.msc.dev.devtools.json.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonValue {
}
