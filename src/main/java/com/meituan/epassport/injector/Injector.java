package com.meituan.epassport.injector;

/**
 * Fills the injectable members of a target object.
 */
public interface Injector {

    void inject(Object target);
}
