package com.sankuai.titans.protocol.jsbridge;

import com.dianping.titans.js.jshandler.BaseJsHandler;

/**
 * Base of the Titans bridge handlers that the ServiceLoader lists under this type, keyed by method
 * name; BridgeManager runs them like any other BaseJsHandler.
 */
public abstract class AbsJsHandler extends BaseJsHandler {
}
