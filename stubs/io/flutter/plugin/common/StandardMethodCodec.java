/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * encodes method calls and their answers (envelopes) with a StandardMessageCodec. A call is the
 * method name followed by the arguments; an envelope is a marker byte (success or error) followed
 * by the result, or by the error's code, message and details.
 */
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class StandardMethodCodec {

    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec(StandardMessageCodec.INSTANCE);

    // Envelope markers lie outside the value type tags, so an envelope never reads as a call.
    private static final byte SUCCESS = 100;
    private static final byte ERROR = 101;

    private final StandardMessageCodec messageCodec;

    private StandardMethodCodec(StandardMessageCodec messageCodec) {
        this.messageCodec = messageCodec;
    }

    ByteBuffer encodeMethodCall(MethodCall methodCall) {
        return write(null, methodCall.method, methodCall.arguments);
    }

    /**
     * @throws IllegalArgumentException when the bytes are not a method call
     */
    MethodCall decodeMethodCall(ByteBuffer methodCall) {
        ByteBuffer buffer = methodCall.duplicate();
        Object method = messageCodec.readValue(buffer);
        Object arguments = messageCodec.readValue(buffer);
        if (!(method instanceof String) || buffer.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new MethodCall((String) method, arguments);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return write(SUCCESS, result);
    }

    ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return write(ERROR, errorCode, errorMessage, errorDetails);
    }

    /**
     * The result an envelope carries.
     *
     * @throws FlutterException when the envelope carries an error
     */
    Object decodeEnvelope(ByteBuffer envelope) {
        ByteBuffer buffer = envelope.duplicate();
        byte marker = buffer.get();
        if (marker == SUCCESS) {
            Object result = messageCodec.readValue(buffer);
            if (!buffer.hasRemaining()) {
                return result;
            }
        } else if (marker == ERROR) {
            Object code = messageCodec.readValue(buffer);
            Object message = messageCodec.readValue(buffer);
            Object details = messageCodec.readValue(buffer);
            if (code instanceof String && (message == null || message instanceof String) && !buffer.hasRemaining()) {
                throw new FlutterException((String) code, (String) message, details);
            }
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }

    private ByteBuffer write(Byte marker, Object... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            if (marker != null) {
                out.writeByte(marker);
            }
            for (Object value : values) {
                messageCodec.writeValue(out, value);
            }
        } catch (IOException e) {
            // Writing to memory does not fail.
            throw new IllegalStateException(e);
        }
        byte[] array = bytes.toByteArray();
        ByteBuffer buffer = ByteBuffer.allocateDirect(array.length);
        buffer.put(array);
        buffer.flip();
        return buffer;
    }
}
