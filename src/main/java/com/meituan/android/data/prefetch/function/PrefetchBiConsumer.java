/*
 * Two-argument callback that returns nothing, declared locally for prefetch code.
 */
package com.meituan.android.data.prefetch.function;

public interface PrefetchBiConsumer<T, U> {
  void accept(T t, U u);
}
