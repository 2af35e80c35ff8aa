// Stand-in for the bytecode hook tool's annotation (outside code, not served by a registry; not the original): marks a static method that runs on entry to the named method.
package com.sankuai.waimai.manipulator.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the hooked method by class, name and parameter list, e.g. "(java.lang.Thread,java.lang.Throwable)".
 * The hook tool weaves the call at build time; nothing reads this at run time.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface HookMethodEntry {
    String className();

    String methodName();

    String methodDesc();
}
