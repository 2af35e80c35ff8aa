/*
 * Wraps a protocol-layer JsonRpcError in a checked exception, keeping the error object and using
 * "code: message" as the exception text.
 */
package com.meituan.msc.dev.devtools.inspector.jsonrpc;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.common.Preconditions;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol.JsonRpcError;

public class JsonRpcException extends Exception {

  static {
    Paladin.record(3676232831595854428L);
  }

  // 持有Protocol层的错误信息
  public JsonRpcError mErrorMessage;

  public JsonRpcException(JsonRpcError error) {
    // A null error fails here when its fields are read, before the check below runs.
    super(error.code + ": " + error.message);
    mErrorMessage = Preconditions.checkNotNull(error);
  }

  public JsonRpcError getErrorMessage() {
    return mErrorMessage;
  }
}
