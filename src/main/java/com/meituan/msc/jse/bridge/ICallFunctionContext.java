package com.meituan.msc.jse.bridge;

/**
 * The context a call from JS into a native module carries.
 */
public interface ICallFunctionContext {

    /** The trace that records the call's timestamps along the bridge. */
    IBridgeTrace getTrace();
}
