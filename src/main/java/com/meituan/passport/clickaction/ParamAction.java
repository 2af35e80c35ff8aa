package com.meituan.passport.clickaction;

/**
 * Gives a request parameter's value when it is asked for, e.g. what an input view holds now.
 */
public interface ParamAction<T> {
    T getParam();
}
