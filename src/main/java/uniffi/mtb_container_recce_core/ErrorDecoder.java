/*
 * Builds an exception from an error payload; checkCallStatusWithError throws what decode returns.
 */
package uniffi.mtb_container_recce_core;

public interface ErrorDecoder<E extends Exception> {
    public abstract E decode(byte[] buffer);
}
