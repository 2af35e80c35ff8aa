/*
 * Declares a member-less annotation kept only in source, leaving nothing at runtime.
 */
package com.sankuai.meituan.print.connect.music;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoopStrategyEnum {
}
