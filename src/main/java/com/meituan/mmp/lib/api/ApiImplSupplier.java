/*
 * Supplies one API implementation on demand, typed to an ApiFunction subtype.
 */
package com.meituan.mmp.lib.api;

@FunctionalInterface
public interface ApiImplSupplier<T extends ApiFunction<?, ?>> {
    T getApiImpl();
}
