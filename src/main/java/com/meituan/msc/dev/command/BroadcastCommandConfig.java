/*
 * Runtime-retained method annotation carrying one per-command flag, false by default, for
 * main-process-only broadcast reception.
 */
package com.meituan.msc.dev.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface BroadcastCommandConfig {
  /** 该命令是否仅在主进程接收广播 */
  boolean onlyReceiveInMainPrecess() default false;
}
