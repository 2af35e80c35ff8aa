/*
 * Builds a typed exception from an error payload, namely the status bytes that follow the status
 * code.
 */
package uniffi.offline_rs;

public interface ErrorFactory<E extends Exception> {
    E createError(byte[] buf);
}
