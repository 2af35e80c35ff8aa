/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers.
 * The real executor runs Dart code in the engine's VM and is the engine's message channel to it;
 * this stand-in runs no Dart. It records the entrypoint it was asked to run. As a BinaryMessenger
 * it sends the platform's messages to Dart, where no handler runs, so each is answered with null
 * (a method call reads that as not implemented); a message that Dart would send arrives through
 * handleMessageFromDart and goes to the handler registered on its channel name.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {

    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private DartEntrypoint entrypoint;

    /**
     * Starts the given entrypoint; an executor runs one entrypoint in its life.
     *
     * @throws IllegalStateException when an entrypoint is already running
     */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List<String> dartEntrypointArgs) {
        if (entrypoint != null) {
            throw new IllegalStateException("Dart is already running: " + entrypoint);
        }
        // The arguments would go to the Dart VM, which this stand-in does not have.
        entrypoint = dartEntrypoint;
    }

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        executeDartEntrypoint(dartEntrypoint, null);
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        if (callback != null) {
            callback.reply(null);
        }
    }

    /**
     * A message from the Dart side on the channel: the handler registered on that name gets it, and
     * reply gets its answer (null when nobody handles it).
     */
    public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        final BinaryReply answer = callback;
        handler.onMessage(message == null ? null : message.duplicate(), new BinaryReply() {
            private boolean replied;

            @Override
            public void reply(ByteBuffer reply) {
                synchronized (this) {
                    if (replied) {
                        throw new IllegalStateException("Reply already submitted");
                    }
                    replied = true;
                }
                if (answer != null) {
                    answer.reply(reply == null ? null : reply.duplicate());
                }
            }
        });
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** A Dart function to start, in the bundle at the given path. */
    public static class DartEntrypoint {

        private final String pathToBundle;
        private final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        /** The app's main() in the bundle the Flutter loader found. */
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint(io.flutter.FlutterInjector.instance().flutterLoader().findAppBundlePath(), "main");
        }

        @Override
        public String toString() {
            return "DartEntrypoint( bundle path: " + pathToBundle + ", function: " + dartEntrypointFunctionName + " )";
        }
    }
}
