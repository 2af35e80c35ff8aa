// Stand-in for the connection type (the WebSocket of the embedded Java-WebSocket copy, obfuscated as b) of MMP's dev tools; only the type is named by callers (not the original).
package com.meituan.mmp.dev.java_websocket;

public interface b {
}
