/*
 * Runtime-visible class annotation naming a BasePresenter2 subclass; because it is inherited,
 * subclasses of an annotated type report the same value.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface PresenterProvider {
    Class<? extends BasePresenter2> value();
}
