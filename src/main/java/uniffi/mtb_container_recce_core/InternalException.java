/*
 * Unchecked exception that only carries a message string.
 */
package uniffi.mtb_container_recce_core;

public class InternalException extends RuntimeException {
    public InternalException(String errorMessage) {
        super(errorMessage);
    }
}
