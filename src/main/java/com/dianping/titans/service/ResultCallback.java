package com.dianping.titans.service;

/** Result of an operation on key: its value, or the error it failed with (null on success). */
public interface ResultCallback<K, V> {
    void onResult(K key, V value, Throwable error);
}
