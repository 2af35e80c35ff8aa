/*
 * Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served by any registry).
 * Written from the app's callers: the transport that channels send their encoded messages over.
 * The stand-in engine runs no Dart, so its messenger (DartExecutor) answers the platform's messages
 * with null and hands the messages that Dart would send to the handlers registered here.
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {

    /** Sends a message on the channel; no answer is expected. */
    void send(String channel, ByteBuffer message);

    /** Sends a message on the channel; callback gets the answer, or null when nobody handles it. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Registers the handler for messages arriving on the channel; null removes it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
