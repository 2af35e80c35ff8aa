// Stand-in for com.dianping.jscore.model.DecodingFactory of Dianping's JS engine binding (jscore), not the original.
package com.dianping.jscore.model;

/**
 * Makes the objects an archived JS object or array is decoded into.
 */
public interface DecodingFactory<T> {

    T[] createArray(int arraySize);

    T createInstance();
}
