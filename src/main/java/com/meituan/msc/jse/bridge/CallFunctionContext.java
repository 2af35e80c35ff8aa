package com.meituan.msc.jse.bridge;

/**
 * A call context that carries nothing, for calls not made on behalf of a JS call.
 */
public class CallFunctionContext implements ICallFunctionContext {

    public static final CallFunctionContext DO_NOTHING_CONTEXT = new CallFunctionContext();

    @Override
    public IBridgeTrace getTrace() {
        return BridgeTrace.DO_NOTHING_TRACE;
    }
}
