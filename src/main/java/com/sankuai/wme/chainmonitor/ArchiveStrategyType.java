/*
 * Empty marker annotation that exists only in source and is discarded at compile time.
 */
package com.sankuai.wme.chainmonitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ArchiveStrategyType {
}
