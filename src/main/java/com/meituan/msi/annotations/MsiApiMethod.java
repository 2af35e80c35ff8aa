package com.meituan.msi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a method as an MSI API. The API is called by {@link #name()} (within {@link #scope()}
 * when one is given); the request JSON is parsed into {@link #request()} and handed to the method
 * with the call's {@link com.meituan.msi.bean.MsiCallback}, and whatever the method answers is
 * sent back as {@link #response()}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MsiApiMethod {

    /**
     * API name; when empty the Java method name is used.
     */
    String name() default "";

    /**
     * Scope the name belongs to; empty means the default scope.
     */
    String scope() default "";

    /**
     * Container environment the method serves (for example "msc"); empty means every one.
     */
    String env() default "";

    String version() default "";

    Class<?> request() default Void.class;

    Class<?> response() default Void.class;

    /**
     * Run on the main thread.
     */
    boolean onUiThread() default false;

    /**
     * Run calls one after another on a single background thread.
     */
    boolean onSerializedThread() default false;

    /**
     * The name is an event the API sends (onXxx), not a call that can be made.
     */
    boolean isCallback() default false;

    /**
     * The declaring interface is only the contract; the host supplies the implementation.
     */
    boolean isExtendable() default false;
}
