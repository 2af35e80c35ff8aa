/*
 * Callback given the client and the JSON-RPC response to a request.
 */
package com.meituan.msc.dev.devtools.inspector.jsonrpc;

import com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol.JsonRpcResponse;

public interface ResponseCallback {
  void onResponse(JsonRpcClient mJsonRpcClient, JsonRpcResponse mJSMessage);
}
