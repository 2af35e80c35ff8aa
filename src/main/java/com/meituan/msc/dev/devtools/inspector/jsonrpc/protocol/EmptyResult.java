package com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol;

import com.meituan.msc.dev.devtools.inspector.jsonrpc.JsonRpcResult;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.MessageMarker;

/** A JSON-RPC result with no fields, serialised as {}. */
public class EmptyResult implements JsonRpcResult, MessageMarker {
    public static final EmptyResult INSTANCE = new EmptyResult();
}
