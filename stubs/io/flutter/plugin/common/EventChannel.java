/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * a named channel for a stream of events. The listening side sends "listen" and "cancel" method
 * calls on the name; while a listen is active the StreamHandler's EventSink sends each event back
 * on the name as a success or error envelope (StandardMethodCodec), and a null message ends it.
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public class EventChannel {

    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMethodCodec codec;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
        this.codec = StandardMethodCodec.INSTANCE;
    }

    /** Sets the handler that starts and stops the stream; null removes it. */
    public void setStreamHandler(final StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new StreamRequests(handler));
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /** Where a stream's events go; after endOfStream or a cancel further events are dropped. */
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    private final class StreamRequests implements BinaryMessenger.BinaryMessageHandler {
        private final StreamHandler handler;
        private Sink activeSink;

        StreamRequests(StreamHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
            MethodCall call;
            try {
                call = codec.decodeMethodCall(message);
            } catch (RuntimeException e) {
                // Not a request (e.g. one of this stream's own events): nothing to handle.
                reply.reply(null);
                return;
            }
            if ("listen".equals(call.method)) {
                listen(call.arguments, reply);
            } else if ("cancel".equals(call.method)) {
                cancel(call.arguments, reply);
            } else {
                reply.reply(null);
            }
        }

        private void listen(Object arguments, BinaryMessenger.BinaryReply reply) {
            Sink previous = activeSink;
            if (previous != null) {
                // A new listen replaces the running stream.
                previous.closed = true;
                handler.onCancel(null);
            }
            Sink sink = new Sink();
            activeSink = sink;
            try {
                handler.onListen(arguments, sink);
                reply.reply(codec.encodeSuccessEnvelope(null));
            } catch (RuntimeException e) {
                activeSink = null;
                sink.closed = true;
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
            }
        }

        private void cancel(Object arguments, BinaryMessenger.BinaryReply reply) {
            Sink sink = activeSink;
            if (sink == null) {
                reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
                return;
            }
            activeSink = null;
            sink.closed = true;
            try {
                handler.onCancel(arguments);
                reply.reply(codec.encodeSuccessEnvelope(null));
            } catch (RuntimeException e) {
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
            }
        }
    }

    private final class Sink implements EventSink {
        volatile boolean closed;

        @Override
        public void success(Object event) {
            if (!closed) {
                messenger.send(name, codec.encodeSuccessEnvelope(event));
            }
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            if (!closed) {
                messenger.send(name, codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
            }
        }

        @Override
        public void endOfStream() {
            if (!closed) {
                closed = true;
                messenger.send(name, null);
            }
        }
    }
}
