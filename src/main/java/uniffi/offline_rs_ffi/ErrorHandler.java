/*
 * Turns the error bytes of a failed native call into a Java exception of type E.
 */
package uniffi.offline_rs_ffi;

public interface ErrorHandler<E extends Exception> {
  E liftError(final byte[] errorBytes);
}
