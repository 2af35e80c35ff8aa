/*
 * Interprets the status array that a native call fills in: byte 0 holds one of the four codes
 * below, and any later bytes carry an error payload. checkCallStatus turns every failure into
 * InternalException, with the payload decoded as UTF-8 text. checkCallStatusWithError instead
 * hands a CALL_ERROR payload to the supplied handler and throws the exception it returns.
 */
package uniffi.mtb_container_recce_ffi;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class RustCallStatus {
    public static final byte CALL_SUCCESS = 0;
    public static final byte CALL_ERROR = 1;
    public static final byte CALL_UNEXPECTED_ERROR = 2;
    public static final byte CALL_CANCELLED = 3;

    static private void checkCallStatus(byte[] callStatus) {
        if (callStatus[0] == CALL_SUCCESS) {
            return;
        }
        // CALL_CANCELLED is not accepted here, so status 3 produces "Unknown rust call status: 3".
        if (callStatus[0] != CALL_ERROR && callStatus[0] != CALL_UNEXPECTED_ERROR) {
            throw new InternalException("Unknown rust call status: " + callStatus[0]);
        }
        if (callStatus.length > 1) {
            throw new InternalException(
                new String(callStatus, 1, callStatus.length - 1, StandardCharsets.UTF_8)
            );
        }
        throw new InternalException("Rust panic");
    }

    static private <E extends Exception> void checkCallStatusWithError(CallStatusErrorHandler<E> errorHandler, byte[] callStatus) throws E {
        if (callStatus[0] == CALL_SUCCESS) {
            return;
        }
        if (callStatus[0] == CALL_ERROR) {
            // The handler gets only the payload, with the status byte stripped: a status array of
            // {1, 7, 9} passes {7, 9}.
            throw errorHandler.liftError(Arrays.copyOfRange(callStatus, 1, callStatus.length));
        }
        if (callStatus[0] != CALL_UNEXPECTED_ERROR) {
            throw new InternalException("Unknown rust call status: " + callStatus[0]);
        }
        if (callStatus.length > 1) {
            throw new InternalException(
                new String(callStatus, 1, callStatus.length - 1, StandardCharsets.UTF_8)
            );
        }
        throw new InternalException("Rust panic");
    }

}
