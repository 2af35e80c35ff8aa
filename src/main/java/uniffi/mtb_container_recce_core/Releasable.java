/*
 * Declares one no-argument release method for implementing classes to provide.
 */
package uniffi.mtb_container_recce_core;

public interface Releasable {
    public void release();
}
