/*
 * Unchecked exception holding only a message, passed straight to RuntimeException.
 */
package uniffi.offline_rs_ffi;

public class InternalException extends RuntimeException {
    public InternalException(String message) {
        super(message);
    }
}
