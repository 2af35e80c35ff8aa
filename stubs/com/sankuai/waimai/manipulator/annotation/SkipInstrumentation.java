// Stand-in for the bytecode hook tool's annotation (outside code, not served by a registry; not the original): the tool leaves the marked class unchanged.
package com.sankuai.waimai.manipulator.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SkipInstrumentation {
}
