// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.bridge;

/** Walks the keys of a ReadableMap once, in insertion order. */
public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
