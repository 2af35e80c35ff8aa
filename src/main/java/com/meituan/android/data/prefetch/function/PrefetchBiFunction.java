/*
 * Two-argument function that returns a result, declared locally for prefetch code.
 */
package com.meituan.android.data.prefetch.function;

public interface PrefetchBiFunction<T, U, R> {
  R apply(T t, U u);
}
