package com.meituan.msc.dev.devtools.inspector.jsonrpc;

/** Marker for objects sent back as the "result" of a JSON-RPC call. */
public interface JsonRpcResult {
}
