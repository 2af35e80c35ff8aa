/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * the "flutter/platform" method channel on which the Dart side asks the platform for things. The
 * stand-in serves the one request a page host needs, "SystemNavigator.pop" (leave the page), by
 * passing it to the PlatformMessageHandler; any other request is answered notImplemented.
 */
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class PlatformChannel {

    private final MethodChannel channel;
    private PlatformMessageHandler platformMessageHandler;

    public PlatformChannel(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, "flutter/platform");
        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                PlatformMessageHandler handler = platformMessageHandler;
                if (handler == null || !"SystemNavigator.pop".equals(call.method)) {
                    result.notImplemented();
                    return;
                }
                handler.popSystemNavigator();
                result.success(null);
            }
        });
    }

    /** Sets who serves the Dart side's requests; null leaves them unserved. */
    public void setPlatformMessageHandler(PlatformMessageHandler platformMessageHandler) {
        this.platformMessageHandler = platformMessageHandler;
    }

    public interface PlatformMessageHandler {
        /** The Dart side has no page left to show and asks to leave. */
        void popSystemNavigator();
    }
}
