package com.meituan.android.elsa.clipper.mrn;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记view manager中可被MRN调用的方法；value为对外名字，为空时使用方法名（见ViewManagerProxy.scanMethods）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EdfuMRNFunction {
    String value() default "";
}
