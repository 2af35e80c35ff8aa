/*
 * Annotation without members, kept at runtime so reflection can find the methods marked with it.
 */
package com.meituan.msc.dev.devtools.inspector.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ChromeDevtoolsMethod {}
