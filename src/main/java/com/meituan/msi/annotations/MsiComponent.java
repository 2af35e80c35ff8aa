package com.meituan.msi.annotations;

import com.meituan.msi.bean.ComponentType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a native view component by name, with the class its properties are parsed into.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MsiComponent {
    String name();

    String docName() default "";

    Class<?> property() default Void.class;

    /**
     * Class the parameters of calls on the component are parsed into.
     */
    Class<?> invokeParamType() default Void.class;

    ComponentType type() default ComponentType.NATIVE;
}
