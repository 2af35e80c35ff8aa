/*
 * One-argument function that returns a result, declared locally for prefetch code.
 */
package com.meituan.android.data.prefetch.function;

public interface PrefetchFunction<T, R> {
  R apply(T t);
}
