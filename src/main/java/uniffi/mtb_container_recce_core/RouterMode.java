/*
 * Declaration order fixes the wire codes: STANDARD is 1, SINGLE is 2.
 */
package uniffi.mtb_container_recce_core;

public enum RouterMode {
    STANDARD,
    SINGLE;
}
