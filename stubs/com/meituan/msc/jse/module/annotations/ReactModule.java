// Stand-in for the MSC JS engine bridge's module annotation (React Native's ReactModule as forked in com.meituan.msc.jse; not the original).
package com.meituan.msc.jse.module.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names a native module or view manager class as JS knows it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ReactModule {
    String name();
}
