package com.sankuai.waimai.alita.core.base;

/**
 * Tells whether a value (e.g. a feature or table name) is one this object handles.
 */
public interface Matcher<T> {
    boolean matches(T t);
}
