// Stand-in for the server handshake of the Java-WebSocket copy embedded in MSC's dev tools; callers only name the type (not the original).
package com.meituan.msc.dev.devtools.java_websocket.handshake;

public interface ServerHandshake {
}
