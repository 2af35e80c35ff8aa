package uniffi.mtb_container_recce_ffi;

/** Raised when a Rust call fails or a handle is invalid */
public class InternalException extends RuntimeException {
    /**
     * The message is either native error text or a fixed status description.
     */
    public InternalException(String s) {
        super(s);
    }
}
