/*
 * No-argument supplier that returns a value, declared locally for prefetch code.
 */
package com.meituan.android.data.prefetch.function;

public interface PrefetchSupplier<T> {

  T get();
}
