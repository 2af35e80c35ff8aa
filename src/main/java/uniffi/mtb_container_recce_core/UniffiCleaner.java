/*
 * Registers an object together with a cleanup Runnable and hands back a Cleanable that exposes
 * clean().
 */
package uniffi.mtb_container_recce_core;

interface UniffiCleaner {
  interface Cleanable {
    void clean();
  }
  Cleanable register(Object value, Runnable cleanUpTask);
}
