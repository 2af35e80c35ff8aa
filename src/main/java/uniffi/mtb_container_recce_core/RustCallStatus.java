/*
 * Reads the status buffer that native calls fill: byte 0 gives the outcome, and any later bytes
 * carry message text or an error payload. The wrappers here call checkCallStatus after a nonzero
 * status byte, while checkCallStatusWithError passes an error payload to an ErrorDecoder.
 */
package uniffi.mtb_container_recce_core;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class RustCallStatus {
    // Buffer data starts with a byte for the status

    public static final byte STATUS_OK    = (byte)0;
    public static final byte STATUS_ERROR = (byte)1;
    public static final byte STATUS_CALL_ERROR = (byte)2;
    public static final byte STATUS_PANIC = (byte)3;
    
    // Rust panics and internal errors at the FFI level are caught and
    // returned to the foreign language as a `InternalException` with  
    // a few differentiations based on the status byte. 
    static void checkCallStatus(byte[] callStatus) {
        // Only status 0 returns; every other value throws, which is why callers skip this call
        // when byte 0 is 0.
        switch (callStatus[0]) {
        case STATUS_OK:
            return;
        case STATUS_PANIC:
        case STATUS_ERROR:
            // Bytes after the status are read as UTF-8 text; a lone status byte, as in {3}, gives
            // Rust panic.
            if (callStatus.length > 1) {
                throw new InternalException(
                    new String(callStatus, 1, callStatus.length-1, StandardCharsets.UTF_8));
            } else {
                throw new InternalException("Rust panic");
            }
        
        case STATUS_CALL_ERROR:
            if (callStatus.length > 1) {
                throw new InternalException(
                    new String(callStatus, 1, callStatus.length-1, StandardCharsets.UTF_8));
            } else {
                throw new InternalException("Rust panic");
            }
        
        default:
            // Bytes are signed, so a status of 0xC8 prints as -56.
            throw new InternalException("Unknown rust call status: " + callStatus[0]);
        }
    }

    private static <E extends Exception> void checkCallStatusWithError(ErrorDecoder<E> errorDecoder, byte[] callStatus) throws E {
        switch (callStatus[0]) {
        case STATUS_OK:
            return;
        case STATUS_ERROR:
            // The decoder gets a copy without the status byte, bytes 1 to 4 of a 5-byte buffer.
            throw errorDecoder.decode(Arrays.copyOfRange(callStatus, 1, callStatus.length));
        case STATUS_CALL_ERROR:
            if (callStatus.length > 1) {
                throw new InternalException(
                    new String(callStatus, 1, callStatus.length-1, StandardCharsets.UTF_8));
            } else {
                throw new InternalException("Rust panic");
            }
        // Status 3 has no case here and ends in this branch.
        default:
            throw new InternalException("Unknown rust call status: " + callStatus[0]);
        }
    }
}
