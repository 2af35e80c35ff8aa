// Stand-in for com.meituan.android.turbo.annotations.JsonTool: names the class a generated Turbo converter reads and writes (not the original)
package com.meituan.android.turbo.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface JsonTool {
    String value();
}
