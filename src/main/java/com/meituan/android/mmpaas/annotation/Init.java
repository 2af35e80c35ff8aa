package com.meituan.android.mmpaas.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static method as an MMPaas init step. id names the step; dependsInitIds are steps that
 * must run first; runStage is the startup stage it belongs to and runOnUI whether it must run on
 * the main thread. mustFinishOnStage says whether the stage waits for it, supportMultipleProcess
 * whether it also runs outside the main process. The method's parameters are filled from
 * AutoWired.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Init {
    String id();

    String[] dependsInitIds() default {};

    String runStage() default "";

    boolean runOnUI() default false;

    boolean mustFinishOnStage() default true;

    boolean supportMultipleProcess() default false;
}
