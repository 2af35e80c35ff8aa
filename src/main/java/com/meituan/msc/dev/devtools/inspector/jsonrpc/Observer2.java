package com.meituan.msc.dev.devtools.inspector.jsonrpc;

/**
 * A Callback that has no return value.
 */
public interface Observer2 {
  /**
   * Called with no arguments each time the registry notifies, in registration order.
   */
  void onChanged();
}
