/*
 * Calls the native create-and-open function once and returns its long result as a Long. It turns
 * any non-success status into InternalException, using the same checks as
 * RustCallStatus.checkCallStatus, written out inline.
 */
package uniffi.mtb_container_recce_ffi;

import java.nio.charset.StandardCharsets;

public final class MtbContainerOpener {
    public static Long open() {
        byte[][] callStatus_ = new byte[][] { { 0 } };
        long returnValue_ = UniffiLib.uniffi_mtb_container_recce_ffi_fn_func_create_mtb_container_open(callStatus_);
        // Inline check of the call status written by the native side
        byte[] status = callStatus_[0];
        if (status[0] != RustCallStatus.CALL_SUCCESS) {
            // Any other code fails here, including CALL_CANCELLED, so status 3 gives "Unknown rust
            // call status: 3".
            if (status[0] != RustCallStatus.CALL_ERROR && status[0] != RustCallStatus.CALL_UNEXPECTED_ERROR) {
                throw new InternalException("Unknown rust call status: " + status[0]);
            }
            // Bytes after the status byte, when present, are decoded as the UTF-8 error message; a
            // one-byte status falls back to "Rust panic".
            if (status.length > 1) {
                throw new InternalException(
                    new String(status, 1, status.length - 1, StandardCharsets.UTF_8)
                );
            }
            throw new InternalException("Rust panic");
        }
        return FfiConverterLong.INSTANCE.lift(returnValue_);
    }
}
