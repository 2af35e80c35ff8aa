/*
 * Turns the status bytes filled in by a native call into either a normal return or a thrown
 * exception. Byte 0 holds the code. For errors, any bytes after it carry either a UTF-8 message
 * or, in the typed variant, a payload handed to an ErrorFactory. Callers skip these checks when
 * byte 0 is zero.
 */
package uniffi.offline_rs;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class RustCallStatus {
    public static final byte CALL_SUCCESS = (byte) 0;
    public static final byte CALL_ERROR = (byte) 1;
    public static final byte CALL_UNEXPECTED_ERROR = (byte) 2;
    public static final byte CALL_CANCELLED = (byte) 3;

    static void checkCallStatus(byte[] statusBuf) {
        // Codes 1 and 2 are handled alike. For example, {1, 'o', 'k'} throws
        // InternalException("ok"), while a lone code byte gives "Rust panic". CALL_CANCELLED has
        // no case, so code 3 reaches default as "Unknown rust call status: 3".
        switch(statusBuf[0]) {
            case CALL_SUCCESS:
                return;
            case CALL_ERROR:
            case CALL_UNEXPECTED_ERROR:
                if (statusBuf.length > 1) {
                    throw new InternalException(new String(statusBuf, 1, statusBuf.length - 1, StandardCharsets.UTF_8));
                } else {
                    throw new InternalException("Rust panic");
                }
            default:
                throw new InternalException("Unknown rust call status: " + Byte.toString(statusBuf[0]));
        }
    }

    private static <E extends Exception> void checkCallStatusWithError(ErrorFactory<E> errorFactory, byte[] statusBuf) throws E {
        switch(statusBuf[0]) {
            case CALL_SUCCESS:
                return;
            case CALL_ERROR:
                // Only this method separates expected errors. The bytes after the code are copied
                // out for the factory, and a one-byte buffer yields a zero-length payload.
                throw errorFactory.createError(Arrays.copyOfRange(statusBuf, 1, statusBuf.length));
            case CALL_UNEXPECTED_ERROR:
                if (statusBuf.length > 1) {
                    throw new InternalException(new String(statusBuf, 1, statusBuf.length - 1, StandardCharsets.UTF_8));
                } else {
                    throw new InternalException("Rust panic");
                }
            default:
                throw new InternalException("Unknown rust call status: " + Byte.toString(statusBuf[0]));
        }
    }
}
