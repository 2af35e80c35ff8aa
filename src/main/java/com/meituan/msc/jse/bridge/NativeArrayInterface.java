package com.meituan.msc.jse.bridge;

/**
 * A Javascript array held on the native side.
 */
public interface NativeArrayInterface {

    @Override
    String toString();
}
