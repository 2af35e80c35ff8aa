/*
 * One-argument callback that returns nothing, declared locally for prefetch code.
 */
package com.meituan.android.data.prefetch.function;

public interface PrefetchConsumer<T> {
  void accept(T t);
}
