// Stand-in for com.dianping.archive.DecodingFactory of Dianping's archive (DPObject) library, not the original.
package com.dianping.archive;

/**
 * Makes the objects an archived object or array is decoded into.
 */
public interface DecodingFactory<T> {

    T[] createArray(int arraySize);

    T createInstance(int hashCode);
}
