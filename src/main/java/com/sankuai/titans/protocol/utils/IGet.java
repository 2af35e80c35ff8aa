// Stand-in for Titans (KNB) IGet: written from the app's calls (not the original).
package com.sankuai.titans.protocol.utils;

/** Supplies a value each time get() is called. */
public interface IGet<T> {
    T get();
}
