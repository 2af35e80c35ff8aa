/*
 * Runtime method annotation describing a toggle switch: its displayed title, the key its state
 * binds to, and its default state, all optional.
 */
package com.meituan.msc.dev.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SwitchButtonConfig {

  /** 开关显示的文案。如ABC开关，文案即为ABC */
  String showTitle() default "";

  /** 绑定开关状态的key */
  String bindStatusKey() default "";

  /** 开关的默认值 */
  boolean defaultValue() default false;
}
