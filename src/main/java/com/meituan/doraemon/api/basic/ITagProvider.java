package com.meituan.doraemon.api.basic;

/**
 * Supplies, on each call, the object tagged onto a mini app environment (e.g. its React context).
 */
public interface ITagProvider<T> {
    T get();
}
