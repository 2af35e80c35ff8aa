/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * a named channel for method calls over a BinaryMessenger, encoded with StandardMethodCodec.
 * setMethodCallHandler answers calls arriving on the name; invokeMethod sends a call on the name
 * and hands the answer to a Result (no answer at all counts as notImplemented).
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public class MethodChannel {

    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
        this.codec = StandardMethodCodec.INSTANCE;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        ByteBuffer call = codec.encodeMethodCall(new MethodCall(method, arguments));
        messenger.send(name, call, callback == null ? null : new BinaryMessenger.BinaryReply() {
            @Override
            public void reply(ByteBuffer reply) {
                if (reply == null) {
                    callback.notImplemented();
                    return;
                }
                Object result;
                try {
                    result = codec.decodeEnvelope(reply);
                } catch (FlutterException e) {
                    callback.error(e.code, e.getMessage(), e.details);
                    return;
                }
                callback.success(result);
            }
        });
    }

    /** Sets the handler for calls arriving on this channel; null removes it. */
    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(ByteBuffer message, final BinaryMessenger.BinaryReply reply) {
                MethodCall call;
                try {
                    call = codec.decodeMethodCall(message);
                } catch (RuntimeException e) {
                    // Not a method call (e.g. an answer envelope): nothing to handle.
                    reply.reply(null);
                    return;
                }
                ReplyResult result = new ReplyResult(codec, reply);
                try {
                    handler.onMethodCall(call, result);
                } catch (RuntimeException e) {
                    if (result.claim()) {
                        reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
                    }
                }
            }
        });
    }

    /** Sends the handler's answer back as an envelope; a second answer is refused. */
    private static final class ReplyResult implements Result {
        private final StandardMethodCodec codec;
        private final BinaryMessenger.BinaryReply reply;
        private boolean answered;

        ReplyResult(StandardMethodCodec codec, BinaryMessenger.BinaryReply reply) {
            this.codec = codec;
            this.reply = reply;
        }

        synchronized boolean claim() {
            if (answered) {
                return false;
            }
            answered = true;
            return true;
        }

        @Override
        public void success(Object result) {
            answer(codec.encodeSuccessEnvelope(result));
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answer(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
        }

        @Override
        public void notImplemented() {
            answer(null);
        }

        private void answer(ByteBuffer envelope) {
            if (!claim()) {
                throw new IllegalStateException("Reply already submitted");
            }
            reply.reply(envelope);
        }
    }

    /** The answer to one method call; exactly one of its methods is called, once. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
