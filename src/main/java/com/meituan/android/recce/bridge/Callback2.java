package com.meituan.android.recce.bridge;

/**
 * Marker for objects the Recce context calls back into (the UI manager module).
 */
public interface Callback2 {
}
