package com.meituan.msc.jse.bridge;

/**
 * The context a call from JS into a native module carries.
 */
public interface ICallFunctionContext {
}
