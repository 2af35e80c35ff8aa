// Stand-in for com.meituan.android.turbo.annotations.JsonType: marks a type for the Turbo JSON converter (not the original)
package com.meituan.android.turbo.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface JsonType {
}
