/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * turns a message into bytes and back.
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {

    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
