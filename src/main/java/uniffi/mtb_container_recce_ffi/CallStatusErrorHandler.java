/*
 * Turns the error payload bytes of a failed native call into an exception, which
 * checkCallStatusWithError throws.
 */
package uniffi.mtb_container_recce_ffi;

public interface CallStatusErrorHandler<E extends Exception> {
    public E liftError(byte[] errorBuf);
}
