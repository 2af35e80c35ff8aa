// Stand-in for the connection (WebSocket) of the Java-WebSocket copy embedded in MSC's dev tools, obfuscated members as callers use them (not the original).
package com.meituan.msc.dev.devtools.java_websocket;

public interface WebSocket {
    /** Whether the connection is open. */
    boolean g();
}
