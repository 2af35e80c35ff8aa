/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * tells the Dart side the app's lifecycle state by sending "AppLifecycleState.<state>" as UTF-8
 * text on the "flutter/lifecycle" channel.
 */
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class LifecycleChannel {

    private static final String CHANNEL = "flutter/lifecycle";

    private final BinaryMessenger messenger;

    public LifecycleChannel(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void appIsResumed() {
        send("AppLifecycleState.resumed");
    }

    public void appIsInactive() {
        send("AppLifecycleState.inactive");
    }

    public void appIsPaused() {
        send("AppLifecycleState.paused");
    }

    private void send(String state) {
        byte[] utf8 = state.getBytes(StandardCharsets.UTF_8);
        ByteBuffer message = ByteBuffer.allocateDirect(utf8.length);
        message.put(utf8);
        message.flip();
        messenger.send(CHANNEL, message);
    }
}
