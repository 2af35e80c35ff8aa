/*
 * Turns an untyped value into an instance of type T.
 */
package com.meituan.msc.modules.manager;

public interface Converter<T> {
    T convert(Object value);
}
