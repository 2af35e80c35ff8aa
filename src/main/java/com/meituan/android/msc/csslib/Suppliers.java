/*
 * Provides a factory that wraps one value in a Supplier whose get hands back that same reference
 * on each call.
 */
package com.meituan.android.msc.csslib;

import com.meituan.android.paladin.Paladin;

public final class Suppliers {

    static {
        Paladin.record(2631060479811581012L);
    }

    /**
     * Wraps the given value in a supplier that always returns it.
     */
    public static <T> Supplier<T> of(T t) {
        // Null is accepted; the supplier then returns null.
        return new ValueSupplier<>(t);
    }

    private static final class ValueSupplier<T> implements Supplier<T> {

        public T value;

        public ValueSupplier(T t) {
            this.value = t;
        }

        @Override
        public final T get() {
            return value;
        }
    }

}
