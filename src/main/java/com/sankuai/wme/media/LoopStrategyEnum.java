/*
 * Empty annotation with SOURCE retention, so it is dropped during compilation and never reaches
 * class files.
 */
package com.sankuai.wme.media;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoopStrategyEnum {
}
