package com.sankuai.wm.webview.multipro.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a method so the other process can call it through RemoteCall; RemoteWorker looks the
 * method up by this value at run time. Values must be unique within one class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodName {
    String value();
}
