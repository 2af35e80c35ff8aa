// Stand-in for Recce's host bridge HostHandler (the native Recce engine is not rebuilt; not the original).
package com.meituan.android.recce.host;

/**
 * Marker for the Java handlers the Recce engine calls back into.
 */
public interface HostHandler {
}
