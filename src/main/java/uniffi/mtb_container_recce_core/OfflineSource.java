/*
 * Enumerates four source kinds: PRESET, CACHE, NETWORK and DEBUG.
 */
package uniffi.mtb_container_recce_core;

public enum OfflineSource {
    PRESET,
    CACHE,
    NETWORK,
    DEBUG;
}
