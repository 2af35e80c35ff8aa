/*
 * Runtime type annotation naming a command group, which prefixes that group's broadcast actions.
 */
package com.meituan.msc.dev.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CommandGroup {
    /** @return 命令组名称  */
    String name();
}
